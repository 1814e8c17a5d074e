package com.selvovik.co.bean;

/**
 * One registered loan request (list item and detail, read by Gson), with the keys that the add
 * and edit calls post. state is 0 not submitted, 1 submitted, 2 handled by the branch.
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
    private String create_time;

    public String getRequest_id() {
        return request_id;
    }

    public int getState() {
        return state;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getLoan_amount() {
        return loan_amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getId_sn() {
        return id_sn;
    }

    public String getAddress_group() {
        return address_group;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getCreate_time() {
        return create_time;
    }
}
