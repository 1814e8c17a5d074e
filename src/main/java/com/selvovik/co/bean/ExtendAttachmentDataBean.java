package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.List;

/**
 * The DATA of officer.get.member.attachment.list.php: a member's supplementary items of a request,
 * their total income, the titles an item may have and the custom code fields for a new one.
 */
public class ExtendAttachmentDataBean {

    private String total_income;
    private List<ExtendAttachment> list;
    private List<ExtendAttachmentTitleListBean> title_list;
    private List<CustomDataBean> custom_code_list;

    public String getTotal_income() {
        return total_income;
    }

    public List<ExtendAttachment> getList() {
        return list;
    }

    public List<ExtendAttachmentTitleListBean> getTitle_list() {
        return title_list;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }
}
