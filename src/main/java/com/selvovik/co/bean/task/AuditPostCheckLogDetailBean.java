package com.selvovik.co.bean.task;

/**
 * One spot-check log from get.audit.tracking.history.log.detail.php (read by Gson): the same
 * shape as a vehicle-tracking log (the asset, the visit, the contract, the officer and the
 * photos) under its log_id.
 */
public class AuditPostCheckLogDetailBean extends VehicleTrackingLogDetailBean {

    private String log_id;

    public String getLog_id() {
        return log_id;
    }
}
