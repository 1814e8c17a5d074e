package com.selvovik.co.bean;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;
import java.util.List;

/**
 * A plain drop-down choice from the system data: a name and its value.
 */
public class DownSelectBean implements ISelectItem, Serializable {

    private String name;
    private String value;
    /**
     * The choices under this one (a purpose type's sub purposes...), if it has any.
     */
    private List<DownSelectBean> sub_list;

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

    public List<DownSelectBean> getSub_list() {
        return sub_list;
    }
}
