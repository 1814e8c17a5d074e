package com.selvovik.co.bean.asset;

/**
 * One extra business address of an asset (co.get.asset.address.extend.list.php): the business it
 * belongs to, the extended location text, its photo count and when it was last changed.
 */
public class AssetAdditionAddressBean {

    private String uid;
    private String business_name;
    private String extend_location;
    private int image_count;
    private String update_time;

    public String getUid() {
        return uid;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getExtend_location() {
        return extend_location;
    }

    public int getImage_count() {
        return image_count;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
