package com.selvovik.co.bean.task;

/**
 * What adding a vehicle-tracking log needs, as get.vehicle.log.detail.php answers it.
 */
public class VehicleTrackingConfigBean {
}
