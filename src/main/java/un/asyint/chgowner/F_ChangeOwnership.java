/*
 * Configures the finder for D_ChangeOwnership: which document fields can be searched, which
 * columns show in the result list, and how the list looks. define_FinderModel first adds the year
 * search field preset to the current year, then the text and date search fields, then the view
 * columns in display order. defineVisualSkin sets row colors and grid lines. The shared static
 * instance is the one the document hands to setFinderInfo.
 */
package un.asyint.chgowner;

import java.awt.Color;
import java.util.Calendar;

import so.i18n.IntlObj;
import so.kernel.core.FindItemStructure;
import so.kernel.core.FinderInfo;

public class F_ChangeOwnership extends FinderInfo {

  private static final long serialVersionUID = 1L;
  /**
   * Created once at class load; every D_ChangeOwnership passes this same instance to
   * setFinderInfo.
   */
  public static final F_ChangeOwnership finder = new F_ChangeOwnership();

  protected void define_FinderModel() {

    setStatusSearching(true);

    //restrictii pt defaulare filtrul an
    addYerSearchFldInternal();
// Search fields appear in the order added; each binds a document path, a localized label and a
// type class name.
addFinder_SearchFld(ds(C_ChangeOwnership.CHG).de(C_ChangeOwnership.REF), lng("Dec. reference"),"so.kernel.core.types.String","UN100", -1);
    addFinder_SearchFld(ds(C_ChangeOwnership.DEC).de(C_ChangeOwnership.COD), lng("Declarant code")
                        , "so.kernel.core.types.String", -1);

    addFinder_SearchFld(ds(C_ChangeOwnership.DEC).de(C_ChangeOwnership.NAM), lng("Declarant name")
                        , "so.kernel.core.types.String", -1);

    addFinder_SearchFld(ds(C_ChangeOwnership.NOW).ds(C_ChangeOwnership.CMP).de(C_ChangeOwnership.COD)
                        , lng("Current owner code"), "so.kernel.core.types.String", -1);

    addFinder_SearchFld(ds(C_ChangeOwnership.NOW).ds(C_ChangeOwnership.CMP).de(C_ChangeOwnership.NAM)
                        , lng("Current owner name"), "so.kernel.core.types.String", -1);

    addFinder_SearchFld(ds(C_ChangeOwnership.CHG).ds(C_ChangeOwnership.CMP).de(C_ChangeOwnership.COD)
                        , lng("New owner code"), "so.kernel.core.types.String", -1);

    addFinder_SearchFld(ds(C_ChangeOwnership.CHG).ds(C_ChangeOwnership.CMP).de(C_ChangeOwnership.NAM)
                        , lng("New owner name"), "so.kernel.core.types.String", -1);

    addFinder_SearchFld(ds(C_ChangeOwnership.CHG).ds(C_ChangeOwnership.GDS).ds(C_ChangeOwnership.HSC).
                        de(C_ChangeOwnership.COD), lng("Tariff"), "so.kernel.core.types.String", -1);

    addFinder_SearchFld(ds(C_ChangeOwnership.CHG).ds(C_ChangeOwnership.GDS).ds(C_ChangeOwnership.CTY).
                        de(C_ChangeOwnership.COD), lng("Country"), "so.kernel.core.types.String", -1);

    // The date field uses the Date type and a "Date" argument where the text fields pass -1.
    addFinder_SearchFld(de(C_ChangeOwnership.DAT), lng("Request Date"), "so.kernel.core.types.Date", "Date");

    addFinder_SearchFld(de(C_ChangeOwnership.STS), lng("Status"), "so.kernel.core.types.String", -1);

    // View columns follow this order, from year and reference to status last.
    addFinder_ViewFld(ds(C_ChangeOwnership.CHG).de(C_ChangeOwnership.YER),lng("Year"));
    addFinder_ViewFld(ds(C_ChangeOwnership.CHG).de(C_ChangeOwnership.REF), lng("Decl. reference"));
    addFinder_ViewFld(ds(C_ChangeOwnership.DEC).de(C_ChangeOwnership.COD), lng("Decl. code"));
    addFinder_ViewFld(ds(C_ChangeOwnership.DEC).de(C_ChangeOwnership.NAM), lng("Declarant"));
    addFinder_ViewFld(ds(C_ChangeOwnership.NOW).ds(C_ChangeOwnership.CMP).de(C_ChangeOwnership.COD), lng("Current owner code"));
    addFinder_ViewFld(ds(C_ChangeOwnership.NOW).ds(C_ChangeOwnership.CMP).de(C_ChangeOwnership.NAM), lng("Current owner name"));
    addFinder_ViewFld(ds(C_ChangeOwnership.CHG).ds(C_ChangeOwnership.CMP).de(C_ChangeOwnership.COD), lng("New owner code"));
    addFinder_ViewFld(ds(C_ChangeOwnership.CHG).ds(C_ChangeOwnership.CMP).de(C_ChangeOwnership.NAM), lng("New owner name"));
    // Shows the request date as day, month and four-digit year.
    addFinder_ViewFld(de(C_ChangeOwnership.DAT), lng("Request Date"), "dd/MM/yyyy");
    addFinder_ViewFld(de(C_ChangeOwnership.STS), lng("Status"));

    setMaximizable(true);
  }

  protected void defineVisualSkin() {

    // Rows whose STS equals ST_TRANSFERED get green and black colors; others keep the white
    // background set next.
    finderResultSetColor(C_ChangeOwnership.ST_TRANSFERED, Color.green, Color.black);
    setResultBackground(Color.white);
    setResultGridColor(Color.white);
    setShowGrid(false);
    setShowHorizontalLines(false);
    // With the grid off, only vertical separators are drawn.
    setShowVerticalLines(true);
setRowMargin(1);
  }

  /**
   * The year field is looked up by the dotted key "CHG.YER" right after being added, so the lookup
   * depends on that add and on the key matching the CHG and YER names.
   */
  protected void addYerSearchFldInternal() {
    addFinder_SearchFld(ds(C_ChangeOwnership.CHG).de(C_ChangeOwnership.YER), lng("Decl. year"),
                        "so.kernel.core.types.Integer", 5);

    FindItemStructure fis = getSearchFldInfo("CHG.YER").getFindItemStructure();
    Calendar rightNow = Calendar.getInstance();

    // The default filter value is the current calendar year of the machine running the finder.
    fis.setFirstValue(new Integer(rightNow.get(Calendar.YEAR)));
  }

  /**
   * Unlike the lng helpers in the other classes, this returns an IntlObj rather than a resolved
   * String, which the field and column labels take.
   */
  protected static IntlObj lng(String property) {
    return new IntlObj("un.asyint", property);
  }
}
