package com.selvovik.co.bean.task;

import com.selvovik.co.bean.common.CommonSelectBean;

import java.util.List;

/**
 * One page of the vehicle-tracking task list, as get.schedule.task.asset.list.php answers it: the
 * contracts (with their asset) of the page, the officer's visit plan of the month (planned,
 * remaining, done and missed logs), the totals of the search, and the choices its filters offer.
 */
public class VehicleTrackingListWrapper {

    private int total;
    private int pageTotal;
    private int pageNumber;
    private int pageSize;
    private int plan_log_num;
    private int remaining_log_num;
    private int actual_log_num;
    private int missing_log_num;
    private int total_client_count;
    private int total_garage_count;
    private List<VehicleTrackingBean> list;
    private List<CommonSelectBean> plan_list;
    private List<CommonSelectBean> visit_result_list;
    private List<CommonSelectBean> vehicle_result_list;
    private List<CommonSelectBean> asset_type_list;
    private List<CommonSelectBean> search_text_type_list;

    public int getTotal() {
        return total;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPlan_log_num() {
        return plan_log_num;
    }

    public int getRemaining_log_num() {
        return remaining_log_num;
    }

    public int getActual_log_num() {
        return actual_log_num;
    }

    public int getMissing_log_num() {
        return missing_log_num;
    }

    public int getTotal_client_count() {
        return total_client_count;
    }

    public int getTotal_garage_count() {
        return total_garage_count;
    }

    public List<VehicleTrackingBean> getList() {
        return list;
    }

    public List<CommonSelectBean> getPlan_list() {
        return plan_list;
    }

    public List<CommonSelectBean> getVisit_result_list() {
        return visit_result_list;
    }

    public List<CommonSelectBean> getVehicle_result_list() {
        return vehicle_result_list;
    }

    public List<CommonSelectBean> getAsset_type_list() {
        return asset_type_list;
    }

    public List<CommonSelectBean> getSearch_text_type_list() {
        return search_text_type_list;
    }
}
