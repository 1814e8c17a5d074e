package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One member of a client's family (family_members of the family survey, or
 * get.family.member.detail.info.php).
 */
public class FamilyMembersBean implements Serializable {

    private String uid;
    private String name;
    private String gender;
    private String birthday;
    private String relation_type;
    /**
     * The member's photos (the detail call only).
     */
    private List<ImageListBean> image_list;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }
}
