// Stand-in for the framework's numbered item: a data set with its own model and rules.
package so.kernel.core;

import so.kernel.core.interfaces.KDocumentInterface;

public abstract class KNumberedSubDocument extends DataSet {
  public abstract void define_DataModel();

  public abstract void define_DocumentRules(KDocumentInterface doc);

  public abstract void define_ClientBusinessRule();

  /** True when every field is blank. */
  public boolean isEmpty() {
    return allFields().stream().allMatch(f -> f.getString("").trim().isEmpty());
  }
}
