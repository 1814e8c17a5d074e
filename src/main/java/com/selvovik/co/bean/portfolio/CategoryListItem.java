package com.selvovik.co.bean.portfolio;

import com.selvovik.co.widget.editor.ISelectItem;

/**
 * One pms visit category (get.visit.category.list.php): what a visit found, several of which a
 * visit result may name.
 */
public class CategoryListItem implements ISelectItem {

    private String uid;
    private String category_name;

    public String getUid() {
        return uid;
    }

    public String getCategory_name() {
        return category_name;
    }

    @Override
    public String getName() {
        return category_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
