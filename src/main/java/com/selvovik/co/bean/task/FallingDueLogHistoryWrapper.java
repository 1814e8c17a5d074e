package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of a falling-due scheme's trace logs, as
 * get.check.falling.due.trace.log.list.php answers it: the page number, the count of logs over all
 * pages, and the page's logs, newest first.
 */
public class FallingDueLogHistoryWrapper {

    private int pageNumber;
    private int total;
    private List<FallingDueLogBean> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotal() {
        return total;
    }

    public List<FallingDueLogBean> getList() {
        return list;
    }
}
