package com.selvovik.co.bean;

/**
 * One registered loan request (list item and detail, read by Gson), with the keys that the add
 * and edit calls post.
 */
public class RequestRegisterBean {

    private String request_id;
    private int state;
    private String client_name;
    private String phone_country;
    private String phone_number;
    private String loan_amount;
    private String currency;
    private String purpose;
    private String id_sn;
    private String address_group;
    private String street;
    private String house_number;
}
