package com.selvovik.co.bean;

import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * One input field of an asset type (input_field_list of the assets page list), with the value the
 * officer gives it (uploadStr), sent under the field's name.
 */
public class AllAssInputFieldBean {

    private String field_name;
    private String field_label;
    /**
     * "select", "multiple_select", "date", "value" or "input".
     */
    private String field_type;
    private List<SelectListBean> select_list;
    private String value_type;
    private int is_required;
    private int is_search;
    private String uploadStr;

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_label() {
        return field_label;
    }

    public void setField_label(String field_label) {
        this.field_label = field_label;
    }

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public List<SelectListBean> getSelect_list() {
        return select_list;
    }

    public void setSelect_list(List<SelectListBean> select_list) {
        this.select_list = select_list;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }

    public void setIs_required(int is_required) {
        this.is_required = is_required;
    }

    public int getIs_search() {
        return is_search;
    }

    public void setIs_search(int is_search) {
        this.is_search = is_search;
    }

    public String getUploadStr() {
        return uploadStr;
    }

    public void setUploadStr(String uploadStr) {
        this.uploadStr = uploadStr;
    }

    /**
     * 1 when the field must be filled.
     */
    public int getIs_required() {
        return is_required;
    }

    /**
     * One choice of a select field's select_list.
     */
    public static class SelectListBean implements ISelectItem {

        private String name;
        private String value;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
