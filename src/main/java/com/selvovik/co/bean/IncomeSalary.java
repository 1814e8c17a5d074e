/*
 * Holds one salary income of a member: the employer, position, salary, months of service, the
 * linked relative, an address with coordinates, and photos. It is read-only, and because it is
 * Serializable the whole bean can travel in an Intent to the edit screen.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One salary income of a member in the "list" of officer.get.last.member.income.salary.php; handed
 * to the edit screen in an Intent.
 */
public class IncomeSalary implements Serializable {

    /**
     * A long, unlike the String uids of the other beans, so a missing uid reads as 0.
     */
    private long uid;
    private String company_name;
    private String company_phone;
    private String position;
    private String salary;
    private String service_month;
    private String relative_id;
    private String relative_name;
    private String address_text;
    /**
     * These are primitive doubles, so an absent coordinate reads as 0.0, not null.
     */
    private double coord_x;
    private double coord_y;
    private String address_detail;
    /**
     * For the whole object to pass through an Intent as Serializable, this list and every
     * ImageListBean in it must be serializable as well.
     */
    private List<ImageListBean> image_list;

    public long getUid() {
        return uid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public String getPosition() {
        return position;
    }

    public String getSalary() {
        return salary;
    }

    public String getService_month() {
        return service_month;
    }

    public String getRelative_id() {
        return relative_id;
    }

    public String getRelative_name() {
        return relative_name;
    }

    public String getAddress_text() {
        return address_text;
    }

    public double getCoord_x() {
        return coord_x;
    }

    public double getCoord_y() {
        return coord_y;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }
}
