package com.selvovik.co.bean;

/**
 * A client's credit request as the request list and the last-request setting info give it.
 */
public class ClientRequest {

    private String uid;
    private String member_id;
    private String category_name;
    private String credit_usd;
    private String credit_khr;
    private String credit_terms;
    private String state;
    private String request_remark;

    public String getUid() {
        return uid;
    }
}
