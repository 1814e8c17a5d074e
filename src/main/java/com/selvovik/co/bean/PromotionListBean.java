package com.selvovik.co.bean;

/**
 * One client promotion in the "pending", "approve" or "reject" list of client.promotion.get.list.php.
 */
public class PromotionListBean {

    private String uid;
    private String client_name;
    private String phone_country;
    private String phone_number;
    private String loan_amount;
    private String currency;
    /**
     * The address as one line, house number first, province last.
     */
    private String address;
    private String update_time;

    public String getUid() {
        return uid;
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

    public String getAddress() {
        return address;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
