package com.selvovik.co.bean;

import com.selvovik.co.widget.editor.ISelectItem;

/**
 * One credit officer of get.co.list.php, as getCoList and getStaffList hand it to the write-off
 * search screens (read by Gson); a choice of the search's officer list.
 */
public class CoListBean implements ISelectItem {

    private String uid;
    private String user_name;

    @Override
    public String getName() {
        return user_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
