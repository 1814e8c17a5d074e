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
    private String create_time;
    private int is_quick;

    public String getUid() {
        return uid;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCredit_usd() {
        return credit_usd;
    }

    public String getCredit_khr() {
        return credit_khr;
    }

    public String getCredit_terms() {
        return credit_terms;
    }

    /**
     * The value of one of the system data's client_request_state choices.
     */
    public String getState() {
        return state;
    }

    public String getRequest_remark() {
        return request_remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * 1 for a quick (advance) request.
     */
    public int getIs_quick() {
        return is_quick;
    }
}
