package com.selvovik.co;

import com.selvovik.co.bean.WriteOffLogDetailBean;

import java.util.List;

/**
 * One page of a write-off contract's trace logs, newest first, as get.write.off.contract.log.list.php
 * (and the old-write-off twin) answers it (read by Gson).
 */
public class WriteOffLogHistoryWrapper {

    private int currentPage;
    private int totalPage;
    private List<WriteOffLogDetailBean> logList;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<WriteOffLogDetailBean> getLogList() {
        return logList;
    }
}
