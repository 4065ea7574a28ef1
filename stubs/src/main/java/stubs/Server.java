// Stand-in for the framework's server: the logged-in user, the owner check and the historized
// reference tables, read from stubs/data.
package stubs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.kernel.core.DataSet;
import so.kernel.core.TransactionEvent;
import un.asyint.chgowner.C_ChangeOwnership;

public final class Server {
  private static final Path DATA = Path.of("stubs", "data");
  private static String user;

  public static void login(String name) {
    user = name;
  }

  /**
   * CHK_CMP_PROP gives the user's OWN_PROP and WHS_PROP from users.txt, null where the line has no
   * such column; other events fail.
   */
  public static TransactionEvent apply(int eventId, DataSet data) {
    if (eventId != C_ChangeOwnership.CHK_CMP_PROP) {
      return new TransactionEvent(null, new UnsupportedOperationException("Unknown event " + eventId));
    }
    String[] names = {C_ChangeOwnership.OWN_PROP, C_ChangeOwnership.WHS_PROP};
    DataSet result = new DataSet();
    for (String line : lines("users.txt")) {
      String[] columns = line.split(";", -1);
      for (int i = 1; columns[0].equals(user) && i <= names.length; i++) {
        result.add(names[i - 1]).tryToSetContent(i < columns.length ? columns[i] : null);
      }
    }
    return new TransactionEvent(result, null);
  }

  /** The rows of stubs/data/TABLE.txt, each a map from column name to value. */
  public static List<Map<String, String>> table(String name) {
    List<String> lines = lines(name + ".txt");
    List<Map<String, String>> rows = new ArrayList<>();
    String[] columns = lines.isEmpty() ? new String[0] : lines.get(0).split(";");
    for (String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
      String[] values = line.split(";", -1);
      Map<String, String> row = new HashMap<>();
      for (int i = 0; i < columns.length; i++) {
        row.put(columns[i], i < values.length ? values[i] : "");
      }
      rows.add(row);
    }
    return rows;
  }

  private static List<String> lines(String file) {
    try {
      return Files.exists(DATA.resolve(file)) ? Files.readAllLines(DATA.resolve(file)) : List.of();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
