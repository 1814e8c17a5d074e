package com.selvovik.co.bean.task;

/**
 * One spot-check log from get.audit.tracking.history.log.detail.php (read by Gson), under the keys
 * that submit.audit.spot.check.log.by.list.php posts.
 */
public class AuditPostCheckLogDetailBean {

    private String log_id;
    private String contract_id;
    private String asset_id;
    private String business_id;
    private String vehicle_result;
    private String next_visit_date;
    private String take_in_date;
    private String take_out_date;
    private String log_coord_x;
    private String log_coord_y;
    private String log_address_detail;
    private String custom_code_info;
}
