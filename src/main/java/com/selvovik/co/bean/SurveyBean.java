/*
 * Holds seven text values, each with a getter and setter, and no logic of its own. Because the
 * bean is Serializable, every field has to stay a serializable type for it to travel as an extra.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * A member's social survey of a credit request: posted by submitMemberSocialSurvey and read back
 * by Gson from co/get.member.social.survey.list.php; the detail screen gets it as a Serializable
 * extra.
 */
public class SurveyBean implements Serializable {

    /**
     * Gson matches JSON keys to field names by default, so these snake_case names must equal the
     * server's keys exactly; renaming a field leaves it null on read-back.
     */
    private String respondent_name;
    private String respondent_type;
    /**
     * The country code and phone number are stored separately and never joined here.
     */
    private String country_code;
    private String phone_number;
    /**
     * As far as this class goes, evaluation, remark and client_attitude are free text: no value
     * set or length is enforced.
     */
    private String evaluation;
    private String remark;
    private String client_attitude;

    public String getRespondent_name() {
        return respondent_name;
    }

    public void setRespondent_name(String respondent_name) {
        this.respondent_name = respondent_name;
    }

    public String getRespondent_type() {
        return respondent_type;
    }

    public void setRespondent_type(String respondent_type) {
        this.respondent_type = respondent_type;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getClient_attitude() {
        return client_attitude;
    }

    public void setClient_attitude(String client_attitude) {
        this.client_attitude = client_attitude;
    }
}
