/*
 * Holds a client's identity, phone and state, the hub's picture, balance and record counts, and
 * the officer's research result. Nearly every field is read only here; officerResearchResult is
 * the one field set from outside, through its setter. The counts are ints, so any not filled stay
 * 0, which reads the same as a real zero count.
 */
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
    /**
     * Stays null until setOfficerResearchResult is called.
     */
    private OfficerResearchResult officerResearchResult;
    /** The client hub's head picture, credit balance and counts of the client's records. */
    private String member_icon;
    /**
     * Kept as a String exactly as received; nothing here parses it as a number.
     */
    private String credit_balance;
    private int personal_file_count;
    private int family_member_count;
    private int request_count;
    private int asset_count;
    private int relative_count;
    private int custom_contract_count;

    public String getObj_guid() {
        return obj_guid;
    }

    public String getMember_icon() {
        return member_icon;
    }

    public String getCredit_balance() {
        return credit_balance;
    }

    public int getPersonal_file_count() {
        return personal_file_count;
    }

    public int getFamily_member_count() {
        return family_member_count;
    }

    public int getRequest_count() {
        return request_count;
    }

    public int getAsset_count() {
        return asset_count;
    }

    public int getRelative_count() {
        return relative_count;
    }

    public int getCustom_contract_count() {
        return custom_contract_count;
    }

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

    /**
     * Replaces any earlier result; passing null clears it.
     */
    public void setOfficerResearchResult(OfficerResearchResult officerResearchResult) {
        this.officerResearchResult = officerResearchResult;
    }
}
