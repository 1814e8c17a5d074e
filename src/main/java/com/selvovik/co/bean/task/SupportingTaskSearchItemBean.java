package com.selvovik.co.bean.task;

import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.DownSelectBean;

import java.util.List;

/**
 * Search options of the supporting task list from get.support.task.search.item.php (read by Gson):
 * the main branches and branches it filters on, and the task types and states, each a name and
 * the value sent.
 */
public class SupportingTaskSearchItemBean {

    private List<Branch> main_branch_list;
    private List<Branch> branch_list;
    private List<DownSelectBean> task_type_list;
    private List<DownSelectBean> state_list;

    public List<Branch> getMain_branch_list() {
        return main_branch_list;
    }

    public List<Branch> getBranch_list() {
        return branch_list;
    }

    public List<DownSelectBean> getTask_type_list() {
        return task_type_list;
    }

    public List<DownSelectBean> getState_list() {
        return state_list;
    }
}
