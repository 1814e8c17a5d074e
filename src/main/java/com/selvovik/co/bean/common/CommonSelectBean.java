/*
 * Holds one choice as a key and title pair; through ISelectItem its title serves as the name and
 * its key as the value.
 */
package com.selvovik.co.bean.common;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/**
 * A choice of a filter or a form: its key and its title.
 */
public class CommonSelectBean implements ISelectItem, Serializable {

    private String item_key;
    private String item_title;

    public String getItem_key() {
        return item_key;
    }

    public void setItem_key(String item_key) {
        this.item_key = item_key;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    @Override
    public String getName() {
        return item_title;
    }

    /**
     * Returns item_key, so code reading the ISelectItem value gets the key, never the title.
     */
    @Override
    public String getValue() {
        return item_key;
    }
}
