/*
 * Holds one supporting task for display: Gson fills each field from the JSON key of the same name,
 * every value stays a String, and missing keys read back as null.
 */
package com.selvovik.co.bean.task;

/**
 * One supporting task as check.support.task.detail.params.php answers it (read by Gson): what it
 * is about (client, contract, asset), who asks and who gives the support, and what is to be done
 * by when.
 */
public class SupportingTaskDetailParamsBean {

    /**
     * support_id, task_sn, the type and state names, both branch names, client_name and
     * create_time are read under the same keys as in SupportingTaskItem, so a list row and its
     * detail line up field for field.
     */
    private String support_id;
    private String task_sn;
    private String task_type;
    private String task_type_name;
    private String state_name;
    private String main_branch_name;
    private String branch_name;
    private String officer_name;
    private String member_id;
    private String client_name;
    private String client_phone;
    private String contract_id;
    private String contract_sn;
    private String asset_id;
    private String asset_name;
    private String task_content;
    /**
     * The deadline and creation time stay as the server's date text; nothing here parses or
     * compares them, so any check against the current date must parse them first.
     */
    private String deadline;
    private String create_time;

    public String getSupport_id() {
        return support_id;
    }

    public String getTask_sn() {
        return task_sn;
    }

    public String getTask_type_name() {
        return task_type_name;
    }

    public String getState_name() {
        return state_name;
    }

    public String getMain_branch_name() {
        return main_branch_name;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getOfficer_name() {
        return officer_name;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getClient_phone() {
        return client_phone;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getTask_content() {
        return task_content;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getCreate_time() {
        return create_time;
    }
}
