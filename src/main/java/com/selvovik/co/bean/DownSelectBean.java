package com.selvovik.co.bean;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/**
 * A plain drop-down choice from the system data: a name and its value.
 */
public class DownSelectBean implements ISelectItem, Serializable {

    private String name;
    private String value;

    public DownSelectBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
