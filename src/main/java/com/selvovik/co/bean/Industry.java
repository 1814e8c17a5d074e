package com.selvovik.co.bean;

/**
 * One industry of system.industry.list.php (read by Gson).
 */
public class Industry {

    private String uid;
    private String industry_name;
}
