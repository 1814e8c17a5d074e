package com.selvovik.co.bean.task;

/**
 * One advance tracking report of a loan request (list row and detail, read by Gson), under the
 * keys that the report list filters on: how far the request has advanced (its process state, and
 * whether it is on time or delayed), with its client, branch, officer and loan, and how many files
 * it has.
 */
public class AdvanceTrackingDetailBean {

    private String request_id;
    private String request_sn;
    private String member_id;
    private String client_name;
    private String client_phone;
    private String branch_id;
    private String branch_name;
    private String user_id;
    private String user_code;
    private String user_name;
    private String currency;
    private String apply_amount;
    private String loan_product;
    private String loan_term;
    private String loan_purpose;
    private String loan_cycle_type;
    private String quick_state;
    private String credit_request_process_state;
    private String apply_date;
    private String state_update_time;
    private String remark;
    private int attachment_count;

    public String getRequest_id() {
        return request_id;
    }

    public String getRequest_sn() {
        return request_sn;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getClient_phone() {
        return client_phone;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getApply_amount() {
        return apply_amount;
    }

    public String getLoan_product() {
        return loan_product;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public String getLoan_purpose() {
        return loan_purpose;
    }

    public String getLoan_cycle_type() {
        return loan_cycle_type;
    }

    public String getQuick_state() {
        return quick_state;
    }

    public String getCredit_request_process_state() {
        return credit_request_process_state;
    }

    public String getApply_date() {
        return apply_date;
    }

    public String getState_update_time() {
        return state_update_time;
    }

    public String getRemark() {
        return remark;
    }

    public int getAttachment_count() {
        return attachment_count;
    }
}
