package com.selvovik.co.bean;

/**
 * One overdue loan contract the officer can receive payment for, from
 * officer.get.overdue.contract.list.info.php (read by Gson).
 */
public class ReceiveContractItem {

    private String uid;
    private String contract_sn;
    private String display_name;
    private String amount;
    private String currency;

    public String getUid() {
        return uid;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }
}
