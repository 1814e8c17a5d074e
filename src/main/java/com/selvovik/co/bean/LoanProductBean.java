package com.selvovik.co.bean;

import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A loan product (member category) a client can apply for, main or slave; a drop-down choice
 * whose value is its member_category_id.
 */
public class LoanProductBean implements ISelectItem {

    private String member_category_id;
    private String category_name;

    @Override
    public String getName() {
        return category_name;
    }

    @Override
    public String getValue() {
        return member_category_id;
    }
}
