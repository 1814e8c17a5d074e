/*
 * Carries a falling-due scheme from the server to the screens: Gson fills each field from the JSON
 * key of the same name, and with only getters the object does not change after parsing. Every
 * field is a String, so a missing key gives null and amounts and dates stay as the server wrote
 * them.
 */
package com.selvovik.co.bean.task;

/**
 * One falling-due installment, as get.check.falling.due.detail.php answers it: the contract, the
 * scheme's amounts, the client and the last trace log.
 */
public class FallingDueBean {

    /**
     * The scheme's id (scheme_id of the detail and log calls), and what a list row shows beside
     * the detail's fields: the currency and the date the last log promised a payment on.
     */
    private String uid;
    private String currency;
    private String promise_paid_date;
    private String credit_request_id;
    private String contract_detail_url;
    private String contract_sn;
    private String product_name;
    private String due_date;
    private String display_name;
    /**
     * The installment parts and their total arrive as separate strings; nothing here adds them up
     * or checks them against total_installment_amount.
     */
    private String principal;
    private String interest;
    private String operation_fee;
    private String penalty;
    private String total_installment_amount;
    private String scheme_idx;
    private String principal_balance;
    private String phone_number;
    private String last_log_add_user_name;
    private String last_log_add_time;
    /**
     * Unlike its neighbours this name is camel case; Gson's default mapping needs the JSON key to
     * be spelled fullyPaidDate exactly, so it cannot be renamed to the snake-case style alone.
     */
    private String fullyPaidDate;
    /**
     * member_id, contract_sn and display_name also appear in FallingDueLogBean under the same
     * keys, so a scheme and its logs name the client and contract the same way.
     */
    private String member_id;
    private String support_by;
    private String support_expired;

    public String getUid() {
        return uid;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPromise_paid_date() {
        return promise_paid_date;
    }

    public String getCredit_request_id() {
        return credit_request_id;
    }

    public String getContract_detail_url() {
        return contract_detail_url;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getInterest() {
        return interest;
    }

    public String getOperation_fee() {
        return operation_fee;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getTotal_installment_amount() {
        return total_installment_amount;
    }

    public String getScheme_idx() {
        return scheme_idx;
    }

    public String getPrincipal_balance() {
        return principal_balance;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getLast_log_add_user_name() {
        return last_log_add_user_name;
    }

    public String getLast_log_add_time() {
        return last_log_add_time;
    }

    public String getFullyPaidDate() {
        return fullyPaidDate;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getSupport_by() {
        return support_by;
    }

    public String getSupport_expired() {
        return support_expired;
    }
}
