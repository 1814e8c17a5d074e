package com.selvovik.co.bean;

/**
 * One entry of the "list" of co/get.client.residence.address.history.php, filled by Gson: one
 * change of a member's residence (change_type "address", "map" or "images"), with the address,
 * map point and photo count as they stood after it, who made it and when.
 */
public class PlaceOfResidenceHistory {

    private String uid;
    private String change_type;
    private String full_text;
    private String location;
    private double coord_x;
    private double coord_y;
    private int image_count;
    private String officer_name;
    private String create_time;

    public String getUid() {
        return uid;
    }

    public String getChange_type() {
        return change_type;
    }

    public String getFull_text() {
        return full_text;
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

    public int getImage_count() {
        return image_count;
    }

    public String getOfficer_name() {
        return officer_name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
