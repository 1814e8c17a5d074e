/*
 * Holds a member's industry as an id and a name. Both fields are read-only and stay null unless
 * the response fills them.
 */
package com.selvovik.co.bean;

/**
 * The member's industry, the "member_industry_info" of get.member.income.business.research.detail.php.
 */
public class IncomeBusiness {

    private String industry_id;
    private String industry_name;

    public String getIndustry_id() {
        return industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }
}
