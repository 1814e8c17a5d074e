package com.selvovik.co.bean.task;

/**
 * One titled value of a vehicle-tracking record (read by Gson): an extra field of the asset (its
 * engine number, frame number, colour...) as the add-log config and a log's detail list them.
 */
public class VehicleTrackingFieldBean {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
