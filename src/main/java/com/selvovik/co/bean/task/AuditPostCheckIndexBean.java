package com.selvovik.co.bean.task;

import com.selvovik.co.bean.Branch;

import java.util.List;

/**
 * Default data of the spot-check list page from get.audit.spot.check.log.index.php (read by Gson):
 * the branches and officers its filters offer.
 */
public class AuditPostCheckIndexBean {

    private List<Branch> branch_list;
    private List<OfficerBean> co_list;
}
