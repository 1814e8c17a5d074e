package com.selvovik.co.bean;

import java.util.List;

/**
 * One write-off contract, as get.check.write.off.detail.php (and the old-write-off twin)
 * answers it (read by Gson): the loan, what was written off and what has been collected since, and
 * the detail info the officers submit (status, remark, pictures and attachment files).
 */
public class WriteOffDetailBean {

    private String contract_sn;
    private String product_name;
    private String member_name;
    private String phone;
    private String currency;
    private String principal_disbursed;
    private String disbursed_date;
    private String wo_date;
    private String wo_principal;
    private String wo_interest;
    private String wo_fee;
    private String total_wo;
    /**
     * Penalty fields and the location are given for a write-off, not for an old one.
     */
    private String wo_penalty;
    private String wo_principal_collection;
    private String wo_interest_collection;
    private String wo_fee_collection;
    private String total_wo_collection;
    private String paid_penalty;
    private String waived_penalty;
    private String last_recovery_date;
    private String last_recovery_amount;
    private String wo_balance;
    private String location_detail;
    /**
     * The status last submitted for the contract ("" before any), one of state_list's values.
     */
    private String state_id;
    private String remark;
    /**
     * Who submitted the detail info last, and when ("" before any).
     */
    private String update_name;
    private String update_date;
    /**
     * The statuses the detail info may be submitted with.
     */
    private List<DownSelectBean> state_list;
    private List<ImageListBean> image_list;
    /**
     * The attachment files' paths on the file server.
     */
    private List<String> attachment_file;

    public String getContract_sn() {
        return contract_sn;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrincipal_disbursed() {
        return principal_disbursed;
    }

    public String getDisbursed_date() {
        return disbursed_date;
    }

    public String getWo_date() {
        return wo_date;
    }

    public String getWo_principal() {
        return wo_principal;
    }

    public String getWo_interest() {
        return wo_interest;
    }

    public String getWo_fee() {
        return wo_fee;
    }

    public String getTotal_wo() {
        return total_wo;
    }

    public String getWo_penalty() {
        return wo_penalty;
    }

    public String getWo_principal_collection() {
        return wo_principal_collection;
    }

    public String getWo_interest_collection() {
        return wo_interest_collection;
    }

    public String getWo_fee_collection() {
        return wo_fee_collection;
    }

    public String getTotal_wo_collection() {
        return total_wo_collection;
    }

    public String getPaid_penalty() {
        return paid_penalty;
    }

    public String getWaived_penalty() {
        return waived_penalty;
    }

    public String getLast_recovery_date() {
        return last_recovery_date;
    }

    public String getLast_recovery_amount() {
        return last_recovery_amount;
    }

    public String getWo_balance() {
        return wo_balance;
    }

    public String getLocation_detail() {
        return location_detail;
    }

    public String getState_id() {
        return state_id;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdate_name() {
        return update_name;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public List<DownSelectBean> getState_list() {
        return state_list;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<String> getAttachment_file() {
        return attachment_file;
    }
}
