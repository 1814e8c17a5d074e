package com.selvovik.co.bean;

/**
 * A member asset that can be chosen for a credit request (the member's asset list and a request
 * page's default_asset_list).
 */
public class ClientRequestAssetSelectBean {

    private String uid;
    private String asset_type;
    private String asset_name;
    private String asset_sn;

    /**
     * The asset's id, the value the request's selection holds.
     */
    public String getAssetId() {
        return uid;
    }
}
