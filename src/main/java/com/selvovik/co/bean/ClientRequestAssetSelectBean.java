package com.selvovik.co.bean;

/**
 * A member asset that can be chosen for a credit request (the member's asset list and a request
 * page's default_asset_list).
 */
public class ClientRequestAssetSelectBean implements IClientRequestAsset {

    private String uid;
    private String asset_type;
    private String asset_name;
    private String asset_sn;

    /**
     * The asset's id, the value the request's selection holds.
     */
    @Override
    public String getAssetId() {
        return uid;
    }

    @Override
    public String getAssetName() {
        return asset_name;
    }

    @Override
    public String getAssetSn() {
        return asset_sn;
    }
}
