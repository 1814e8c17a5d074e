/*
 * A read-only record: Gson fills its six String fields by their snake_case names, and the getters
 * return them unchanged.
 */
package com.selvovik.co.bean;

/**
 * One past transfer of cash to a teller, from officer.get.transfer.to.teller.list.php (read by
 * Gson).
 */
public class TellerHistory {

    private String uid;
    private String teller_name;
    /**
     * The amount stays text, so any sum or formatting is done by the caller, with the currency
     * beside it.
     */
    private String amount;
    private String currency;
    private String remark;
    private String create_time;

    public String getUid() {
        return uid;
    }

    public String getTeller_name() {
        return teller_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreate_time() {
        return create_time;
    }
}
