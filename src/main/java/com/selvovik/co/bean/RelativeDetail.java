/*
 * Holds one guarantee relative's form. Gson fills every field from the detail reply, and the
 * setters then change the personal and relation fields in place before their values are posted
 * back. The id, the four address ids, the address group, the street and the house number have no
 * setters, so they keep the values that were read.
 */
package com.selvovik.co.bean;

/**
 * The details of a guarantee relative, the "relative_detail" of co/member.relative.detail.info.php,
 * filled by Gson; its keys are the ones editGuaranteeRelativeInformation posts.
 */
public class RelativeDetail {

    private String uid;
    /**
     * The relation's type, name and name code are three separate strings. Each setter changes only
     * one of them, and nothing here keeps them in step, so a caller choosing a new relation must
     * set all three.
     */
    private String relation_type;
    private String relation_name;
    private String relation_name_code;
    /**
     * This field is read through getSortIndex but written through setSort_index. Gson matches the
     * field name, not the accessor names, to the reply's key, so renaming the field breaks reading
     * it.
     */
    private String sort_index;
    private String name;
    private String gender;
    private String civil_status;
    private String country_code;
    private String phone_number;
    private String headshot;
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String address_group;
    private String street;
    private String house_number;

    public String getUid() {
        return uid;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public String getRelation_name_code() {
        return relation_name_code;
    }

    public String getSortIndex() {
        return sort_index;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getCivil_status() {
        return civil_status;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getHeadshot() {
        return headshot;
    }

    /**
     * The four address level ids, posted as id1 to id4.
     */
    public String getId_address1() {
        return id1;
    }

    public String getId_address2() {
        return id2;
    }

    public String getId_address3() {
        return id3;
    }

    public String getId_address4() {
        return id4;
    }

    public String getAddress_group() {
        return address_group;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse_number() {
        return house_number;
    }

    /**
     * Each setter stores its argument as is, with no null or empty check, so setting null here
     * replaces the value that was read from the reply.
     */
    public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public void setRelation_name_code(String relation_name_code) {
        this.relation_name_code = relation_name_code;
    }

    public void setSort_index(String sort_index) {
        this.sort_index = sort_index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCivil_status(String civil_status) {
        this.civil_status = civil_status;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setHeadshot(String headshot) {
        this.headshot = headshot;
    }
}
