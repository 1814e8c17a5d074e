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

    public int getTotal() {
        return total;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public List<SupportingTaskItem> getList() {
        return list;
    }

    /**
     * One supporting task row: its number, type and state with their names, the main branch that
     * asks for support and the branch that gives it, the client and when it was created.
     */
    public static class SupportingTaskItem {

        private String support_id;
        private String task_sn;
        private String task_type;
        private String task_type_name;
        private String state;
        private String state_name;
        private String main_branch_id;
        private String main_branch_name;
        private String branch_id;
        private String branch_name;
        private String client_name;
        private String create_time;

        public String getSupport_id() {
            return support_id;
        }

        public String getTask_sn() {
            return task_sn;
        }

        public String getTask_type_name() {
            return task_type_name;
        }

        public String getState() {
            return state;
        }

        public String getState_name() {
            return state_name;
        }

        public String getMain_branch_name() {
            return main_branch_name;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
