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

    public String getLogin_code() {
        return login_code;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getKh_display_name() {
        return kh_display_name;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getMember_state() {
        return member_state;
    }

    public void setOfficerResearchResult(OfficerResearchResult officerResearchResult) {
        this.officerResearchResult = officerResearchResult;
    }
}
