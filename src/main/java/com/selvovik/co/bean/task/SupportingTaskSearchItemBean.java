package com.selvovik.co.bean.task;

import com.selvovik.co.bean.Branch;

import java.util.List;

/**
 * Search options of the supporting task list from get.support.task.search.item.php (read by Gson):
 * the main branches and branches it filters on.
 */
public class SupportingTaskSearchItemBean {

    private List<Branch> main_branch_list;
    private List<Branch> branch_list;
}
