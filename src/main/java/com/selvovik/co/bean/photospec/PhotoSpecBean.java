package com.selvovik.co.bean.photospec;

/**
 * One required document (photo spec) of a client: its name, how many images are uploaded and
 * still missing, and who changed them last.
 */
public class PhotoSpecBean {

    private String spec_name;
    private int uploaded_image_count;
    private int remaining_image_count;
    private String last_update_operator_name;
    private String last_update_time;

    public String getSpec_name() {
        return spec_name;
    }

    public int getUploaded_image_count() {
        return uploaded_image_count;
    }

    public int getRemaining_image_count() {
        return remaining_image_count;
    }

    public String getLast_update_operator_name() {
        return last_update_operator_name;
    }

    public String getLast_update_time() {
        return last_update_time;
    }
}
