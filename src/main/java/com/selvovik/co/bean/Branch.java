package com.selvovik.co.bean;

/**
 * One bank branch from get.branch.list.php (read by Gson).
 */
public class Branch {

    private String uid;
    private String branch_code;
    private String branch_name;
}
