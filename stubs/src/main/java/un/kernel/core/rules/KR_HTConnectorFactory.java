// Stand-in for the framework's rule that looks a code up in a historized table.
package un.kernel.core.rules;

import java.text.SimpleDateFormat;
import java.util.Map;

import so.kernel.core.DataField;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import un.kernel.core.KDocument;

public class KR_HTConnectorFactory {
  /** Puts valueColumn of the row valid at the table's date whose keyColumn is the code into target. */
  public static Rule getHTConnectorRule(KDocument doc, String table, int index, String keyColumn, DataField target,
                                        String valueColumn) {
    return new Rule() {
      public void apply(KernelEvent e) {
        String code = ((DataField) e.getSource()).getString("").trim();
        if (code.isEmpty()) {
          target.tryToSetContent(null);
          return;
        }
        String date = new SimpleDateFormat("yyyy-MM-dd").format(doc.getTableDate(table));
        Map<String, String> row = doc.getTable(table).stream()
            .filter(r -> code.equals(r.get(keyColumn)) && r.get("FROM").compareTo(date) <= 0
                && (r.get("TO").isEmpty() || date.compareTo(r.get("TO")) <= 0))
            .findFirst().orElseThrow(() -> new IllegalArgumentException("Code " + code + " is not valid in " + table));
        target.tryToSetContent(row.get(valueColumn));
      }
    };
  }
}
