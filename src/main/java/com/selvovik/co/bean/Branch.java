package com.selvovik.co.bean;

/**
 * One bank branch from get.branch.list.php (read by Gson).
 */
public class Branch {

    private String uid;
    private String branch_code;
    private String branch_name;

    public String getUid() {
        return uid;
    }

    public String getBranch_code() {
        return branch_code;
    }

    public String getBranch_name() {
        return branch_name;
    }
}
