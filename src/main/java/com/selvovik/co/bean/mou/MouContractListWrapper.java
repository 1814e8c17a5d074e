package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * One page of the contracts of an MOU, with the page number and the page count.
 */
public class MouContractListWrapper {

    private int page_number;
    private int page_total;
    private List<MouContractListItemBean> list;

    public int getPageNumber() {
        return page_number;
    }

    public int getPageTotal() {
        return page_total;
    }

    public List<MouContractListItemBean> getList() {
        return list;
    }
}
