/*
 * Defines the change-of-ownership document: its nested data model, the finder it uses, the
 * reference tables it reads with history, and its verification rules. define_DataModel builds
 * segments top-down, reaching a segment with ds after it was created by seg.
 * define_ClientBusinessRule always adds two mandatory checks and, for request, assess or update
 * operations, also the init rule, date rules and the attachment lookup. applyMiddleEvent copies
 * the document's LNG and LCT into outgoing event data before delegating to the superclass.
 */
package un.asyint.chgowner;

import so.i18n.IntlObj;
import so.kernel.core.AbstractOperation;
import so.kernel.core.DataField;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.TransactionEvent;
import so.kernel.core.rules.KR_DataMandatory;

import un.kernel.core.KDocument;
import un.kernel.core.rules.KR_HTConnectorFactory;
import un.kernel.core.rules.KR_HTSetDateFactory;

public class D_ChangeOwnership
    extends KDocument {
  private static final long serialVersionUID = 1L;

  public D_ChangeOwnership() {
    super("Change of Ownership");
  }

  public void define_DataModel() {

    seg(C_ChangeOwnership.TYP).add(C_ChangeOwnership.COD);
    add(C_ChangeOwnership.DAT).setDateType();

    // ds reaches the TYP segment created by the seg call above, so that call must come first.
    DataSet sad = ds(C_ChangeOwnership.TYP).seg(C_ChangeOwnership.SAD);
    sad.add(C_ChangeOwnership.CUO);
    sad.add(C_ChangeOwnership.YER);
    sad.add(C_ChangeOwnership.SER);
    sad.add(C_ChangeOwnership.NBR);

    DataSet whs = ds(C_ChangeOwnership.TYP).seg(C_ChangeOwnership.WHS);
    whs.add(C_ChangeOwnership.COD);

    // NOW and CHG share the same CMP.COD and CMP.NAM shape; the finder labels the first as the
    // current owner and the second as the new owner.
    DataSet now = seg(C_ChangeOwnership.NOW);
    now.seg(C_ChangeOwnership.CMP).add(C_ChangeOwnership.COD);
    now.ds(C_ChangeOwnership.CMP).add(C_ChangeOwnership.NAM);

    DataSet chg = seg(C_ChangeOwnership.CHG);
    chg.seg(C_ChangeOwnership.CMP).add(C_ChangeOwnership.COD);
    chg.ds(C_ChangeOwnership.CMP).add(C_ChangeOwnership.NAM);

    // Goods rows are numbered DS_Goods items under CHG; the finder searches their HSC.COD and
    // CTY.COD.
    chg.numberedItm(C_ChangeOwnership.GDS, new DS_Goods());
    chg.add(C_ChangeOwnership.REF);
    chg.add(C_ChangeOwnership.YER);

    // R_Init_Document writes 14 into DAY of this segment at document init.
    DataSet delay = chg.seg(C_ChangeOwnership.DEL);
    delay.add(C_ChangeOwnership.TYP);
    delay.add(C_ChangeOwnership.DAT);
    delay.add(C_ChangeOwnership.DAY);

    // TMP repeats names used elsewhere (TYP.SAD, TYP.WHS, DEL.TYP) with tmp entries; the second
    // block re-enters TMP through ds to add DEL.TYP.DAT and DEL.TYP.DAY.
    DataSet typ = seg(C_ChangeOwnership.TMP).seg(C_ChangeOwnership.TYP);
    typ.tmp(C_ChangeOwnership.SAD);
    typ.tmp(C_ChangeOwnership.WHS);

    typ = ds(C_ChangeOwnership.TMP).seg(C_ChangeOwnership.DEL).seg(C_ChangeOwnership.TYP);
    typ.tmp(C_ChangeOwnership.DAT);
    typ.tmp(C_ChangeOwnership.DAY);

    DataSet dec = seg(C_ChangeOwnership.DEC);
    dec.add(C_ChangeOwnership.COD);
    dec.add(C_ChangeOwnership.NAM);

    add(C_ChangeOwnership.STS);

    DataSet tem = seg(C_ChangeOwnership.TEM);

    // TEM.ATD is a single flat entry with the fields of a DS_Att row plus RNK; its COD gets the
    // same table lookup as the numbered rows.
    DataSet tem_attDoc = tem.seg(C_ChangeOwnership.ATD);
    tem_attDoc.add(C_ChangeOwnership.COD);
    tem_attDoc.add(C_ChangeOwnership.NAM);
    tem_attDoc.add(C_ChangeOwnership.REF);
    tem_attDoc.add(C_ChangeOwnership.DAT);
    tem_attDoc.add(C_ChangeOwnership.RUL);
    tem_attDoc.add(C_ChangeOwnership.RNK);
    tem_attDoc.add(C_ChangeOwnership.SCAN_EDOC);

    DataSet atd = seg(C_ChangeOwnership.ATD);
    atd.numberedItm(C_ChangeOwnership.DOC, new DS_Att());

    // Filled by R_Init_Document with owner and warehouse choice arrays.
    add(C_ChangeOwnership.USR_OWNER);
    add(C_ChangeOwnership.USR_WHS);
  }

  public void define_FinderModel() {
    setFinderInfo(F_ChangeOwnership.finder);
  }

  /**
   * Registers each reference table with its event name; the set-date and connector rules below
   * name these same tables.
   */
  public void define_CrossImplHTModel() {
    defineHistorizedTable(C_ChangeOwnership.CUO_TAB, C_ChangeOwnership.CUO_TAB_EVENT);
    defineHistorizedTable(C_ChangeOwnership.WHS_TAB, C_ChangeOwnership.WHS_TAB_EVENT);
    defineHistorizedTable(C_ChangeOwnership.ATD_TAB, C_ChangeOwnership.ATD_TAB_EVENT);

  }

  public void define_ClientBusinessRule() {
    // These two mandatory checks are added for every operation, unlike the rules inside the
    // condition below.
    ds(C_ChangeOwnership.DEC).de(C_ChangeOwnership.COD).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);
    ds(C_ChangeOwnership.CHG).de(C_ChangeOwnership.REF).addRule(KR_DataMandatory.sharedInstance(), KernelEventConstants.DATA_VERIFY);

    AbstractOperation startedOperation = super.getStartedOperation();

    // The remaining rules are added only when an operation has started and its equals reports a
    // match with one of the three operation-class names.
    if ( (startedOperation != null) &&
        (startedOperation.equals(C_ChangeOwnership.OC_REQUEST) || startedOperation.equals(C_ChangeOwnership.OC_ASSESS) ||
         startedOperation.equals(C_ChangeOwnership.OC_UPDATE))) {
      addRule(new R_Init_Document(), KernelEventConstants.DOCUMENT_INIT);

      // Each of the three tables gets its own set-date rule on DAT, and all three run when DAT is
      // verified.
      de(C_ChangeOwnership.DAT).addRule(KR_HTSetDateFactory.getSetDateRule(this, C_ChangeOwnership.CUO_TAB, new DataField()),
                                        KernelEventConstants.DATA_VERIFY);

      de(C_ChangeOwnership.DAT).addRule(KR_HTSetDateFactory.getSetDateRule(this, C_ChangeOwnership.WHS_TAB, new DataField()),
                                        KernelEventConstants.DATA_VERIFY);

      de(C_ChangeOwnership.DAT).addRule(KR_HTSetDateFactory.getSetDateRule(this, C_ChangeOwnership.ATD_TAB, new DataField()),
                                        KernelEventConstants.DATA_VERIFY);

      ds(C_ChangeOwnership.TEM).ds(C_ChangeOwnership.ATD).de(C_ChangeOwnership.COD).
          addRule(KR_HTConnectorFactory.getHTConnectorRule(this, C_ChangeOwnership.ATD_TAB, 0, C_ChangeOwnership.ATD_COD,
          ds(C_ChangeOwnership.TEM).ds(C_ChangeOwnership.ATD).de(C_ChangeOwnership.NAM),
          C_ChangeOwnership.ATD_DSC), KernelEventConstants.DATA_VERIFY);
    }
  }

  @Override
  public TransactionEvent applyMiddleEvent(int eventId, DataSet data) {
    // LNG and LCT are added only when the caller's data lacks LNG and the document has it, so
    // caller-supplied values are kept; null data is passed on unchanged.
    if ( (data != null) && (data.de("LNG") == null) && (de("LNG") != null)) {
      data.add("LNG").copyFrom(de("LNG"));
      data.add("LCT").copyFrom(de("LCT"));
    }

    return super.applyMiddleEvent(eventId, data);
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyint", property);
  }
}
