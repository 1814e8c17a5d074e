/*
 * Holds one address as strings filled by Gson from same-named JSON keys; the coordinates are not
 * parsed here, and any key the server leaves out reads back as null.
 */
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

    public String getUid() {
        return uid;
    }

    public String getAddress_category() {
        return address_category;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }
}
