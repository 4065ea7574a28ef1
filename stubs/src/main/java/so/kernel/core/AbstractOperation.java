// Stand-in for the framework's operation: a name within an operation class.
package so.kernel.core;

public abstract class AbstractOperation {
  private final String className;
  private final String name;

  protected AbstractOperation(String className, String name) {
    this.className = className;
    this.name = name;
  }

  public String getClassName() {
    return className;
  }

  public String getName() {
    return name;
  }

  /** Equal to a String that is its class name. */
  public boolean equals(Object o) {
    return o instanceof String ? o.equals(className) : super.equals(o);
  }
}
