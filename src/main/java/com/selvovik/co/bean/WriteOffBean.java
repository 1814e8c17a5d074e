package com.selvovik.co.bean;

/**
 * One write-off contract of a write-off list page (read by Gson): the contract, its member, the
 * officer who follows it, the written-off balance and, for a promise, what the member
 * promised to pay and when.
 */
public class WriteOffBean {

    private int contract_id;
    private String contract_sn;
    private String member_name;
    private String phone;
    private String currency;
    private String wo_balance;
    private String wo_date;
    private String officer_name;
    private String promise_paid_amount;
    private String promise_paid_date;

    public int getContractID() {
        return contract_id;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCurrency() {
        return currency;
    }

    public String getWo_balance() {
        return wo_balance;
    }

    public String getWo_date() {
        return wo_date;
    }

    public String getOfficer_name() {
        return officer_name;
    }

    public String getPromise_paid_amount() {
        return promise_paid_amount;
    }

    public String getPromise_paid_date() {
        return promise_paid_date;
    }
}
