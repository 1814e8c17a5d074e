package com.selvovik.co.bean;

/**
 * One entry of the officer's cash-on-hand passbook flow, from officer.get.passbook.flow.by.type.php
 * (read by Gson).
 */
public class CashOnHandBalanceFlow {

    private String uid;
    private String amount;
    private String currency;
    private String remark;
    private String create_time;

    public String getUid() {
        return uid;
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
