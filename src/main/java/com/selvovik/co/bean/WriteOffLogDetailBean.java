package com.selvovik.co.bean;

import java.util.List;

/**
 * One write-off trace log, as get.write.off.contract.log.detail.php (and the old-write-off
 * twin) answers it, and as a row of the log history (read by Gson): why the member is late,
 * whether and what the member promised to pay, how likely the money comes, where the officer was
 * and the pictures taken.
 */
public class WriteOffLogDetailBean {

    private String log_id;
    private String reason_late;
    /**
     * "1" when the member promised to pay, "0" when not.
     */
    private String promise;
    private String promise_paid_amount;
    private String promise_paid_date;
    /**
     * One of the possibilities WriteOffAddLogActivity offers ("1" high, "2" medium, "3" low).
     */
    private String possibility;
    private String remark;
    private String coord_x;
    private String coord_y;
    private String currency;
    private String officer_name;
    private String create_time;
    private List<ImageListBean> image_list;

    public String getLog_id() {
        return log_id;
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

    public String getPossibility() {
        return possibility;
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

    public String getCurrency() {
        return currency;
    }

    public String getOfficer_name() {
        return officer_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }
}
