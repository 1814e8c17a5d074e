/*
 * Fields fall into three groups: the form's choices, the scheme and the log. Any group the answer
 * leaves out stays null, so a screen must check before reading a list. Gson maps each field to the
 * JSON key of the same name, and with only getters nothing changes the bean after parsing.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * One falling-due trace log, as get.check.falling.due.trace.log.detail.php answers it, and a row of
 * the log history. The detail call also gives what the add-log form offers (asked with no log id,
 * it gives only these): the log types, the people who may be contacted about the scheme (the
 * client, the guarantors, someone else), the payment states and the contact results.
 */
public class FallingDueLogBean {

    /**
     * One person the officer may have contacted: the client, a guarantor, or "other" (relation_id
     * "0"), whose name the officer types.
     */
    public static class Relation implements ISelectItem {

        /**
         * The four keys of one relation row; through getName and getValue below, a selector shows
         * relation_name and yields relation_id.
         */
        private String relation_id;
        private String relation_type;
        private String relation_name;
        private String phone_number;

        public String getRelation_id() {
            return relation_id;
        }

        public String getRelation_type() {
            return relation_type;
        }

        public String getRelation_name() {
            return relation_name;
        }

        public String getPhone_number() {
            return phone_number;
        }

        /**
         * ISelectItem's label for the selector; it is null if the row came without relation_name.
         */
        @Override
        public String getName() {
            return relation_name;
        }

        /**
         * ISelectItem's value: picking a relation yields its relation_id, the same kind of id the
         * log keeps in its own relation_id field.
         */
        @Override
        public String getValue() {
            return relation_id;
        }
    }

    // what the form offers
    private List<DownSelectBean> type_list;
    /**
     * Typed as Relation, not DownSelectBean like the other three lists, because each row also
     * carries the relation type and a phone number.
     */
    private List<Relation> relation_list;
    private List<DownSelectBean> status_list;
    private List<DownSelectBean> result_list;

    // the scheme
    private String scheme_id;
    /**
     * The scheme this log belongs to; scheme_id is the same id a FallingDueBean holds in uid, per
     * that class's comment.
     */
    private String member_id;
    private String contract_sn;
    private String display_name;

    // the log
    private String uid;
    private String state;
    private String state_title;
    /**
     * The contacted person as the log stored it, under the same relation_id, type and name keys as
     * a Relation row.
     */
    private String relation_id;
    private String relation_type;
    private String relation_name;
    private String relation_phone;
    private String input_phone_number;
    private String reason_late;
    private String promise;
    private String promise_paid_amount;
    private String promise_paid_date;
    private String remark;
    /**
     * Coordinates stay strings as sent and must be parsed before any numeric use; each is null
     * when its key is absent.
     */
    private String coord_x;
    private String coord_y;
    private String possibility;
    /**
     * Ids and titles arrive in pairs, so a screen can show the title without looking the id up in
     * status_list or result_list.
     */
    private String status_id;
    private String status_title;
    private String result_id;
    private String result_title;
    private List<ImageListBean> image_list;
    private List<String> attachment_files;
    /**
     * Participants use OfficerBean here, so each entry has uid, user_code, user_name,
     * user_position and branch_id keys rather than JoinUserBean's user_id and user_name.
     */
    private List<OfficerBean> join_user_list;
    private String creator_name;
    private String create_time;

    public List<DownSelectBean> getType_list() {
        return type_list;
    }

    public List<Relation> getRelation_list() {
        return relation_list;
    }

    public List<DownSelectBean> getStatus_list() {
        return status_list;
    }

    public List<DownSelectBean> getResult_list() {
        return result_list;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getUid() {
        return uid;
    }

    public String getState() {
        return state;
    }

    public String getState_title() {
        return state_title;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public String getRelation_phone() {
        return relation_phone;
    }

    public String getInput_phone_number() {
        return input_phone_number;
    }

    public String getReason_late() {
        return reason_late;
    }

    public String getPromise() {
        return promise;
    }

    public String getPromise_paid_amount() {
        return promise_paid_amount;
    }

    public String getPromise_paid_date() {
        return promise_paid_date;
    }

    public String getRemark() {
        return remark;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public String getPossibility() {
        return possibility;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getResult_id() {
        return result_id;
    }

    public String getResult_title() {
        return result_title;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<String> getAttachment_files() {
        return attachment_files;
    }

    public List<OfficerBean> getJoin_user_list() {
        return join_user_list;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
