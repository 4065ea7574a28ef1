// Stand-in for the framework's event: its source is the field verified or the document opened.
package so.kernel.core;

public class KernelEvent {
  private final Object source;

  public KernelEvent(Object source) {
    this.source = source;
  }

  public Object getSource() {
    return source;
  }
}
