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
}
