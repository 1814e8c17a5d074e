/*
 * Also the element type of the user, co and join-user lists in the index, add-page and falling-due
 * log beans, so its field names must match the keys of all those answers.
 */
package com.selvovik.co.bean.task;

/**
 * One credit officer found by search.officer.php (read by Gson).
 */
public class OfficerBean {

    private String uid;
    private String user_code;
    private String user_name;
    private String user_position;
    private String branch_id;

    public String getUid() {
        return uid;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_position() {
        return user_position;
    }

    public String getBranch_id() {
        return branch_id;
    }
}
