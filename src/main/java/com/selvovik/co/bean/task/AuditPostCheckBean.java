package com.selvovik.co.bean.task;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One spot-check item: a row of the spot-check list or of its log history (read by Gson), and the
 * selection handed to the add-log screen.
 */
public class AuditPostCheckBean implements Serializable {

    private String log_id;
    private String member_id;
    private String asset_id;
    private String contract_id;
    private String contract_sn;
    private String display_name;
    private String asset_sn;
    private String asset_name;
    private String branch_name;
    private String co_name;
    /**
     * Whether the contract was spot-checked this month ("visited" / "not_visited") and its title.
     */
    private String visit_result;
    private String visit_result_title;
    /**
     * What the last spot check found (a list row), or what this one found (a history row).
     */
    private String vehicle_result_title;
    private String last_add_log_date;
    /**
     * When a log of the history was added, and the next visit it set.
     */
    private String create_time;
    private String next_visit_date;
    /**
     * Chosen in the list for a batch of logs; only on the device.
     */
    private transient boolean checked;

    public String getLog_id() {
        return log_id;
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

    public String getContract_sn() {
        return contract_sn;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getAsset_sn() {
        return asset_sn;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getCo_name() {
        return co_name;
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

    public String getLast_add_log_date() {
        return last_add_log_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getNext_visit_date() {
        return next_visit_date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    /**
     * This item's entry of contract_asset_id_arr: {"contract_id", "asset_id"}, or null when either
     * id is empty.
     */
    public JSONObject toContractAssetJson() {
        if (contract_id == null || contract_id.isEmpty() || asset_id == null || asset_id.isEmpty()) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("contract_id", contract_id);
            obj.put("asset_id", asset_id);
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }
}
