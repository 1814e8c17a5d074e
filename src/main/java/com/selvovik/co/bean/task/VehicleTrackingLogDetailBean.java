package com.selvovik.co.bean.task;

/**
 * One vehicle-tracking log: a row of the log history list and the answer of
 * get.vehicle.tracking.history.log.detail.php.
 */
public class VehicleTrackingLogDetailBean {

    private String uid;

    public String getUid() {
        return uid;
    }
}
