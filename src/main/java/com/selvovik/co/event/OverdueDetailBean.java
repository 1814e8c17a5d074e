/*
 * Holds one overdue task's answer as read-only values. Nothing in the class sets a field, so each
 * keeps only what the answer's reader puts in it. A field missing from the answer stays null, or 0
 * for isShowDoneBtn. Every amount and date stays a string as given, so any sum or comparison needs
 * parsing elsewhere. The nested task_detail object maps onto TaskDetailBean.
 */
package com.selvovik.co.event;

/**
 * One overdue task, the "detail" of get.check.overdue.detail.php: the contract, its receivable
 * amounts, the client and the task's own detail.
 */
public class OverdueDetailBean {

    private String credit_request_id;
    private String contract_detail_url;
    private String reason_late;
    private String contract_sn;
    private String category_name;
    private String scheme_name;
    private String display_name;
    private String phone_id;
    private String currency;
    /**
     * Principal, interest and operation fee arrive as separate texts. This class neither adds them
     * up nor checks them against amount or payable_amount, so a total shown on screen must be
     * worked out by the caller.
     */
    private String receivable_principal;
    private String receivable_interest;
    private String receivable_operation_fee;
    private String ref_amount;
    private String actual_payment_amount;
    private String payable_amount;
    private String penalty;
    private String amount;
    private String receivable_date;
    private String classification;
    private String day_late;
    private String loan_balance;
    private String support_by;
    private String support_expired;
    private String fullyPaidDate;
    /**
     * The one number field of the class: when the answer leaves it out it reads as 0, not null, so
     * a check on it cannot tell a missing value from 0.
     */
    private int isShowDoneBtn;
    private String additional_air;
    /**
     * Null when the answer has no task_detail object, so check it before reading member_id or
     * remark through it.
     */
    private TaskDetailBean task_detail;

    public String getCredit_request_id() {
        return credit_request_id;
    }

    public String getContract_detail_url() {
        return contract_detail_url;
    }

    public String getReason_late() {
        return reason_late;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getScheme_name() {
        return scheme_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getReceivable_principal() {
        return receivable_principal;
    }

    public String getReceivable_interest() {
        return receivable_interest;
    }

    public String getReceivable_operation_fee() {
        return receivable_operation_fee;
    }

    public String getRef_amount() {
        return ref_amount;
    }

    public String getActual_payment_amount() {
        return actual_payment_amount;
    }

    public String getPayable_amount() {
        return payable_amount;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getAmount() {
        return amount;
    }

    public String getReceivable_date() {
        return receivable_date;
    }

    public String getClassification() {
        return classification;
    }

    public String getDay_late() {
        return day_late;
    }

    public String getLoan_balance() {
        return loan_balance;
    }

    public String getSupport_by() {
        return support_by;
    }

    public String getSupport_expired() {
        return support_expired;
    }

    public String getFullyPaidDate() {
        return fullyPaidDate;
    }

    public int getIsShowDoneBtn() {
        return isShowDoneBtn;
    }

    public String getAdditional_air() {
        return additional_air;
    }

    public TaskDetailBean getTask_detail() {
        return task_detail;
    }

    /**
     * The "task_detail" object: the member the task is about and the remark it was closed with.
     */
    public static class TaskDetailBean {

        /**
         * Both stay null when the answer leaves them out; a missing remark is null here, not an
         * empty string.
         */
        private String member_id;
        private String remark;

        public String getMember_id() {
            return member_id;
        }

        public String getRemark() {
            return remark;
        }
    }
}
