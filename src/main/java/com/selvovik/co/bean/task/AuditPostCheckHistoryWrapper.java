package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of a contract and asset's spot-check log history (read by Gson).
 */
public class AuditPostCheckHistoryWrapper {

    private int total;
    private int pageTotal;
    private int pageNumber;
    private int pageSize;
    private List<AuditPostCheckBean> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public List<AuditPostCheckBean> getList() {
        return list;
    }
}
