package com.selvovik.co.bean;

/**
 * A client's base information (member_detail / client_info), with the officer's research result
 * attached by getClientInfo.
 */
public class ClientBaseInfoBean {

    private String uid;
    private String obj_guid;
    private String login_code;
    private String display_name;
    private String kh_display_name;
    private String phone_country;
    private String phone_number;
    private String member_state;
    private OfficerResearchResult officerResearchResult;

    public void setOfficerResearchResult(OfficerResearchResult officerResearchResult) {
        this.officerResearchResult = officerResearchResult;
    }
}
