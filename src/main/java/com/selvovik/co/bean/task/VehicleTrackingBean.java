package com.selvovik.co.bean.task;

/**
 * One vehicle-tracking contract, as get.schedule.task.asset.detail.php answers it: contract,
 * client and schedule figures, the last log, and counts that tell which logs may be added. A row
 * of the list (get.schedule.task.asset.list.php) is one too, with its asset, garage, plan and
 * visit fields.
 */
public class VehicleTrackingBean {

    /**
     * The row of the list: the asset and the contract it secures, which the detail is opened by.
     */
    private String asset_id;
    private String contract_id;
    private String asset_sn;
    private String asset_name;
    private String asset_type_title;
    private String garage_name;
    /**
     * 1 when the contract is in the officer's visit plan of the month.
     */
    private int is_plan;
    private String next_visit_date;
    /**
     * Whether the contract was visited (logged) this month: its key and its title.
     */
    private String visit_result;
    private String visit_result_title;
    /**
     * Where the vehicle was found at the last log, "" before any.
     */
    private String vehicle_result_title;

    private String credit_request_id;
    private String contract_sn;
    private String loan_category_name;
    private String last_disbursed_time;
    private String end_date;
    private String disbursed_principal;
    private String display_name;
    private String principal_balance;
    private String currency;
    private int complete_period_num;
    private int total_period_num;
    private String loan_age;
    private String total_overdue;
    private String scheme_due_date;
    private String scheme_due_amount;
    private String phone_number;
    private String support_by;
    private String support_expired;
    private String last_add_log_by;
    private String last_add_log_date;
    private String task_id;
    private String scheme_id;
    private int vehicle_log;
    private int overdue_log;
    private int falling_log;
    private String contract_detail_url;
    private String member_id;

    public String getCredit_request_id() {
        return credit_request_id;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getLoan_category_name() {
        return loan_category_name;
    }

    public String getLast_disbursed_time() {
        return last_disbursed_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getDisbursed_principal() {
        return disbursed_principal;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPrincipal_balance() {
        return principal_balance;
    }

    public String getCurrency() {
        return currency;
    }

    public int getComplete_period_num() {
        return complete_period_num;
    }

    public int getTotal_period_num() {
        return total_period_num;
    }

    public String getLoan_age() {
        return loan_age;
    }

    public String getTotal_overdue() {
        return total_overdue;
    }

    public String getScheme_due_date() {
        return scheme_due_date;
    }

    public String getScheme_due_amount() {
        return scheme_due_amount;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getSupport_by() {
        return support_by;
    }

    public String getSupport_expired() {
        return support_expired;
    }

    public String getLast_add_log_by() {
        return last_add_log_by;
    }

    public String getLast_add_log_date() {
        return last_add_log_date;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public int getVehicle_log() {
        return vehicle_log;
    }

    public int getOverdue_log() {
        return overdue_log;
    }

    public int getFalling_log() {
        return falling_log;
    }

    public String getContract_detail_url() {
        return contract_detail_url;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public String getAsset_sn() {
        return asset_sn;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getAsset_type_title() {
        return asset_type_title;
    }

    public String getGarage_name() {
        return garage_name;
    }

    public int getIs_plan() {
        return is_plan;
    }

    public String getNext_visit_date() {
        return next_visit_date;
    }

    public String getVisit_result() {
        return visit_result;
    }

    public String getVisit_result_title() {
        return visit_result_title;
    }

    public String getVehicle_result_title() {
        return vehicle_result_title;
    }
}
