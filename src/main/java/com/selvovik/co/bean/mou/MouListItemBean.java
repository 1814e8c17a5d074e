package com.selvovik.co.bean.mou;

/**
 * One MOU of the MOU list.
 */
public class MouListItemBean {

    private String uid;
    private String mou_contract_id;

    public String getUid() {
        return uid;
    }

    public String getMou_contract_id() {
        return mou_contract_id;
    }
}
