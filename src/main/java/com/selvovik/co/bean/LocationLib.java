package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * One place of a member's location library (user.location.lib.get.list.php "list"): its address
 * text, coordinates (coord_x longitude, coord_y latitude) and remark.
 */
public class LocationLib implements Serializable {

    private String uid;
    private String location;
    private double coord_x;
    private double coord_y;
    private String remark;

    public String getUid() {
        return uid;
    }

    public String getLocation() {
        return location;
    }

    public double getCoord_x() {
        return coord_x;
    }

    public double getCoord_y() {
        return coord_y;
    }

    public String getRemark() {
        return remark;
    }
}
