/*
 * Holds one row of a follow-up list and serves its five fields through IFollowUp, so list screens
 * can work with the interface alone. Each getter returns its field unchanged, or null when the
 * response omitted it.
 */
package com.selvovik.co.bean;

/**
 * One loan follow-up log in the "new", "pending" or "agree" list of get.loan.follow.up.log.list.php.
 */
public class FollowUp implements IFollowUp {

    private String uid;
    private String contract_sn;
    private String display_name;
    private String create_time;
    private String remark;

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getContract_sn() {
        return contract_sn;
    }

    @Override
    public String getDisplay_name() {
        return display_name;
    }

    @Override
    public String getCreate_time() {
        return create_time;
    }

    @Override
    public String getRemark() {
        return remark;
    }
}
