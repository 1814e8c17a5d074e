/*
 * Holds one dun log as read-only data: every field has only a getter, so values come only from
 * reading the server reply or from deserializing an Intent extra. Because the object travels
 * through Java serialization, each field, including the elements of its four lists, has to stay
 * serializable.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AttachmentBean;
import com.selvovik.co.bean.task.JoinUserBean;

import java.io.Serializable;
import java.util.List;

/**
 * One dun log of an overdue task, from get.overdue.dun.log.detail.php and the log lists; the log
 * history screen gets a list of them in an Intent.
 */
public class OverdueLogBean implements Serializable {

    private String uid;
    private String task_id;
    private String create_time;
    private String officer_name;
    private String reason_late;
    private String client_promise;
    /**
     * The amount and the date are kept as the server's strings; nothing here parses or checks
     * them.
     */
    private String promise_paid_amount;
    private String paid_date;
    private String dun_response;
    private String possibility;
    private String status_title;
    private String result_title;
    /**
     * The map point arrives as text, unlike the double coordinates of the other beans here, so a
     * caller must parse it before placing a marker and must cope with an empty or null string.
     */
    private String coord_x;
    private String coord_y;
    /**
     * Any of these lists is null when the reply leaves its key out, since nothing here replaces a
     * missing list with an empty one.
     */
    private List<ImageListBean> image_list;
    private List<CustomDataBean> custom_code_list;
    private List<AttachmentBean> attachment_list;
    private List<JoinUserBean> join_user_list;

    public String getUid() {
        return uid;
    }

    public String getTask_id() {
        return task_id;
    }

    /**
     * When the log was written, "yyyy-MM-dd HH:mm:ss".
     */
    public String getCreate_time() {
        return create_time;
    }

    public String getOfficer_name() {
        return officer_name;
    }

    public String getReason_late() {
        return reason_late;
    }

    public String getClient_promise() {
        return client_promise;
    }

    public String getPromise_paid_amount() {
        return promise_paid_amount;
    }

    public String getPaid_date() {
        return paid_date;
    }

    public String getDun_response() {
        return dun_response;
    }

    public String getPossibility() {
        return possibility;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getResult_title() {
        return result_title;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<CustomDataBean> getCustom_code_list() {
        return custom_code_list;
    }

    public List<AttachmentBean> getAttachment_list() {
        return attachment_list;
    }

    public List<JoinUserBean> getJoin_user_list() {
        return join_user_list;
    }
}
