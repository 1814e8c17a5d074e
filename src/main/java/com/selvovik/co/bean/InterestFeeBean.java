package com.selvovik.co.bean;

/**
 * One interest/fee entry of a credit request (request_fee_list), with the fields the add and edit
 * ifc calls post.
 */
public class InterestFeeBean {

    private String uid;
    private String ifc_id;
    private String currency;
    private String amount;
    private String remark;
    private String custom_code_info;

    public String getIfc_id() {
        return ifc_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }
}
