/*
 * Holds a member's last business research: its place text, employees and term, the linked
 * relative, a location and photos. Every field is read-only and can only be filled from the
 * response.
 */
package com.selvovik.co.bean;

import java.util.List;

/**
 * The last business research of a member's industry, the "last_research_info" of
 * get.member.income.business.research.detail.php.
 */
public class IncomeBusinessResult {

    private String research_id;
    private String industry_place_text;
    private String business_employees;
    private String business_term;
    private String relative_id;
    private String relative_name;
    /**
     * These are doubles, unlike FollowUpDetail's string coordinates, so a missing value reads as
     * 0.0 rather than null, and a caller cannot tell it apart from a real zero.
     */
    private double coord_x;
    private double coord_y;
    private String address_detail;
    private List<ImageListBean> image_list;

    public String getResearch_id() {
        return research_id;
    }

    public String getIndustry_place_text() {
        return industry_place_text;
    }

    public String getBusiness_employees() {
        return business_employees;
    }

    public String getBusiness_term() {
        return business_term;
    }

    public String getRelative_id() {
        return relative_id;
    }

    public String getRelative_name() {
        return relative_name;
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
