package un.asyint.chgowner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

import so.kernel.core.DataSet;
import so.kernel.core.FinderInfo;
import stubs.Host;

public class ChangeOwnershipTest {

  private static D_ChangeOwnership request(String user) {
    return Host.open(C_ChangeOwnership.OC_REQUEST, C_ChangeOwnership.OP_SUBMIT, user);
  }

  @Test
  public void requestLoadsOwnersAndWarehouses() {
    // The test expects a user with one owner to get that owner in DEC.COD with the DEC segment
    // locked, and a warehouse list that holds only a blank entry.
    D_ChangeOwnership one = request("ann");
    assertEquals("ACME", one.field("DEC.COD").getContent());
    assertFalse(one.ds("DEC").isEnabled());
    assertArrayEquals(new String[] {""}, (Object[]) one.field("USR_WHS").getContent());
    assertEquals(14, one.field("CHG.DEL.DAY").getContent());

    // With several owners or warehouses, each list is expected to start with a blank entry before
    // the codes.
    D_ChangeOwnership several = request("bob");
    assertArrayEquals(new String[] {"", "A", "B"}, (Object[]) several.field("USR_OWNER").getContent());
    assertArrayEquals(new String[] {"", "W1", "W2"}, (Object[]) several.field("USR_WHS").getContent());
    assertNotNull(several.field("DAT").getContent());
    assertEquals(14, several.field("CHG.DEL.DAY").getContent());

    // A user with no owner columns is expected to get no owner and no declarant, but the warehouse
    // list still holds its blank entry.
    D_ChangeOwnership empty = request("carol");
    assertNull(empty.field("DEC.COD").getContent());
    assertNull(empty.field("USR_OWNER").getContent());
    assertArrayEquals(new String[] {""}, (Object[]) empty.field("USR_WHS").getContent());
  }

  @Test
  public void otherOperationsInitialiseLessOrNothing() {
    // Assess/update is expected to set the date and the delay of 14 but not to load owner lists;
    // view sets neither.
    D_ChangeOwnership assess = Host.open(C_ChangeOwnership.OC_ASSESS, C_ChangeOwnership.OP_UPDATE, "bob");
    assertNotNull(assess.field("DAT").getContent());
    assertEquals(14, assess.field("CHG.DEL.DAY").getContent());
    assertNull(assess.field("USR_OWNER").getContent());

    D_ChangeOwnership view = Host.open(C_ChangeOwnership.OC_REQUEST, C_ChangeOwnership.OP_VIEW, "bob");
    assertNull(view.field("DAT").getContent());
    assertNull(view.field("CHG.DEL.DAY").getContent());

    // An empty class opens the document for no operation, yet the mandatory checks are still
    // expected to run.
    D_ChangeOwnership none = Host.open("", "", "bob");
    assertNull(none.field("DAT").getContent());
    assertTrue(none.verify().contains("DEC.COD is mandatory"));
  }

  @Test
  public void verifyReportsBlankMandatoryFields() {
    D_ChangeOwnership doc = request("bob");
    // Messages come in field order: a set's own fields, then each segment's, in the order the
    // model adds them.
    assertEquals(List.of("CHG.REF is mandatory", "DEC.COD is mandatory"), doc.verify());
  }

