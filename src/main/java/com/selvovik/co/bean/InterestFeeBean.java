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
}
