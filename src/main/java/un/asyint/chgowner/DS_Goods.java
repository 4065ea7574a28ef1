package un.asyint.chgowner;

import so.kernel.core.KNumberedSubDocument;
import so.kernel.core.interfaces.KDocumentInterface;

/**
 * One goods item, numbered under CHG.GDS of D_ChangeOwnership; the finder searches its tariff and
 * country codes.
 */
public class DS_Goods
    extends KNumberedSubDocument {
  private static final long serialVersionUID = 1L;

  public void define_DataModel() {
    seg(C_ChangeOwnership.HSC).add(C_ChangeOwnership.COD);
    seg(C_ChangeOwnership.CTY).add(C_ChangeOwnership.COD);
  }

  public void define_DocumentRules(KDocumentInterface doc) {}

  public void define_ClientBusinessRule() {}
}
