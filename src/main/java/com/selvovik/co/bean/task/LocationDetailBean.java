package com.selvovik.co.bean.task;

/**
 * One of a member's addresses from get.member.address.all.base.info.list.php (read by Gson).
 */
public class LocationDetailBean {

    private String uid;
    private String address_category;
    private String address_detail;
    private String coord_x;
    private String coord_y;
}
