package com.selvovik.co.bean.task;

/**
 * What opening one supporting task needs, from check.support.task.detail.params.php (read by
 * Gson).
 */
public class SupportingTaskDetailParamsBean {

    private String support_id;
    private String task_type;
    private String member_id;
    private String contract_id;
    private String asset_id;
}
