package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * A guarantee relative of a member, an entry of the "relative_list" of
 * co/member.relative.get.list.v3.php (and of the credit request page), filled by Gson; the
 * selection screen gets a list of them as a Serializable extra.
 */
public class GuaranteeRelativeV2 implements Serializable {

    private String uid;
    private String relative_id;
    private String request_id;
    private String name;
    private String country_code;
    private String phone_number;
    private String relation_name;
    private String headshot;
    private String create_time;

    public String getUid() {
        return uid;
    }

    public String getRelative_id() {
        return relative_id;
    }

    /**
     * The credit request the relative is chosen for; null or another id when not chosen.
     */
    public String getRequest_id() {
        return request_id;
    }

    /**
     * Marks the relative as chosen for that credit request.
     */
    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    /**
     * The row data the selection adapter shows: name, phone, relation, time and headshot, copied
     * into a new GuaranteeRelation.
     */
    public GuaranteeRelation changeToGuaranteeRelation() {
        GuaranteeRelation relation = new GuaranteeRelation();
        relation.setName(name);
        relation.setCountry_code(country_code);
        relation.setPhone_number(phone_number);
        relation.setRelation_name(relation_name);
        relation.setCreate_time(create_time);
        relation.setHeadshot(headshot);
        return relation;
    }
}
