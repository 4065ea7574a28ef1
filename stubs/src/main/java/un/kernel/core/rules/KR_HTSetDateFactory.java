// Stand-in for the framework's rule that sets the date at which a historized table is read.
package un.kernel.core.rules;

import java.util.Date;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import un.kernel.core.KDocument;

public class KR_HTSetDateFactory {
  public static Rule getSetDateRule(KDocument doc, String table, DataField field) {
    return new Rule() {
      public void apply(KernelEvent e) {
        Object date = ((DataField) e.getSource()).getContent();
        if (date instanceof Date) {
          doc.setTableDate(table, (Date) date);
        }
      }
    };
  }
}
