package com.selvovik.co.bean;

/**
 * A member asset mortgaged for a credit request (detail_info's mortgage_asset_list, and the assets
 * of a mortgage asset group).
 */
public class ClientRequestAssetsBean implements IClientRequestAsset {

    private String uid;
    private String asset_type;
    private String asset_name;
    private String asset_sn;
    private String evaluation;

    public String getUid() {
        return uid;
    }

    public String getAsset_name() {
        return asset_name;
    }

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
