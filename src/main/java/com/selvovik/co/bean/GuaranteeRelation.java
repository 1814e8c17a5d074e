/*
 * A mutable holder with one getter and setter per field.
 * GuaranteeRelativeV2.changeToGuaranteeRelation fills all six fields by copying its own, so any
 * field added here has to be copied there too, or it will stay null. A getter returns null for any
 * field that was never set.
 */
package com.selvovik.co.bean;

/**
 * A guarantor as the guarantor pickers show it: name, phone, relation, time and headshot.
 */
public class GuaranteeRelation {

    private String name;
    /**
     * Kept apart from phone_number. Nothing in this class joins the two into one number.
     */
    private String country_code;
    private String phone_number;
    private String relation_name;
    private String create_time;
    /**
     * Held as a plain string. This class does no loading or checking of the picture.
     */
    private String headshot;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHeadshot() {
        return headshot;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }
}
