/*
 * Callers read the page count and number, the client and contract totals and the rows; each int
 * field is 0 when its key is missing from the JSON.
 */
package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of the spot-check list from get.audit.spot.check.log.list.php (read by Gson).
 */
public class AuditPostCheckListWrapper {

    private int total;
    private int pageTotal;
    private int pageNumber;
    private int pageSize;
    private int total_client_count;
    private int total_contract_count;
    private List<AuditPostCheckBean> list;

    public int getPageTotal() {
        return pageTotal;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotal_client_count() {
        return total_client_count;
    }

    public int getTotal_contract_count() {
        return total_contract_count;
    }

    public List<AuditPostCheckBean> getList() {
        return list;
    }
}
