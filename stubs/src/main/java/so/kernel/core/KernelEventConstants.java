// Stand-in for the framework's event ids.
package so.kernel.core;

public interface KernelEventConstants {
  int DATA_VERIFY = 1;
  int DOCUMENT_INIT = 2;
}
