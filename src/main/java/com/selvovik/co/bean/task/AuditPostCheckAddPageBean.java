package com.selvovik.co.bean.task;

import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * Data of the spot-check add-log page for the selected items, from
 * get.audit.spot.check.log.add.page.data.by.list.php (read by Gson): the contracts to log, the
 * officers who may join, the choices of the form and the asset's fields to check.
 */
public class AuditPostCheckAddPageBean {

    private String uid;
    private List<AuditPostCheckBean> contract_list;
    private List<OfficerBean> user_list;
    private List<CommonSelectBean> vehicle_location_list;
    private List<CommonSelectBean> vehicle_result_list;
    private List<CustomDataBean> custom_code_list;

    public String getUid() {
        return uid;
    }

    public List<AuditPostCheckBean> getContract_list() {
        return contract_list;
    }

    public List<OfficerBean> getUser_list() {
        return user_list;
    }

    public List<CommonSelectBean> getVehicle_location_list() {
        return vehicle_location_list;
    }

    public List<CommonSelectBean> getVehicle_result_list() {
        return vehicle_result_list;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }
}
