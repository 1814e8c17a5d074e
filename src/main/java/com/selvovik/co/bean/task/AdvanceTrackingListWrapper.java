package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of the advance tracking report list from get.advance.tracking.report.list.php (read by
 * Gson).
 */
public class AdvanceTrackingListWrapper {

    private int total;
    private int pageTotal;
    private int pageNumber;
    private int pageSize;
    private List<AdvanceTrackingDetailBean> list;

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

    public List<AdvanceTrackingDetailBean> getList() {
        return list;
    }
}
