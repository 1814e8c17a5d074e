package com.selvovik.co.bean;

import java.util.List;

/**
 * One page of the overdue list, the DATA of get.check.overdue.list.php when it is posted with filters.
 */
public class OverdueListWrapper {

    private List<OverdueListBean> task_list;
    /**
     * How many tasks match the filters, over all pages, and the page this one is.
     */
    private int total_num;
    private int page_number;
    private int total_pages;

    public List<OverdueListBean> getTask_list() {
        return task_list;
    }

    public int getTotal_num() {
        return total_num;
    }

    public int getPage_number() {
        return page_number;
    }

    public int getTotal_pages() {
        return total_pages;
    }
}
