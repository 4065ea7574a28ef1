// Stand-in for the framework's finder: search and view fields over documents of one kind.
package so.kernel.core;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import so.i18n.IntlObj;

public abstract class FinderInfo {
  private DataSet document;
  private final List<SearchFld> searchFlds = new ArrayList<>();
  private final List<DataField> viewFlds = new ArrayList<>();
  private final Map<DataField, String> dateFormats = new LinkedHashMap<>();
  private final Map<String, Color[]> colors = new LinkedHashMap<>();
  private Color resultBackground;

  /** A search field, its label and its criterion. */
  public static class SearchFld {
    public final DataField field;
    public final IntlObj label;
    private final FindItemStructure structure = new FindItemStructure();

    SearchFld(DataField field, IntlObj label) {
      this.field = field;
      this.label = label;
    }

    public FindItemStructure getFindItemStructure() {
      return structure;
    }
  }

  /** A result row: the view fields' texts and its colours (no foreground: the default). */
  public static class Row {
    public final List<String> cells;
    public final Color background;
    public final Color foreground;

    Row(List<String> cells, Color background, Color foreground) {
      this.cells = cells;
      this.background = background;
      this.foreground = foreground;
    }
  }

  protected abstract void define_FinderModel();

  protected abstract void defineVisualSkin();

  /** Binds the finder to a document and builds it anew from it. */
  public void bind(DataSet document) {
    this.document = document;
    searchFlds.clear();
    viewFlds.clear();
    dateFormats.clear();
    colors.clear();
    define_FinderModel();
    defineVisualSkin();
  }

  protected DataSet ds(String name) {
    return document.ds(name);
  }

  protected DataField de(String name) {
    return document.de(name);
  }

  // The type, format and length shape the search form, which the stand-in does not draw.
  protected void addFinder_SearchFld(DataField field, IntlObj label, String type, int length) {
    searchFlds.add(new SearchFld(field, label));
  }

  protected void addFinder_SearchFld(DataField field, IntlObj label, String type, String format) {
    addFinder_SearchFld(field, label, type, -1);
  }

  protected void addFinder_SearchFld(DataField field, IntlObj label, String type, String format, int length) {
    addFinder_SearchFld(field, label, type, length);
  }

  protected void addFinder_ViewFld(DataField field, IntlObj label) {
    viewFlds.add(field);
  }

  protected void addFinder_ViewFld(DataField field, IntlObj label, String dateFormat) {
    addFinder_ViewFld(field, label);
    dateFormats.put(field, dateFormat);
  }

  public SearchFld getSearchFldInfo(String path) {
    return searchFlds.stream().filter(s -> path.equals(s.field.getPath())).findFirst().orElse(null);
  }

  public List<SearchFld> getSearchFlds() {
    return searchFlds;
  }

  /** A row for each document whose fields hold every criterion that has a value. */
  public List<Row> search(List<? extends DataSet> documents) {
    List<Row> rows = new ArrayList<>();
    for (DataSet doc : documents) {
      if (searchFlds.stream().allMatch(s -> matches(doc, s))) {
        List<String> cells = new ArrayList<>();
        for (DataField view : viewFlds) {
          Object content = doc.field(view.getPath()).getContent();
          cells.add(content == null ? "" : content instanceof Date && dateFormats.containsKey(view)
              ? new SimpleDateFormat(dateFormats.get(view)).format(content) : content.toString());
        }
        Color[] pair = colors.entrySet().stream().filter(c -> cells.contains(c.getKey())).map(Map.Entry::getValue)
            .findFirst().orElse(new Color[] {resultBackground, null});
        rows.add(new Row(cells, pair[0], pair[1]));
      }
    }
    return rows;
  }

  private static boolean matches(DataSet doc, SearchFld s) {
    Object criterion = s.structure.getFirstValue();
    return criterion == null || criterion.toString().equals(doc.field(s.field.getPath()).getContentString());
  }

  protected void finderResultSetColor(String text, Color background, Color foreground) {
    colors.put(text, new Color[] {background, foreground});
  }

  protected void setResultBackground(Color background) {
    resultBackground = background;
  }

  // Display settings of the result grid, which the stand-in does not draw.
  protected void setStatusSearching(boolean statusSearching) {
  }

  protected void setMaximizable(boolean maximizable) {
  }

  protected void setResultGridColor(Color color) {
  }

  protected void setShowGrid(boolean show) {
  }

  protected void setShowHorizontalLines(boolean show) {
  }

  protected void setShowVerticalLines(boolean show) {
  }

  protected void setRowMargin(int margin) {
  }
}
