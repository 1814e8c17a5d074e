package com.selvovik.co;

import com.selvovik.co.bean.WriteOffBean;

import java.util.List;

/**
 * One page of the write-off (or old write-off) contract list, with the promise badge count, as
 * get.check.write.off.list.php and get.check.write.off.old.list.php answer it.
 */
public class WriteOffListWrapper {

    private int currentPage;
    private List<WriteOffBean> writeOffBeans;
    private String notify;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<WriteOffBean> getWriteOffBeans() {
        return writeOffBeans;
    }

    public String getNotify() {
        return notify;
    }
}
