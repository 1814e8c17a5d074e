package com.selvovik.co.bean.task;

/**
 * One advance tracking report of a loan request (list row and detail, read by Gson), under the
 * keys that the report list filters on.
 */
public class AdvanceTrackingDetailBean {

    private String request_id;
    private String branch_id;
    private String user_id;
    private String currency;
    private String loan_cycle_type;
    private String quick_state;
    private String credit_request_process_state;
}
