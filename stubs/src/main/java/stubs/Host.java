// The stand-in host: opens a Change of Ownership document for an operation, types the user's
// input into it, then prints the document, its verification and its finder row.
package stubs;

import java.awt.Color;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import so.kernel.core.AbstractOperation;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.FinderInfo;
import so.kernel.core.KNumberedSubDocument;
import un.asyint.chgowner.D_ChangeOwnership;
import un.asyint.chgowner.F_ChangeOwnership;

public final class Host {
  public static void main(String[] args) {
    if (args.length < 3) {
      System.err.println("usage: Host <operation class> <operation name> <user> [PATH=VALUE ...]");
      System.exit(2);
    }
    D_ChangeOwnership doc = open(args[0], args[1], args[2]);
    System.out.println("Input:");
    for (String input : Arrays.copyOfRange(args, 3, args.length)) {
      System.out.println("  " + type(doc, input));
    }
    System.out.println("Document:");
    print(doc);
    System.out.println("Verify:");
    List<String> messages = doc.verify();
    System.out.println(messages.isEmpty() ? "  no messages" : "  " + String.join("\n  ", messages));
    System.out.println("Finder:");
    for (FinderInfo.SearchFld s : F_ChangeOwnership.finder.getSearchFlds()) {
      Object value = s.getFindItemStructure().getFirstValue();
      System.out.println("  search " + s.label + (value == null ? "" : " = " + value));
    }
    List<FinderInfo.Row> rows = F_ChangeOwnership.finder.search(List.of(doc));
    System.out.println(rows.isEmpty() ? "  the document does not match" : "  row " + rows.get(0).cells + ", "
        + name(rows.get(0).background) + " background, " + name(rows.get(0).foreground) + " text");
  }

  /** Logs the user in and opens a new document for the operation; an empty class opens it for none. */
  public static D_ChangeOwnership open(String operationClass, String operationName, String user) {
    Server.login(user);
    D_ChangeOwnership doc = new D_ChangeOwnership();
    doc.open(operationClass.isEmpty() ? null : new AbstractOperation(operationClass, operationName) {});
    return doc;
  }

  /** Types PATH=VALUE into the field as a user would; a date field takes yyyy-MM-dd. */
  static String type(DataSet doc, String input) {
    String path = input.substring(0, Math.max(0, input.indexOf('=')));
    String value = input.substring(input.indexOf('=') + 1);
    DataField field = doc.field(path);
    if (field == null || !field.isEnabled()) {
      return input + ": refused, " + (field == null ? "no such field" : "disabled");
    }
    Object content;
    try {
      content = field.isDateType() && !value.isEmpty()
          ? Date.from(LocalDate.parse(value).atStartOfDay(ZoneId.systemDefault()).toInstant()) : value;
    } catch (DateTimeParseException e) {
      return input + ": refused, not a date yyyy-MM-dd";
    }
    return input + (field.tryToSetContent(content) ? ": accepted" : ": refused, " + field.getMessage());
  }

  private static void print(DataSet set) {
    if (set instanceof KNumberedSubDocument && ((KNumberedSubDocument) set).isEmpty()) {
      return;
    }
    for (DataField f : set.fields()) {
      Object c = f.getContent();
      if (c != null) {
        System.out.println("  " + f.getPath() + " = " + (c instanceof Object[] ? Arrays.asList((Object[]) c)
            : c instanceof Date ? new SimpleDateFormat("yyyy-MM-dd").format(c) : c) + (f.isEnabled() ? "" : "  (disabled)"));
      }
    }
    set.segments().forEach(Host::print);
  }

  private static String name(Color color) {
    for (Field f : Color.class.getFields()) {
      try {
        if (f.get(null).equals(color)) {
          return f.getName();
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return color == null ? "default" : color.toString();
  }
}
