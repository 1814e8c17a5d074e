/*
 * Holds an MOU contract's values as text fields with getters only; codes sit beside their display
 * names (type and type_name, state and state_name, date_state and date_state_name, user_id and
 * user_name, branch_id and branch_code). MouContractListItemBean extends it with a uid, and
 * MouDetailWrapper and MouContractEditWrapper hold it as the contract.
 */
package com.selvovik.co.bean.mou;

/**
 * The values of one MOU contract as the server answers them: the form's values with the names of
 * the chosen type, state, branch and officer, the dates state and the limit still free.
 */
public class MouContractInfoBean {

    /**
     * mou_id names the MOU and mou_contract_id this contract of it; list items add a separate uid
     * on top.
     */
    private String mou_id;
    private String mou_contract_id;
    private String mou_title;
    private String type;
    private String type_name;
    private String branch_id;
    private String branch_code;
    private String user_id;
    private String user_name;
    private String state;
    private String state_name;
    private String date_state;
    private String date_state_name;
    private String start_date;
    private String end_date;
    private String term;
    /**
     * Amounts are kept as text and this class does no arithmetic, so comparing limit_amount with
     * limit_outstanding or limit_balance means parsing them first.
     */
    private String limit_amount;
    private String interest_rate;
    private String loan_term;
    private String total_init_vehicle;
    private String total_init_staff;
    /**
     * Kept as one String; this class does not split it into code fields.
     */
    private String custom_code_info;
    private String limit_outstanding;
    private String limit_balance;
    private String total_loan;
    private String create_time;

    public String getMou_id() {
        return mou_id;
    }

    public String getMou_contract_id() {
        return mou_contract_id;
    }

    public String getMou_title() {
        return mou_title;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getBranch_code() {
        return branch_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getState() {
        return state;
    }

    public String getState_name() {
        return state_name;
    }

    public String getDate_state() {
        return date_state;
    }

    public String getDate_state_name() {
        return date_state_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getTerm() {
        return term;
    }

    public String getLimit_amount() {
        return limit_amount;
    }

    public String getInterest_rate() {
        return interest_rate;
    }

    public String getLoan_term() {
        return loan_term;
    }

    public String getTotal_init_vehicle() {
        return total_init_vehicle;
    }

    public String getTotal_init_staff() {
        return total_init_staff;
    }

    public String getCustom_code_info() {
        return custom_code_info;
    }

    public String getLimit_outstanding() {
        return limit_outstanding;
    }

    public String getLimit_balance() {
        return limit_balance;
    }

    public String getTotal_loan() {
        return total_loan;
    }

    /**
     * Returned as stored text; no date parsing is done here, the same as for start_date and
     * end_date.
     */
    public String getCreate_time() {
        return create_time;
    }
}
