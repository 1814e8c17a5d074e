package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.common.CommonSelectBean;

import java.util.List;

/**
 * Data of the MOU member add/edit page: types and relations to choose from, the members not to
 * offer again, the saved link (info) and the last one entered (last_info).
 */
public class MouMemberEditWrapper {

    private String no_need_member_str;
    private List<CommonSelectBean> type_list;
    private List<CommonSelectBean> guarantee_list;
    private InfoBean info;
    private InfoBean last_info;

    public String getNo_need_member_str() {
        return no_need_member_str;
    }

    public List<CommonSelectBean> getType_list() {
        return type_list;
    }

    public List<CommonSelectBean> getGuarantee_list() {
        return guarantee_list;
    }

    public InfoBean getInfo() {
        return info;
    }

    public InfoBean getLast_info() {
        return last_info;
    }

    /**
     * The values of one member's link to an MOU contract.
     */
    public static class InfoBean {

        private String member_id;
        private String client_name;
        private String type;
        private String relation_name_code;
        private String sort;

        public String getMember_id() {
            return member_id;
        }

        public String getClient_name() {
            return client_name;
        }

        /**
         * A numeric text such as "2" or "2.0".
         */
        public String getType() {
            return type;
        }

        public String getRelation_name_code() {
            return relation_name_code;
        }

        public String getSort() {
            return sort;
        }
    }
}
