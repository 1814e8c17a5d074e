package com.selvovik.co.bean;

/**
 * One teller of the officer's branch, from officer.get.branch.teller.list.php (read by Gson).
 */
public class Teller {

    private String uid;
    private String user_code;
    private String user_name;

    public String getUid() {
        return uid;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getUser_name() {
        return user_name;
    }
}
