/*
 * A plain holder for a member's activation state: a list of check items, each with its audit
 * fields, and a certificate object holding a list of photos. It has no logic: nothing is checked
 * or defaulted, so each reference stays null until something sets it.
 */
package com.selvovik.co.bean;

import java.util.List;

/**
 * A member's activation state, from get.member.activate.list.state.php: the check items and the
 * ID-card certificate photos.
 */
public class ActivateBean {

    /**
     * Null until set; anyone iterating it has to check for that.
     */
    private List<ActivateListBean> activate_list;
    /**
     * Null until set, in which case getCert_info returns null and there are no photos to read.
     */
    private CertInfoBeam cert_info;

    public List<ActivateListBean> getActivate_list() {
        return activate_list;
    }

    public void setActivate_list(List<ActivateListBean> activate_list) {
        this.activate_list = activate_list;
    }

    public CertInfoBeam getCert_info() {
        return cert_info;
    }

    public void setCert_info(CertInfoBeam cert_info) {
        this.cert_info = cert_info;
    }

    /**
     * One check item of "activate_list" (login_account, avatar, id_card...) and its audit state.
     */
    public static class ActivateListBean {

        private String uid;
        private String check_item;
        private String member_id;
        /**
         * A primitive int, so an item whose state was never set reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        private int state;
        private String create_time;
        private String target_task_id;
        private String operator_id;
        private String operator_name;
        private String update_time;
        private String remark;

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Together with getState, one of only two getters in this class; the remaining fields have
         * setters and no getters here.
         */
        public String getCheck_item() {
            return check_item;
        }

        public void setCheck_item(String check_item) {
            this.check_item = check_item;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setTarget_task_id(String target_task_id) {
            this.target_task_id = target_task_id;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * The "cert_info" object: the member's ID-card photos.
     */
    public static class CertInfoBeam {

        /**
         * Has no setter in this class, so getImg_list returns null until the field is filled some
         * other way.
         */
        private List<ImgListBean> img_list;

        public List<ImgListBean> getImg_list() {
            return img_list;
        }

        /**
         * One photo of "img_list", keyed id_front, id_back or id_handheld.
         */
        public static class ImgListBean {

            /**
             * Nothing here checks the key against a set of allowed values; any string may be
             * stored.
             */
            private String image_key;
            private String image_url;

            public String getImage_key() {
                return image_key;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
