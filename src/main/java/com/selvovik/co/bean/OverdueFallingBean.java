package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * The search items of the falling-due and overdue lists, as get.falling.and.overdue.search.item.php
 * answers them: the branches, the day-late groups and the log and payment states a list is
 * narrowed by, and what a follow-up log of such a task offers (its statuses, its results and the
 * extra fields it asks for).
 */
public class OverdueFallingBean {

    private List<DownSelectBean> branch_list;
    private List<DownSelectBean> day_late_list;
    private List<DownSelectBean> log_and_pay_list;
    private List<DownSelectBean> status_list;
    private List<DownSelectBean> result_list;
    private List<CustomDataBean> custom_code_list;

    public List<DownSelectBean> getBranch_list() {
        return branch_list;
    }

    public List<DownSelectBean> getDay_late_list() {
        return day_late_list;
    }

    public List<DownSelectBean> getLog_and_pay_list() {
        return log_and_pay_list;
    }

    public List<DownSelectBean> getStatus_list() {
        return status_list;
    }

    public List<DownSelectBean> getResult_list() {
        return result_list;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }
}
