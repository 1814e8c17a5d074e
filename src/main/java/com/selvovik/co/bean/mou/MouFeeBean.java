/*
 * Holds one MOU fee as text fields with getters only; no amount is parsed or checked.
 */
package com.selvovik.co.bean.mou;

/**
 * One fee of an MOU contract, from get.mou.fee.list.php.
 */
public class MouFeeBean {

    private String uid;
    private String ifc_name;
    private String currency;
    private String amount;
    /**
     * A String here, while MouFeeEditWrapper.IfcInfoBean keeps amount_type as an int, so comparing
     * the two needs a conversion.
     */
    private String amount_type;
    private String remark;

    public String getUid() {
        return uid;
    }

    public String getIfc_name() {
        return ifc_name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmount_type() {
        return amount_type;
    }

    public String getRemark() {
        return remark;
    }
}
