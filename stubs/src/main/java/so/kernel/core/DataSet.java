// Stand-in for the framework's data set: a named tree of segments and fields.
package so.kernel.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSet {
  private String name;
  private DataSet parent;
  private boolean enabled = true;
  private final Map<String, DataSet> segments = new LinkedHashMap<>();
  private final Map<String, DataField> fields = new LinkedHashMap<>();
  private final Map<Integer, List<Rule>> rules = new HashMap<>();

  public DataSet seg(String name) {
    return hang(name, new DataSet());
  }

  private <T extends DataSet> T hang(String name, T child) {
    DataSet segment = child;
    segment.name = name;
    segment.parent = this;
    segments.put(name, segment);
    return child;
  }

  public DataSet ds(String name) {
    return segments.get(name);
  }

  public DataField add(String name) {
    DataField field = new DataField(this, name);
    fields.put(name, field);
    return field;
  }

  /** The stand-in keeps no documents, so a temporary field is an ordinary one. */
  public DataField tmp(String name) {
    return add(name);
  }

  public DataField de(String name) {
    return fields.get(name);
  }

  /** The field at a path such as "CHG.GDS.HSC.COD", or null. */
  public DataField field(String path) {
    int dot = path.indexOf('.');
    DataSet segment = dot < 0 ? this : ds(path.substring(0, dot));
    return dot < 0 ? de(path) : segment == null ? null : segment.field(path.substring(dot + 1));
  }

  /** Builds the item's data model and hangs it as segment name: one current item. */
  public void numberedItm(String name, KNumberedSubDocument item) {
    hang(name, item).define_DataModel();
  }

  public void addRule(Rule rule, int event) {
    rules.computeIfAbsent(event, k -> new ArrayList<>()).add(rule);
  }

  protected void fire(int event) {
    for (Rule rule : rules.getOrDefault(event, List.of())) {
      rule.apply(new KernelEvent(this));
    }
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled && (parent == null || parent.isEnabled());
  }

  String path() {
    return parent == null ? null : parent.path(name);
  }

  /** The path of a child of this set: the document's own children have their bare name. */
  String path(String child) {
    String above = path();
    return above == null ? child : above + "." + child;
  }

  public Collection<DataSet> segments() {
    return segments.values();
  }

  public Collection<DataField> fields() {
    return fields.values();
  }

  /** This set's fields and those of all segments below it. */
  public List<DataField> allFields() {
    List<DataField> all = new ArrayList<>(fields.values());
    for (DataSet segment : segments.values()) {
      all.addAll(segment.allFields());
    }
    return all;
  }
}
