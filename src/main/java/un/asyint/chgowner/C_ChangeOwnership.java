/*
 * Holds the string and integer constants shared by the change-of-ownership document, its finder
 * and its init rule: status texts, operation-class and operation names with numeric ids, segment
 * and field keys, reference-table names with their event names and ids, and the ids passed to
 * applyMiddleEvent. The TYPE enum pairs a numeric code with a description localized through the
 * private lng helper. Nothing here holds mutable state; other classes read these values to build
 * data paths such as CHG.YER and to compare started operations.
 */
package un.asyint.chgowner;

import so.i18n.IntlObj;

public final class C_ChangeOwnership {

  public static final String ST_REQUESTED = "Requested";
  public static final String ST_REJECTED = "Rejected";
  /**
   * Operation-class names; D_ChangeOwnership installs its init, date and lookup rules only when
   * the started operation matches one of these three, and R_Init_Document runs the owner lookup
   * only for OC_REQUEST.
   */
  public static final String OC_REQUEST = "Request Transfer";
  public static final String OC_ASSESS = "Assess";
  public static final String OC_UPDATE = "Update";
  public static final String OP_SUBMIT = "Submit";
  /**
   * OP_UPDATE has the same text as OC_UPDATE, so a name comparison alone cannot tell the operation
   * from its class.
   */
  public static final String OP_UPDATE = "Update";
  public static final String OP_REJECT = "Reject";
  public static final String OP_FIND_SUBMITTED = "Find Submitted";
  public static final int OI_SUBMIT = 4256;
  public static final int OI_UPDATE = 4257;
  public static final int OI_REJECT = 4258;
  public static final int OI_FIND_SUBMITTED = 4259;
  /**
   * F_ChangeOwnership colors finder rows whose status equals this text, so the spelling must match
   * what is stored in STS.
   */
  public static final String ST_TRANSFERED = "Transfered";
  public static final String OP_TRANSFER = "Transfer Goods";
  public static final String OP_VIEW = "View";
  public static final int OI_TRANSFER = 257;
  public static final int OI_VIEW = 2;
  public static final String EVENT_RESULT_DATASET = "EVENT_RESULT_DATASET";
  /**
   * Keys used as segment and field names; each value equals its constant name, so dotted lookups
   * such as "CHG.YER" in the finder line up with paths built from these constants.
   */
  public static final String DOC = "DOC";
  public static final String REF = "REF";
  public static final String INSTANCE_ID = "INSTANCE_ID";
  public static final String IDE = "IDE";
  public static final String REG = "REG";
  public static final String COD = "COD";
  public static final String NBR = "NBR";
  public static final String SER = "SER";
  public static final String CUO = "CUO";
  public static final String YER = "YER";
  public static final String CMP = "CMP";
  public static final String WHS = "WHS";
  public static final String TYP = "TYP";
  public static final String DAT = "DAT";
  public static final String DAY = "DAY";
  public static final String EXP = "EXP";
  public static final String DEL = "DEL";
  public static final String NAM = "NAM";
  public static final String NOW = "NOW";
  public static final String CHG = "CHG";
  public static final String SAD = "SAD";
  public static final String ITM = "ITM";
  public static final String HSC = "HSC";
  public static final String CTY = "CTY";
  public static final String QTY = "QTY";
  public static final String WGT = "WGT";
  public static final String SUP = "SUP";
  public static final String GDS = "GDS";
  public static final String TMP = "TMP";
  public static final String TRA = "TRA";
  public static final String ERR = "ERR";
  public static final String DEC = "DEC";
  public static final String RES = "RES";
  public static final String STS = "STS";
  /**
   * Top-level fields that R_Init_Document fills with choice arrays built from the OWN_PROP and
   * WHS_PROP values in the CHK_CMP_PROP result.
   */
  public static final String USR_OWNER = "USR_OWNER";
  public static final String USR_WHS = "USR_WHS";
  public static final String CMP_PROP = "CMP_PROP";
  public static final String OWN_PROP = "OWN_PROP";
  public static final String WHS_PROP = "WHS_PROP";
  public static final String UN_DEC_CMP = "UN_DEC_CMP";
  public static final String AUTH_ERR = "AUTH_ERR";
  public static final int ATD_LOAD = 1210;
  public static final String ATD_TAB_EVENT = "ATD_TAB_EVENT";
  /**
   * D_ChangeOwnership registers this table with ATD_TAB_EVENT; connector rules match ATD_COD and
   * copy ATD_DSC into NAM.
   */
  public static final String ATD_TAB = "UN_ATD_TAB";
  public static final String ATD_COD = "ATD_COD";
  public static final String ATD_DSC = "ATD_DSC";
  public static final String ATD_DSC2 = "ATD_DSC2";
  public static final String SCAN_EDOC = "SCAN_EDOC";
  public static final String OC_NEW = "New";
  public static final String RUL = "RUL";
  public static final String SCN = "SCN";
  public static final String OWN = "OWN";
  public static final String ATD = "ATD";
  public static final String TEM = "TEM";
  public static final String RNK = "RNK";
  public static final String SCNTMP = "SCNTMP";
  public static final String SCNITMTMP = "SCNITMTMP";
  public static final String SCANDOC_INSTANCEID = "instanceId";
  public static final int R_ADD_ATT_DOC = 3124;
  public static final int R_REM_ATT_DOC = 3125;
  public static final int R_MOD_ATT_DOC = 3126;
  public static final int R_UPD_ATT_DOC = 3127;
  public static final int CHK_SCAN = 11117;
  public static final String WHS_TAB = "UN_WHS_TAB";
  public static final String WHS_TAB_EVENT = "WHS_TAB_EVENT";
  public static final int WHS_LOAD = 1025;
  public static final String CUO_TAB = "UN_CUO_TAB";
  public static final String CUO_TAB_EVENT = "CUO_TAB_EVENT";
  public static final int CUO_LOAD = 1026;
  public static final int R_SEARCH = 1044;
  public static final int SR_VERIFY_FIELDS = 2024;
  public static final int GET_SUSPENSE_SAD = 2025;
  public static final int SR_SET_INSTANCE_ID = 2027;
  public static final int SR_PROCESS_SUSPENSE_SAD = 2026;
  public static final int SR_SET_STATUS = 2028;
  /**
   * R_Init_Document sends this id through applyMiddleEvent with an empty DataSet and reads
   * OWN_PROP and WHS_PROP from the result.
   */
  public static final int CHK_CMP_PROP = 2029;
  public static final String PDF = "PDF";
  public static final int DO_PRINT_CHANGE_OWNER_DETAILS = 2030;
  public static final int DO_PRINT_CHANGE_OWNER_DETAILS_PDF = 2031;
  public static final int CHK_KEYS = 2032;
  public static final int REC_DAT = 2033;

  /**
   * getType returns 1 to 4 in declaration order; each description is a String resolved once when
   * the enum is initialized, so it keeps the text produced at that moment.
   */
  public static enum TYPE {
    BY_DECLARATION(1, C_ChangeOwnership.lng("By declaration")),
    BY_WAREHOUSE(2, C_ChangeOwnership.lng("By warehouse")),
    BY_DATE(3, C_ChangeOwnership.lng("By date")),
    BY_DAYS(4, C_ChangeOwnership.lng("By days"));
    private String description;
    private int type;

    private TYPE(int type, String description) {
      this.type = type;
      this.description = description;
    }

    public String getDescription() {
      return description;
    }

    public int getType() {
      return type;
    }
  }

  /**
   * Resolves the key against the un.asyint message bundle through IntlObj and returns the text.
   */
  private static String lng(String property) {
    return IntlObj.createMessage("un.asyint", property);
  }
}
