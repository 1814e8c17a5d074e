package com.selvovik.co.bean;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/**
 * A title a supplementary item of a request may have (the "title_list" of
 * officer.get.member.attachment.list.php), filled by Gson.
 */
public class ExtendAttachmentTitleListBean implements ISelectItem, Serializable {

    private String uid;
    private String title_name;

    @Override
    public String getName() {
        return title_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
