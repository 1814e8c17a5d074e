package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * The DATA of officer.get.member.attachment.list.php: a member's supplementary items, their total
 * and the custom code fields for a new one.
 */
public class ExtendAttachmentDataBean {

    private String total_income;
    private List<CustomDataBean> custom_code_list;

    public String getTotal_income() {
        return total_income;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }
}
