package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of the falling-due list, as get.check.falling.due.list.php answers it: the page number,
 * the count of schemes over all pages, and the page's schemes.
 */
public class FallingDueListWrapper {

    private int pageNumber;
    private int total;
    private List<FallingDueBean> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public List<FallingDueBean> getList() {
        return list;
    }
}
