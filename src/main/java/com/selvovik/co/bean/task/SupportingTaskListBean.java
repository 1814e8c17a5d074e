package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of supporting tasks from get.support.task.list.php (read by Gson).
 */
public class SupportingTaskListBean {

    private int total;
    private int pageTotal;
    private int pageNumber;
    private int pageSize;
    private List<SupportingTaskItem> list;

    /**
     * One supporting task row, under the keys the list filters on.
     */
    public static class SupportingTaskItem {

        private String support_id;
        private String task_type;
        private String state;
        private String main_branch_id;
        private String branch_id;
    }
}
