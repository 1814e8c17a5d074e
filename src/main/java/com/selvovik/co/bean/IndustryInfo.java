package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * One field of an asset type's survey (an entry of survey_info's industry_json): its key, its
 * label and the answer being edited.
 */
public class IndustryInfo implements Serializable {

    private String key;
    private String name;
    private String edit;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getEdit() {
        return edit == null ? "" : edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }
}
