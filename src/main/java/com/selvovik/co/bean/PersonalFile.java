package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One personal (or guarantor) cert file: its type, the member's result for it, and the input
 * fields and image slots its form has.
 */
public class PersonalFile implements Serializable {

    private int type;
    private String type_name;
    /**
     * The member's result for this cert; -10 when nothing has been submitted yet.
     */
    private int member_cert_result;
    private List<InputFieldListBean> input_field_list;
    private List<UploadImageListBean> upload_image_list;
    /**
     * When and by whom the record on file was uploaded, the bank's remark on it and when it
     * expires (empty while there is none).
     */
    private String upload_time;
    private String operator_name;
    private String remark;
    private String cert_expire_time;

    public int getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public int getMember_cert_result() {
        return member_cert_result;
    }

    public List<InputFieldListBean> getInput_field_list() {
        return input_field_list;
    }

    public List<UploadImageListBean> getUpload_image_list() {
        return upload_image_list;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getCert_expire_time() {
        return cert_expire_time;
    }

    /**
     * One input field of the cert, with the value the officer gives it (uploadStr), sent under the
     * field's name.
     */
    public static class InputFieldListBean implements Serializable {

        private String field_name;
        private String field_label;
        /**
         * "select" (one of select_list), "value" (a number) or "input" (text).
         */
        private String field_type;
        private List<DownSelectBean> select_list;
        /**
         * The value on file, shown until the officer gives another.
         */
        private String field_value;
        /**
         * 1 when the field must be filled.
         */
        private int is_required;
        private String uploadStr;

        public String getField_name() {
            return field_name;
        }

        public String getField_label() {
            return field_label;
        }

        public String getField_type() {
            return field_type;
        }

        public List<DownSelectBean> getSelect_list() {
            return select_list;
        }

        public int getIs_required() {
            return is_required;
        }

        /**
         * The value given, else the one on file.
         */
        public String getUploadStr() {
            return uploadStr != null ? uploadStr : field_value;
        }

        public void setUploadStr(String uploadStr) {
            this.uploadStr = uploadStr;
        }
    }

    /**
     * One image slot of the cert, keyed by its field name: its sample picture, the image already
     * on file (fill_image) and the picture put into it.
     */
    public static class UploadImageListBean extends UploadBean {

        private String field_name;
        private String field_label;
        private String sample_image;
        private String fill_image;
        /**
         * 1 when the slot must be filled.
         */
        private int is_required;

        public String getField_name() {
            return field_name;
        }

        public String getField_label() {
            return field_label;
        }

        public String getSample_image() {
            return sample_image;
        }

        public String getFill_image() {
            return fill_image;
        }

        public void setFill_image(String fill_image) {
            this.fill_image = fill_image;
        }

        public int getIs_required() {
            return is_required;
        }
    }
}