  @Test
  public void attachedDocumentCodesAreLookedUpAtTheRequestDate() {
    D_ChangeOwnership doc = request("bob");
    assertTrue(doc.field("TEM.ATD.COD").tryToSetContent("INV"));
    assertEquals("Commercial invoice", doc.field("TEM.ATD.NAM").getContent());
    assertTrue(doc.field("ATD.DOC.COD").tryToSetContent("BL"));
    assertEquals("Bill of lading", doc.field("ATD.DOC.NAM").getContent());

    // A rejected code leaves the previous code in place, and the name field keeps the value from
    // the last accepted lookup.
    assertFalse(doc.field("TEM.ATD.COD").tryToSetContent("XX"));
    assertEquals("Commercial invoice", doc.field("TEM.ATD.NAM").getContent());
    assertFalse(doc.field("TEM.ATD.COD").tryToSetContent("OLD"));

    // OLD is refused at today's date but expected to pass once an earlier request date is set, so
    // DAT is expected to move the date the lookups use.
    doc.field("DAT").tryToSetContent(new GregorianCalendar(2020, Calendar.JUNE, 1).getTime());
    assertTrue(doc.field("TEM.ATD.COD").tryToSetContent("OLD"));
    assertTrue(doc.field("ATD.DOC.COD").tryToSetContent("OLD"));

    // A single space counts as blank, because both the lookup rule and isEmpty trim it; the item
    // is expected to stay empty even with R typed into its reference.
    doc.field("ATD.DOC.COD").tryToSetContent(" ");
    doc.field("ATD.DOC.REF").tryToSetContent("R");
    assertTrue(((DS_Att) doc.ds("ATD").ds("DOC")).isEmpty());
  }

  @Test
  public void finderDefaultsToThisYearAndColoursTransferedRows() {
    // Opening each document binds the static finder to it again, so the finder reflects the last
    // document opened, whose year criterion is expected to default to the current year.
    int year = Calendar.getInstance().get(Calendar.YEAR);
    D_ChangeOwnership transfered = finderDocument(year, C_ChangeOwnership.ST_TRANSFERED);
    D_ChangeOwnership requested = finderDocument(year, C_ChangeOwnership.ST_REQUESTED);
    D_ChangeOwnership lastYear = finderDocument(year - 1, C_ChangeOwnership.ST_TRANSFERED);
    assertEquals(year, F_ChangeOwnership.finder.getSearchFldInfo("CHG.YER").getFindItemStructure().getFirstValue());

    // The search keeps only documents whose CHG.YER text equals the criterion, so last year's
    // document drops out and rows follow the input order.
    List<FinderInfo.Row> rows = F_ChangeOwnership.finder.search(List.of(transfered, requested, lastYear));
    assertEquals(2, rows.size());
    assertEquals(Color.green, rows.get(0).background);
    assertEquals(Color.black, rows.get(0).foreground);
    assertEquals(Color.white, rows.get(1).background);
  }

  private static D_ChangeOwnership finderDocument(int year, String status) {
    D_ChangeOwnership doc = request("bob");
    // The year is stored as text because the finder compares the criterion's text with the field's
    // text.
    doc.field("CHG.YER").tryToSetContent(String.valueOf(year));
    doc.field("STS").tryToSetContent(status);
    return doc;
  }

  @Test
  public void middleEventsCarryTheDocumentLanguage() {
    D_ChangeOwnership doc = request("bob");
    DataSet data = new DataSet();
    // An empty data set is expected to receive the document's LNG and LCT, which the document
    // fills from the default locale.
    doc.applyMiddleEvent(C_ChangeOwnership.CHK_CMP_PROP, data);
    assertEquals(Locale.getDefault().getLanguage(), data.de("LNG").getContent());
    assertEquals(Locale.getDefault().getCountry(), data.de("LCT").getContent());

    // An LNG already present is expected to be kept, and LCT is then not added.
    DataSet own = new DataSet();
    own.add("LNG").tryToSetContent("xx");
    doc.applyMiddleEvent(C_ChangeOwnership.CHK_CMP_PROP, own);
    assertEquals("xx", own.de("LNG").getContent());
    assertNull(own.de("LCT"));
  }

  @Test
  public void typesHaveStoredCodesAndDescriptions() {
    C_ChangeOwnership.TYPE[] types = C_ChangeOwnership.TYPE.values();
    String[] descriptions = {"By declaration", "By warehouse", "By date", "By days"};
    // The i-th constant is expected to have code i + 1, so 1 to 4 in declaration order.
    for (int i = 0; i < types.length; i++) {
      assertEquals(i + 1, types[i].getType());
      assertEquals(descriptions[i], types[i].getDescription());
    }
    assertEquals(4, types.length);
  }
}
