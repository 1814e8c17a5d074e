package com.selvovik.co.bean.common;

/**
 * An officer that the MOU filters offer, with the branch the officer belongs to.
 */
public class UserSelectBean {

    private String uid;
    private String user_name;
    private String branch_id;
    private String branch_code;

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return user_name;
    }

    public String getBranchId() {
        return branch_id;
    }

    public String getBranchCode() {
        return branch_code;
    }
}
