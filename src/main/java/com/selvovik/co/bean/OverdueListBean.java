package com.selvovik.co.bean;

/**
 * One overdue task in the "task_list" of get.check.overdue.list.php: the contract, its client, the
 * amount late since the receivable date, and the last payment the client promised.
 */
public class OverdueListBean {

    private String uid;
    private String contract_sn;
    private String display_name;
    private String phone_id;
    private String branch_name;
    private String currency;
    private String amount;
    private String receivable_date;
    private String day_late;
    /**
     * "pending" (still being checked) or "done".
     */
    private String state;
    /**
     * The date and amount of the newest promise to pay; empty when the client promised nothing.
     */
    private String promise_date;
    private String promise_amount;
    private int log_count;

    /**
     * The task's id, which the detail is asked for.
     */
    public String getUid() {
        return uid;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getReceivable_date() {
        return receivable_date;
    }

    public String getDay_late() {
        return day_late;
    }

    public String getState() {
        return state;
    }

    public String getPromise_date() {
        return promise_date;
    }

    public String getPromise_amount() {
        return promise_amount;
    }

    public int getLog_count() {
        return log_count;
    }
}
