package com.selvovik.co.bean;

/**
 * One cert image slot of an asset type (upload_image_list of the assets page list): its field name,
 * label, sample picture and whether it is required, with the picture put into it.
 */
public class AllAssUploadImageBean extends UploadBean {

    private String field_name;
    private String filed_label;
    private String sample_image;
    /**
     * 1 when the slot must be filled.
     */
    private int is_required;

    public String getField_name() {
        return field_name;
    }

    public String getFiled_label() {
        return filed_label;
    }

    public String getSample_image() {
        return sample_image;
    }

    public int getIs_required() {
        return is_required;
    }
}
