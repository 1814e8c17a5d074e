package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A member's place of residence, the "address_info" of officer.get.member.residence.place.php,
 * filled by Gson; it is handed to the house image screen as a Serializable extra.
 */
public class MemberResidence implements Serializable {

    private int uid;
    private String id1_text;
    private String id2_text;
    private String id3_text;
    private String id4_text;
    private String street;
    private String address_group;
    private String house_number;
    private String address_detail;
    private List<ImageListBean> image_list;

    public int getUid() {
        return uid;
    }

    public String getId1_text() {
        return id1_text;
    }

    public String getId2_text() {
        return id2_text;
    }

    public String getId3_text() {
        return id3_text;
    }

    public String getId4_text() {
        return id4_text;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress_group() {
        return address_group;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    /**
     * The house photos, the same image_list that editMemberResidenceImage posts; null when the
     * server sends none.
     */
    public List<ImageListBean> getAllImages() {
        return image_list;
    }
}
