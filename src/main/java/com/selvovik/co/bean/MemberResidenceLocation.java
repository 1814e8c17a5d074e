package com.selvovik.co.bean;

/**
 * The map position of a member's residence, the "address_map_info" of
 * officer.get.member.residence.place.php, filled by Gson; 0/0 means no position is set.
 */
public class MemberResidenceLocation {

    private int uid;
    private String location;
    private double coord_x;
    private double coord_y;

    public int getUid() {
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
}
