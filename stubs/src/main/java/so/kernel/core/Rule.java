// Stand-in for the framework's rule: apply rejects by throwing, its message telling why.
package so.kernel.core;

public abstract class Rule {
  public abstract void apply(KernelEvent e);
}
