/*
 * Initializes a change-of-ownership document when its operation starts. Unless no operation is
 * running or it is View, it sets DAT from the server, and for the request class it asks the server
 * via CHK_CMP_PROP for owner and warehouse properties, turning them into a preset declarant or
 * choice arrays. It ends by writing a delay of 14 into CHG.DEL.DAY. D_ChangeOwnership registers it
 * on DOCUMENT_INIT for request, assess and update operations.
 */
package un.asyint.chgowner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import so.i18n.IntlObj;
import so.kernel.core.AbstractOperation;
import so.kernel.core.DataSet;
import so.kernel.core.KernelEvent;
import so.kernel.core.Rule;
import so.kernel.core.TransactionEvent;

import un.asyref.sharedUtils.AWTimeUtil;

public class R_Init_Document
    extends Rule {

  public void apply(KernelEvent e) {

    // The event source must be a D_ChangeOwnership; any other source fails the cast.
    D_ChangeOwnership doc = (D_ChangeOwnership) e.getSource();
    AbstractOperation op = doc.getStartedOperation();
    if (op == null) {
      return;
    }
    // For View nothing is written: DAT, owner fields and the delay keep their loaded values.
    if (C_ChangeOwnership.OP_VIEW.equals(doc.getStartedOperation().getName())) {
      return;
    }

    // Passes the current DAT to the server-date helper and falls back to server time when that
    // yields null.
    Date wde = AWTimeUtil.getServerDate( (Date) doc.de(C_ChangeOwnership.DAT).getContent());
    if (wde == null) {
      wde = AWTimeUtil.getServerTime();
    }
    doc.de(C_ChangeOwnership.DAT).tryToSetContent(wde);
    // Each preset is followed by changeOriginalContent, making the set value the field's original
    // content.
    doc.de(C_ChangeOwnership.DAT).changeOriginalContent();

    if (doc.getOperationClassName().equals(C_ChangeOwnership.OC_REQUEST)) {
      DataSet source = new DataSet();
      // The empty DataSet receives LNG and LCT from applyMiddleEvent before the call goes on.
      TransactionEvent te = doc.applyMiddleEvent(C_ChangeOwnership.CHK_CMP_PROP, source);
      // Proceeds only on success with a result holding OWN_PROP or WHS_PROP; otherwise owner and
      // warehouse fields stay unset, but the delay is still written.
      if ( (te.getException() == null) && (te.getResult() != null) &&
          ( (te.getResult().de(C_ChangeOwnership.OWN_PROP) != null) || (te.getResult().de(C_ChangeOwnership.WHS_PROP) != null))) {
        String[] owner, warehouses;
        DataSet result = te.getResult();
        Collection usr_owners = null;
        Collection usr_warehouses = null;

        if (te.getResult().de(C_ChangeOwnership.OWN_PROP) != null) {
          String owners = result.de(C_ChangeOwnership.OWN_PROP).getContentString();

          if (owners != null) {
            // Comma split: "C1" gives one owner, stored in DEC.COD with the DEC segment disabled;
            // "C1,C2" leaves DEC editable and sets USR_OWNER to {"", "C1", "C2"}; an empty string
            // changes nothing.
            owner = "".equals(owners) ? null : owners.split(",");

            if (owner != null && owner.length == 1) {
              doc.ds(C_ChangeOwnership.DEC).de(C_ChangeOwnership.COD).tryToSetContent(owner[0]);
              doc.ds(C_ChangeOwnership.DEC).de(C_ChangeOwnership.COD).changeOriginalContent();
              doc.ds(C_ChangeOwnership.DEC).setEnabled(false);
            }
            else if (owner != null) {

              usr_owners = new ArrayList();
              // The leading empty entry gives the choice list a blank first option.
              usr_owners.add("");

              for (int i = 0; i < owner.length; i++) {
                usr_owners.add(owner[i]);
              }

              doc.de(C_ChangeOwnership.USR_OWNER).tryToSetContent(usr_owners.toArray(new String[usr_owners.size()]));
              doc.de(C_ChangeOwnership.USR_OWNER).changeOriginalContent();
            }
          }
        }
        if (te.getResult().de(C_ChangeOwnership.WHS_PROP) != null) {
          String warehouse_prop = result.de(C_ChangeOwnership.WHS_PROP).getContentString();
          // An empty or null WHS_PROP still stores a one-element array holding only "".
          warehouses = (warehouse_prop == null || "".equals(warehouse_prop)) ? null : warehouse_prop.split(",");
          usr_warehouses = new ArrayList();
          usr_warehouses.add("");

          if (warehouses != null) {
            // For example "W1,W2" gives USR_WHS the array {"", "W1", "W2"}.
            for (int i = 0; i < warehouses.length; i++) {
              usr_warehouses.add(warehouses[i]);
            }
          }

          if ( (usr_warehouses != null) && (!usr_warehouses.equals(""))) {
            doc.de(C_ChangeOwnership.USR_WHS).tryToSetContent(usr_warehouses.toArray(new String[usr_warehouses.size()]));
            doc.de(C_ChangeOwnership.USR_WHS).changeOriginalContent();
          }
        }
      }
    }
    // Written for every non-View start, after any owner handling and whatever the operation class.
    int delay = 14;
    doc.ds(C_ChangeOwnership.CHG).ds(C_ChangeOwnership.DEL).de(C_ChangeOwnership.DAY).tryToSetContent(delay);
  }

  private static String lng(String property) {
    return IntlObj.createMessage("un.asyint", property);
  }

}
