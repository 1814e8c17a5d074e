package com.selvovik.co.bean.task;

import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.common.CommonSelectBean;

import java.util.List;

/**
 * What adding a vehicle-tracking log needs, as get.vehicle.log.detail.php answers it: the asset
 * (its numbers, branch, certificate, place and extra fields, the photos taken when it was
 * pledged), the contract it secures, the choices of the form (where the vehicle is, what was
 * found, the officers who may join the visit), how often the vehicle was taken out of the garage
 * and the mileage of the last log.
 */
public class VehicleTrackingConfigBean {

    /**
     * The tracking record of this asset and contract, sent back with the log.
     */
    private String uid;
    private String member_id;
    private String contract_id;
    private String asset_id;
    private String asset_sn;
    private String asset_name;
    private String branch_name;
    private String asset_cert_type;
    private String asset_location;
    private String coord_x;
    private String coord_y;
    private List<VehicleTrackingFieldBean> extend_list;
    private String contract_sn;
    private String display_name;
    private String loan_category_name;
    private String principal_balance;
    private String currency;
    /**
     * The asset's photos from when it was pledged, only to look at.
     */
    private List<ImageListBean> image_list;
    private List<CommonSelectBean> vehicle_location_list;
    private List<CommonSelectBean> vehicle_result_list;
    private List<CommonSelectBean> user_list;
    /**
     * Times the vehicle left the garage under this contract, and in all.
     */
    private String take_out_by_contract;
    private String take_out_by_vehicle;
    /**
     * The mileage of the last log, "" before any; a new log may not show less.
     */
    private String last_mileage;

    public String getUid() {
        return uid;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public String getAsset_id() {
        return asset_id;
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

    public String getAsset_cert_type() {
        return asset_cert_type;
    }

    public String getAsset_location() {
        return asset_location;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public List<VehicleTrackingFieldBean> getExtend_list() {
        return extend_list;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getLoan_category_name() {
        return loan_category_name;
    }

    public String getPrincipal_balance() {
        return principal_balance;
    }

    public String getCurrency() {
        return currency;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<CommonSelectBean> getVehicle_location_list() {
        return vehicle_location_list;
    }

    public List<CommonSelectBean> getVehicle_result_list() {
        return vehicle_result_list;
    }

    public List<CommonSelectBean> getUser_list() {
        return user_list;
    }

    public String getTake_out_by_contract() {
        return take_out_by_contract;
    }

    public String getTake_out_by_vehicle() {
        return take_out_by_vehicle;
    }

    public String getLast_mileage() {
        return last_mileage;
    }
}
