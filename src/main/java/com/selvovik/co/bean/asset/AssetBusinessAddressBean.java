package com.selvovik.co.bean.asset;

import com.selvovik.co.bean.ImageListBean;

import java.util.List;

/**
 * An asset address seen as a business (co/co.get.asset.address.detail.by.business.php): the
 * businesses to choose from and the asset's saved choice and extended location, filled by Gson.
 */
public class AssetBusinessAddressBean {

    private List<BusinessBean> business_list;
    private AssetInfo asset_info;

    public List<BusinessBean> getBusiness_list() {
        return business_list;
    }

    public AssetInfo getAsset_info() {
        return asset_info;
    }

    /**
     * The asset's saved business reference and its extended location.
     */
    public static class AssetInfo {

        private String address_ref_id;
        private ExtendLocationInfo extend_location_info;

        public String getAddress_ref_id() {
            return address_ref_id;
        }

        public ExtendLocationInfo getExtend_location_info() {
            return extend_location_info;
        }
    }

    /**
     * The extended location text and its photos.
     */
    public static class ExtendLocationInfo {

        private String extend_location;
        private List<ImageListBean> image_list;

        public String getExtend_location() {
            return extend_location;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }
    }
}
