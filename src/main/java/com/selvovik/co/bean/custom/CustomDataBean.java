package com.selvovik.co.bean.custom;

import java.io.Serializable;
import java.util.List;

/**
 * One custom code field of a contract, a member, a fee setting or a task's log: its code and name,
 * the kind of value it takes (TYPE_TEXT, TYPE_NUMBER, TYPE_DATE or TYPE_SELECT, one of option_list),
 * whether it must be filled, and its value.
 */
public class CustomDataBean implements Serializable {

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_NUMBER = "number";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_SELECT = "select";

    private String code_id;
    private String code_name;
    private String code_type;
    private String code_value;
    private List<String> option_list;
    private int is_required;

    public String getCode_id() {
        return code_id;
    }

    public String getCode_name() {
        return code_name;
    }

    /**
     * The kind of value, TYPE_TEXT when the server gives none.
     */
    public String getCode_type() {
        return code_type == null || code_type.isEmpty() ? TYPE_TEXT : code_type;
    }

    public String getCode_value() {
        return code_value;
    }

    public void setCode_value(String code_value) {
        this.code_value = code_value;
    }

    /**
     * The values a TYPE_SELECT field may take.
     */
    public List<String> getOption_list() {
        return option_list;
    }

    public int getIs_required() {
        return is_required;
    }

    public boolean isRequired() {
        return is_required == 1;
    }
}
