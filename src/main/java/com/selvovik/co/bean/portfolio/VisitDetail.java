package com.selvovik.co.bean.portfolio;

import com.selvovik.co.bean.ImageListBean;

import java.util.List;

/**
 * One pms visit record, as get.visit.record.detail.php answers it: the alert it answers, the
 * institution the client went to, the result, the client's reason, the visit's day, its categories
 * (ids and names, comma separated), remark and photos, and who wrote it when.
 */
public class VisitDetail {

    private String uid;
    private String alert_id;
    private String alert_data_id;
    private String display_name;
    private String hit_by;
    private String query_status;
    private String institution_id;
    private String institution_name;
    private String result_state;
    private String client_reason;
    private String remark;
    private String visit_date;
    private String visit_categorys;
    private String category_names;
    private List<ImageListBean> visit_images;
    private String officer_name;
    private String update_time;

    public String getUid() {
        return uid;
    }

    public String getAlert_id() {
        return alert_id;
    }

    public String getAlert_data_id() {
        return alert_data_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getHit_by() {
        return hit_by;
    }

    public String getQuery_status() {
        return query_status;
    }

    public String getInstitution_id() {
        return institution_id;
    }

    public String getInstitution_name() {
        return institution_name;
    }

    public String getResult_state() {
        return result_state;
    }

    public String getClient_reason() {
        return client_reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getVisit_date() {
        return visit_date;
    }

    public String getVisit_categorys() {
        return visit_categorys;
    }

    public String getCategory_names() {
        return category_names;
    }

    public List<ImageListBean> getVisit_images() {
        return visit_images;
    }

    public String getOfficer_name() {
        return officer_name;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
