package com.selvovik.co.bean.asset;

/**
 * One additional business address of an asset.
 */
public class AssetAdditionAddressBean {

    private String uid;

    public String getUid() {
        return uid;
    }
}
