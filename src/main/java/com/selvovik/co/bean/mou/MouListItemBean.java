package com.selvovik.co.bean.mou;

/**
 * One MOU of the MOU list: the MOU (uid), its client and the values of its current contract.
 */
public class MouListItemBean extends MouContractInfoBean {

    private String uid;
    private String mou_logo;
    private String client_id;
    private String client_name;

    public String getUid() {
        return uid;
    }

    public String getMou_logo() {
        return mou_logo;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_name() {
        return client_name;
    }
}
