package com.selvovik.co.bean.task;

import com.selvovik.co.bean.ImageListBean;

import java.util.List;

/**
 * One vehicle-tracking log: a row of the log history list and the answer of
 * get.vehicle.tracking.history.log.detail.php (read by Gson).
 */
public class VehicleTrackingLogDetailBean {

    private String uid;
    private String contract_id;
    private String asset_id;
    /**
     * The asset as it stood when the log was added: its numbers, certificate, year and prices.
     */
    private String asset_sn;
    private String asset_name;
    private String asset_cert_type;
    private String year;
    private String owner_price;
    private String online_price;
    private String market_price;
    private String evaluation_price;
    private String force_price;
    private String disburse_date;
    /**
     * When the log was added.
     */
    private String create_time;
    private String current_mileage;
    /**
     * The title of where the vehicle was (vehicle_location_list's choice).
     */
    private String vehicle_location;
    private String business_id;
    /**
     * What was found (vehicle_result_list's key) and its title.
     */
    private String vehicle_result;
    private String vehicle_result_title;
    /**
     * How many logs the asset and contract had up to this one.
     */
    private String number_of_visited;
    private String visit_remark;
    /**
     * The officers who joined the visit, comma-separated.
     */
    private String join_user_names;
    /**
     * 1 when the contract was in the visit plan.
     */
    private int is_plan;
    private String next_visit_date;
    private String take_out_date;
    private String take_in_date;
    private String take_out_by_contract;
    private String take_out_by_vehicle;
    /**
     * Why the visit came late, "" when it did not.
     */
    private String reason;
    private String total_vehicle;
    /**
     * The client's balance over all the contracts.
     */
    private String total_risk;
    private List<VehicleTrackingFieldBean> custom_code_list;
    /**
     * The contract's balance when the log was added, what settling it would have cost, its currency.
     */
    private String current_balance;
    private String settlement_balance;
    private String currency;
    /**
     * The officer who added the log.
     */
    private String co_code;
    private String co_name;
    /**
     * Where the officer stood: the address and the point.
     */
    private String log_address_detail;
    private String log_coord_x;
    private String log_coord_y;
    /**
     * The client's known place nearest to that point.
     */
    private String nearest_client_address;
    private String update_by;
    private String update_time;
    /**
     * The asset's photos from when it was pledged, and those of this log.
     */
    private List<ImageListBean> original_image_list;
    private List<ImageListBean> image_list;
    /**
     * Where the back office's check of the log stands, and its comments.
     */
    private String verify_title;
    private String comments;

    public String getUid() {
        return uid;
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

    public String getAsset_cert_type() {
        return asset_cert_type;
    }

    public String getYear() {
        return year;
    }

    public String getOwner_price() {
        return owner_price;
    }

    public String getOnline_price() {
        return online_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getEvaluation_price() {
        return evaluation_price;
    }

    public String getForce_price() {
        return force_price;
    }

    public String getDisburse_date() {
        return disburse_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCurrent_mileage() {
        return current_mileage;
    }

    public String getVehicle_location() {
        return vehicle_location;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getVehicle_result() {
        return vehicle_result;
    }

    public String getVehicle_result_title() {
        return vehicle_result_title;
    }

    public String getNumber_of_visited() {
        return number_of_visited;
    }

    public String getVisit_remark() {
        return visit_remark;
    }

    public String getJoin_user_names() {
        return join_user_names;
    }

    public int getIs_plan() {
        return is_plan;
    }

    public String getNext_visit_date() {
        return next_visit_date;
    }

    public String getTake_out_date() {
        return take_out_date;
    }

    public String getTake_in_date() {
        return take_in_date;
    }

    public String getTake_out_by_contract() {
        return take_out_by_contract;
    }

    public String getTake_out_by_vehicle() {
        return take_out_by_vehicle;
    }

    public String getReason() {
        return reason;
    }

    public String getTotal_vehicle() {
        return total_vehicle;
    }

    public String getTotal_risk() {
        return total_risk;
    }

    public List<VehicleTrackingFieldBean> getCustom_code_list() {
        return custom_code_list;
    }

    public String getCurrent_balance() {
        return current_balance;
    }

    public String getSettlement_balance() {
        return settlement_balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCo_code() {
        return co_code;
    }

    public String getCo_name() {
        return co_name;
    }

    public String getLog_address_detail() {
        return log_address_detail;
    }

    public String getLog_coord_x() {
        return log_coord_x;
    }

    public String getLog_coord_y() {
        return log_coord_y;
    }

    public String getNearest_client_address() {
        return nearest_client_address;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public List<ImageListBean> getOriginal_image_list() {
        return original_image_list;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public String getVerify_title() {
        return verify_title;
    }

    public String getComments() {
        return comments;
    }
}
