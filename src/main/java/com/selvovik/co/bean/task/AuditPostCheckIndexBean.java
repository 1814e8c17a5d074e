package com.selvovik.co.bean.task;

import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.common.CommonSelectBean;

import java.util.List;

/**
 * Default data of the spot-check list page from get.audit.spot.check.log.index.php (read by Gson):
 * the branches and officers its filters offer, and the choices of its other filters.
 */
public class AuditPostCheckIndexBean {

    private List<Branch> branch_list;
    private List<OfficerBean> co_list;
    private List<CommonSelectBean> plan_list;
    private List<CommonSelectBean> visit_result_list;
    private List<CommonSelectBean> vehicle_result_list;
    private List<CommonSelectBean> asset_type_list;
    private List<CommonSelectBean> search_text_type_list;

    public List<Branch> getBranch_list() {
        return branch_list;
    }

    public List<OfficerBean> getCo_list() {
        return co_list;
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
