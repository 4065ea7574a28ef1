// Stand-in for the framework's mandatory rule: rejects a blank field.
package so.kernel.core.rules;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;

public class KR_DataMandatory extends Rule {
  private static final KR_DataMandatory INSTANCE = new KR_DataMandatory();

  public static KR_DataMandatory sharedInstance() {
    return INSTANCE;
  }

  public void apply(KernelEvent e) {
    DataField field = (DataField) e.getSource();
    if (field.getString("").trim().isEmpty()) {
      throw new IllegalArgumentException(field.getPath() + " is mandatory");
    }
  }
}
