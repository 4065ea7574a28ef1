// Stand-in for the framework's document: opened by the host for an operation, or for none.
package un.kernel.core;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import so.kernel.core.AbstractOperation;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.FinderInfo;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;
import so.kernel.core.interfaces.KDocumentInterface;

import stubs.Server;

public abstract class KDocument extends DataSet implements KDocumentInterface {
  private AbstractOperation operation;
  private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
  private final Map<String, Date> tableDates = new HashMap<>();

  /** The stand-in shows no title, so the name is not kept. */
  protected KDocument(String name) {
    add("LNG").tryToSetContent(Locale.getDefault().getLanguage());
    add("LCT").tryToSetContent(Locale.getDefault().getCountry());
  }

  public abstract void define_DataModel();

  public abstract void define_CrossImplHTModel();

  public abstract void define_FinderModel();

  public abstract void define_ClientBusinessRule();

  /** What the host does on opening the document for an operation (null: none). */
  public void open(AbstractOperation operation) {
    this.operation = operation;
    define_DataModel();
    define_CrossImplHTModel();
    define_FinderModel();
    defineItemRules(this);
    define_ClientBusinessRule();
    fire(KernelEventConstants.DOCUMENT_INIT);
  }

  private void defineItemRules(DataSet set) {
    for (DataSet segment : set.segments()) {
      if (segment instanceof KNumberedSubDocument) {
        ((KNumberedSubDocument) segment).define_DocumentRules(this);
        ((KNumberedSubDocument) segment).define_ClientBusinessRule();
      }
      defineItemRules(segment);
    }
  }

  /** Runs every field's DATA_VERIFY rules: the messages of those that reject. */
  public List<String> verify() {
    List<String> messages = new ArrayList<>();
    for (DataField field : allFields()) {
      String message = field.verify();
      if (message != null) {
        messages.add(message);
      }
    }
    return messages;
  }

  public AbstractOperation getStartedOperation() {
    return operation;
  }

  public String getOperationClassName() {
    return operation.getClassName();
  }

  public void setFinderInfo(FinderInfo finder) {
    finder.bind(this);
  }

  public void defineHistorizedTable(String table, String event) {
    tables.put(table, Server.table(table));
  }

  /** The rows of a historized table, empty for one not defined. */
  public List<Map<String, String>> getTable(String table) {
    return tables.getOrDefault(table, List.of());
  }

  /** The date at which the table is read: today until one is set. */
  public Date getTableDate(String table) {
    return tableDates.getOrDefault(table, new Date());
  }

  public void setTableDate(String table, Date date) {
    tableDates.put(table, date);
  }

  public TransactionEvent applyMiddleEvent(int eventId, DataSet data) {
    return Server.apply(eventId, data);
  }
}
