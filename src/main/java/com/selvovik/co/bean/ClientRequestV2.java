/*
 * Holds a credit request's detail for display and for the edit form: the chosen category, purpose
 * and income source ids, amounts, terms, rate, location, guarantors, pictures, linked products,
 * old loans, fees, and who made or changed it. There are no setters, so this object cannot be
 * changed through its own methods once filled. Amounts, rates and ids stay strings as received,
 * while the coordinates are doubles and the two switches are ints.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.clientrequest.CreditFeeBean;

import java.util.List;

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
    /**
     * As ints these default to 0 when not filled.
     */
    private int is_repay_old_loan;
    private String repay_contract_id;
    private String loan_cycle_type;
    private int is_slave;
    /**
     * The amounts stay strings; nothing here parses them, so null or "" is returned unchanged.
     */
    private String credit_usd;
    private String credit_khr;
    private String credit_terms;
    private String interest_rate;
    private String purpose;
    private String total_income;
    private String total_expense;
    private String request_location;
    /**
     * As doubles these default to 0.0 when not filled, so the getters alone cannot tell a missing
     * location from one at 0.0, 0.0.
     */
    private double request_coord_x;
    private double request_coord_y;
    private String state;
    // the guarantors and pictures the detail shows
    private List<GuaranteeRelativeV2> relative_list;
    private List<ImageListBean> image_list;
    // what the edit screen reads back
    private List<LoanSlaveProductBean> slave_category_list;
    private List<OldLoanContractBean> selected_old_loan_list;
    private List<CreditFeeBean> fee_list;
    private String creator_name;
    private String operator_name;
    private String create_time;
    private String update_time;

    public String getUid() {
        return uid;
    }

    public String getMember_id() {
        return member_id;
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

    public String getInterest_rate() {
        return interest_rate;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getTotal_income() {
        return total_income;
    }

    public String getState() {
        return state;
    }

    /**
     * The guarantors chosen for the request.
     */
    public List<GuaranteeRelativeV2> getRelative_list() {
        // Returns the stored list itself, which may be null; unlike the asset group getters, no
        // empty list is substituted, so callers must check for null.
        return relative_list;
    }

    /**
     * The request's pictures.
     */
    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    // request add and edit

    public String getMember_category_id() {
        return member_category_id;
    }

    public String getPurpose_type_id() {
        return purpose_type_id;
    }

    public String getSub_purpose_type_id() {
        return sub_purpose_type_id;
    }

    public String getIncome_source_id() {
        return income_source_id;
    }

    public String getSub_income_source_id() {
        return sub_income_source_id;
    }

    public String getLoan_cycle_type() {
        return loan_cycle_type;
    }

    public String getTotal_expense() {
        return total_expense;
    }

    public String getRequest_location() {
        return request_location;
    }

    public double getRequest_coord_x() {
        return request_coord_x;
    }

    public double getRequest_coord_y() {
        return request_coord_y;
    }

    public List<LoanSlaveProductBean> getSlave_category_list() {
        // Same as the other list getters here: the stored list, possibly null, with no copy made.
        return slave_category_list;
    }

    public List<OldLoanContractBean> getSelected_old_loan_list() {
        return selected_old_loan_list;
    }

    public List<CreditFeeBean> getFee_list() {
        return fee_list;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getCreate_time() {
        // The times are plain strings as received; no date parsing or formatting happens here.
        return create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
