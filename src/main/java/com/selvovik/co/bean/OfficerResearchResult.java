package com.selvovik.co.bean;

/**
 * The credit officer's research result for a client (officer.get.member.detail.info's
 * officer_research_result).
 */
public class OfficerResearchResult {

    private String research_text;
    private String update_time;
}
