package com.selvovik.co.bean;

import com.selvovik.co.widget.editor.ISelectItem;

/**
 * An interest/fee code (ifc) a credit request's fees can be of, from ifc_list; as a choice, its
 * name stands for its uid.
 */
public class FeeType implements ISelectItem {

    private String uid;
    private String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
