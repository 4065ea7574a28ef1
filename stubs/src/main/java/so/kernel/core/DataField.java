// Stand-in for the framework's field: content, verified by its DATA_VERIFY rules.
package so.kernel.core;

import java.util.ArrayList;
import java.util.List;

public class DataField {
  private final DataSet parent;
  private final String name;
  private final List<Rule> rules = new ArrayList<>();
  private Object content;
  private boolean dateType;
  private String message;

  public DataField() {
    this(null, null);
  }

  DataField(DataSet parent, String name) {
    this.parent = parent;
    this.name = name;
  }

  /** The stand-in shows no labels. */
  public DataField setHumanName(String humanName) {
    return this;
  }

  public DataField setDateType() {
    dateType = true;
    return this;
  }

  public boolean isDateType() {
    return dateType;
  }

  public Object getContent() {
    return content;
  }

  public String getContentString() {
    return getString(null);
  }

  public String getString(String defaultValue) {
    return content == null ? defaultValue : content.toString();
  }

  /** Sets the content unless a DATA_VERIFY rule rejects it; getMessage then tells why. */
  public boolean tryToSetContent(Object content) {
    Object previous = this.content;
    this.content = content;
    message = verify();
    if (message != null) {
      this.content = previous;
    }
    return message == null;
  }

  /** Runs the DATA_VERIFY rules on the content: null, or the first rejection's message. */
  public String verify() {
    try {
      for (Rule rule : rules) {
        rule.apply(new KernelEvent(this));
      }
      return null;
    } catch (RuntimeException e) {
      return e.getMessage();
    }
  }

  public String getMessage() {
    return message;
  }

  /** The stand-in tracks no unsaved changes, so there is nothing to mark. */
  public void changeOriginalContent() {
  }

  public void copyFrom(DataField field) {
    content = field.content;
  }

  /** Fields take DATA_VERIFY rules only. */
  public void addRule(Rule rule, int event) {
    if (event == KernelEventConstants.DATA_VERIFY) {
      rules.add(rule);
    }
  }

  public boolean isEnabled() {
    return parent == null || parent.isEnabled();
  }

  public String getPath() {
    return parent == null ? name : parent.path(name);
  }
}
