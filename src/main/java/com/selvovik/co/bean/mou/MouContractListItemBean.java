package com.selvovik.co.bean.mou;

/**
 * One contract of an MOU's contract history.
 */
public class MouContractListItemBean extends MouContractInfoBean {

    private String uid;

    public String getUid() {
        return uid;
    }
}
