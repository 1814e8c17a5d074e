package com.selvovik.co.bean.mou;

import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * Data of the MOU fee add/edit page: the fee types, currencies and amount types to choose from,
 * the saved fee and the last fee entered.
 */
public class MouFeeEditWrapper {

    private List<UpfrontFeeBean> upfront_fee_list;
    private List<String> allow_currency;
    private List<CommonSelectBean> amount_type_list;
    private IfcInfoBean member_credit_request_ifc_info;
    private IfcInfoBean last_member_credit_request_ifc_info;

    public List<UpfrontFeeBean> getUpfront_fee_list() {
        return upfront_fee_list;
    }

    public List<String> getAllow_currency() {
        return allow_currency;
    }

    public List<CommonSelectBean> getAmount_type_list() {
        return amount_type_list;
    }

    public IfcInfoBean getMember_credit_request_ifc_info() {
        return member_credit_request_ifc_info;
    }

    public IfcInfoBean getLast_member_credit_request_ifc_info() {
        return last_member_credit_request_ifc_info;
    }

    /**
     * A fee type that can be chosen; its uid is the ifc_id a fee is saved with.
     */
    public static class UpfrontFeeBean implements ISelectItem {

        private String uid;
        private String name;

        public String getUid() {
            return uid;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getValue() {
            return uid;
        }
    }

    /**
     * The values of one fee of an MOU contract.
     */
    public static class IfcInfoBean {

        private String ifc_id;
        private String currency;
        private String amount;
        private int amount_type;
        private String remark;

        public String getIfc_id() {
            return ifc_id;
        }

        public String getCurrency() {
            return currency;
        }

        public String getAmount() {
            return amount;
        }

        public int getAmount_type() {
            return amount_type;
        }

        public String getRemark() {
            return remark;
        }
    }
}
