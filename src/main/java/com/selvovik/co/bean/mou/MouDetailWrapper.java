package com.selvovik.co.bean.mou;

import java.util.List;

/**
 * The detail of one MOU contract, from get.mou.detail.php: the MOU (mou_info), the contract
 * (contract_info), whether it is the MOU's current contract, its members and its attachments.
 */
public class MouDetailWrapper {

    private MouInfo mou_info;
    private MouContractInfoBean contract_info;
    private boolean is_current;
    private List<MemberBean> member_list;
    private List<MouAttachmentBean> attachment_list;

    public MouInfo getMou_info() {
        return mou_info;
    }

    public MouContractInfoBean getContract_info() {
        return contract_info;
    }

    public boolean isIs_current() {
        return is_current;
    }

    public List<MemberBean> getMember_list() {
        return member_list;
    }

    public List<MouAttachmentBean> getAttachment_list() {
        return attachment_list;
    }

    /**
     * The MOU itself: its logo, reference and client (the primary member).
     */
    public static class MouInfo {
        private String uid;
        private String mou_logo;
        private String obj_guid;
        private String primary_member_id;
        private String client_name;

        public String getUid() {
            return uid;
        }

        public String getMou_logo() {
            return mou_logo;
        }

        public String getObj_guid() {
            return obj_guid;
        }

        public String getPrimary_member_id() {
            return primary_member_id;
        }

        public String getClient_name() {
            return client_name;
        }
    }

    /**
     * A member linked to the contract.
     */
    public static class MemberBean {
        private String uid;
        private String member_id;
        private String client_name;
        private String type;
        private String relation_name_code;

        public String getUid() {
            return uid;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getType() {
            return type;
        }

        public String getRelation_name_code() {
            return relation_name_code;
        }
    }
}
