package com.selvovik.co.bean.task;

/**
 * One page of the vehicle-tracking task list, as get.schedule.task.asset.list.php answers it.
 */
public class VehicleTrackingListWrapper {
}
