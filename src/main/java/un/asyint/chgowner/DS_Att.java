/*
 * Defines one numbered attached-document row, stored under ATD.DOC of D_ChangeOwnership: user
 * fields, a lookup rule that fills NAM from the ATD_DSC column of UN_ATD_TAB when COD is verified,
 * and an emptiness test on COD.
 */
package un.asyint.chgowner;

import so.i18n.IntlObj;
import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.KernelEventConstants;
import so.kernel.core.interfaces.KDocumentInterface;

import un.kernel.core.rules.KR_HTConnectorFactory;

public class DS_Att
    extends KNumberedSubDocument {
  private static final long serialVersionUID = 1L;

  public void define_DataModel() {
    //user data
    add("COD");
    add("NAM");
    add("REF").setHumanName(lng("Attached Document - Reference"));
    add("DAT").setDateType();
    add("RUL");
    add("SCAN_EDOC");
  }

  public void define_DocumentRules(KDocumentInterface doc) {
    // The cast means these rules can only be installed on a D_ChangeOwnership; any other document
    // type fails here.
    D_ChangeOwnership changeOwnership = (D_ChangeOwnership) doc;
    de("COD").addRule(KR_HTConnectorFactory.getHTConnectorRule(changeOwnership, C_ChangeOwnership.ATD_TAB, 0, C_ChangeOwnership.ATD_COD,
                                                               de("NAM"), C_ChangeOwnership.ATD_DSC), KernelEventConstants.DATA_VERIFY);
  }

  public void define_ClientBusinessRule() {}

  public boolean isEmpty() {
    // A COD holding only spaces counts as empty, the same as a blank one.
    return de("COD").getString("").trim().equals("");
  }

  public static String lng(String property) {
    return IntlObj.createMessage("un.asyint", property);
  }
}
