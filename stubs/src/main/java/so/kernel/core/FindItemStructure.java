// Stand-in for the framework's finder criterion: its default value.
package so.kernel.core;

public class FindItemStructure {
  private Object firstValue;

  public void setFirstValue(Object firstValue) {
    this.firstValue = firstValue;
  }

  public Object getFirstValue() {
    return firstValue;
  }
}
