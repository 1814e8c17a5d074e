package com.selvovik.co.bean;

import java.util.List;

/**
 * One loan follow-up log, the "detail_info" of get.loan.follow.up.log.detail.php: the contract, the
 * follow-up type, who was interviewed, the family, debt, collateral and income situations (each a
 * list of choice values joined by ",", with an "other" text), where it was made, the remark and
 * photos, and its state ("new" until it is sent for audit, then "pending", then "agree").
 */
public class FollowUpDetail {

    public static final String STATE_NEW = "new";

    private String uid;
    private String contract_sn;
    private String member_id;
    private String display_name;
    private String follow_up_type_id;
    private String interviewed_type;
    private String interviewer_name;
    private String family_situation_id;
    private String debt_situation_id;
    private String collateral_situation_id;
    private String income_situation_id;
    private String fs_other;
    private String ds_other;
    private String cs_other;
    private String inc_other;
    private String coord_x;
    private String coord_y;
    private String address_detail;
    private String remark;
    private List<ImageListBean> image_list;
    private String state;
    private String officer_name;
    private String create_time;

    public String getUid() {
        return uid;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getFollow_up_type_id() {
        return follow_up_type_id;
    }

    public String getInterviewed_type() {
        return interviewed_type;
    }

    public String getInterviewer_name() {
        return interviewer_name;
    }

    public String getFamily_situation_id() {
        return family_situation_id;
    }

    public String getDebt_situation_id() {
        return debt_situation_id;
    }

    public String getCollateral_situation_id() {
        return collateral_situation_id;
    }

    public String getIncome_situation_id() {
        return income_situation_id;
    }

    public String getFs_other() {
        return fs_other;
    }

    public String getDs_other() {
        return ds_other;
    }

    public String getCs_other() {
        return cs_other;
    }

    public String getInc_other() {
        return inc_other;
    }

    /**
     * The longitude, and getCoord_y the latitude, of where it was made.
     */
    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getRemark() {
        return remark;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public String getState() {
        return state;
    }

    public String getOfficer_name() {
        return officer_name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
