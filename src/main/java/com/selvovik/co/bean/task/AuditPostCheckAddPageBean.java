package com.selvovik.co.bean.task;

import java.util.List;

/**
 * Data of the spot-check add-log page for the selected items, from
 * get.audit.spot.check.log.add.page.data.by.list.php (read by Gson).
 */
public class AuditPostCheckAddPageBean {

    private String uid;
    private List<AuditPostCheckBean> contract_list;
    private List<OfficerBean> user_list;
}
