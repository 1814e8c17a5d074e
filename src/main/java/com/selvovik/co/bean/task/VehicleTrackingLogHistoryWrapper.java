package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of vehicle-tracking logs, as get.vehicle.tracking.history.log.list.php answers it.
 */
public class VehicleTrackingLogHistoryWrapper {

    private int pageNumber;
    private List<VehicleTrackingLogDetailBean> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public List<VehicleTrackingLogDetailBean> getList() {
        return list;
    }
}
