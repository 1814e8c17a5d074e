/*
 * Holds one received payment as read-only text fields; the amount and create_time stay strings as
 * sent, so any sum or date ordering must parse them first.
 */
package com.selvovik.co.bean;

/**
 * One loan payment the officer received from a client, from
 * officer.get.receive.from.client.list.php (read by Gson).
 */
public class ReceiveContractHistory {

    private String uid;
    private String contract_sn;
    private String display_name;
    private String amount;
    private String currency;
    private String create_time;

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

    public String getCreate_time() {
        return create_time;
    }
}
