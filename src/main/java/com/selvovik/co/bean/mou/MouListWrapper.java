package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One page of the MOU list, with the page number and the page count.
 */
public class MouListWrapper {

    private int page_number;
    private int page_total;
    private List<MouListItemBean> list;

    public int getPage_number() {
        return page_number;
    }

    public int getPage_total() {
        return page_total;
    }

    public List<MouListItemBean> getList() {
        return list;
    }
}
