package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * A supplementary item of a member's request (the "list" of officer.get.member.attachment.list.php):
 * its title, type (TYPE_INCOME, TYPE_EXPENSE, TYPE_DOCUMENT: no amount), the relative it concerns,
 * the amount, remark, the custom code fields with their values, its files and photos.
 */
public class ExtendAttachment implements Serializable {

    public static final int TYPE_INCOME = 1;
    public static final int TYPE_EXPENSE = 2;
    public static final int TYPE_DOCUMENT = 3;

    private String uid;
    private String request_id;
    private String title_id;
    private String title_name;
    private int ext_type;
    private String relative_id;
    private String relative_name;
    private String ext_amount;
    private String remark;
    private List<CustomDataBean> custom_code_list;
    private List<Attachment> attachment_list;
    private List<ImageListBean> image_list;

    /**
     * One file of the item: its path on the file server (the name follows the server's uid).
     */
    public static class Attachment implements Serializable {
        private String attachment_file;

        public String getAttachment_file() {
            return attachment_file;
        }
    }

    public String getUid() {
        return uid;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getTitle_id() {
        return title_id;
    }

    public String getTitle_name() {
        return title_name;
    }

    public int getExt_type() {
        return ext_type;
    }

    public String getRelative_id() {
        return relative_id;
    }

    public String getRelative_name() {
        return relative_name;
    }

    public String getExt_amount() {
        return ext_amount;
    }

    public String getRemark() {
        return remark;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }

    public List<Attachment> getAttachment_list() {
        return attachment_list;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }
}
