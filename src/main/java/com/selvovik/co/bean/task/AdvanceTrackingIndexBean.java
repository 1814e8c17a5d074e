package com.selvovik.co.bean.task;

import com.selvovik.co.bean.Branch;

import java.util.List;

/**
 * Index data of the advance tracking report from get.advance.tracking.report.index.php (read by
 * Gson): the branches and officers its filters offer.
 */
public class AdvanceTrackingIndexBean {

    private List<Branch> branch_list;
    private List<OfficerBean> user_list;

    public List<Branch> getBranch_list() {
        return branch_list;
    }

    public List<OfficerBean> getUser_list() {
        return user_list;
    }
}
