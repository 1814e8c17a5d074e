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
}
