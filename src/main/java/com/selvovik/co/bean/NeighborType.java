package com.selvovik.co.bean;

import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/**
 * A respondent type of a social survey, from the system data: its code and its name.
 */
public class NeighborType implements ISelectItem, Serializable {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The type code is the value a survey keeps.
     */
    @Override
    public String getValue() {
        return type;
    }
}
