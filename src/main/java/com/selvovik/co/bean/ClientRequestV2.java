package com.selvovik.co.bean;

/**
 * The detail of a credit request (get.member.credit.request.detail.v2's detail_info), with the
 * fields that officer.edit.member.credit.request posts back.
 */
public class ClientRequestV2 {

    private String uid;
    private String member_id;
    private String member_category_id;
    private String category_name;
    private String purpose_type;
    private String purpose_type_id;
    private String sub_purpose_type_id;
    private String income_source_id;
    private String sub_income_source_id;
    private int is_repay_old_loan;
    private String repay_contract_id;
    private String loan_cycle_type;
    private int is_slave;
    private String credit_usd;
    private String credit_khr;
    private String credit_terms;
    private String interest_rate;
    private String purpose;
    private String total_income;
    private String total_expense;
    private String request_location;
    private double request_coord_x;
    private double request_coord_y;
    private String state;
}
