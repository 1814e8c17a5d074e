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

    public String getLog_id() {
        return log_id;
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
