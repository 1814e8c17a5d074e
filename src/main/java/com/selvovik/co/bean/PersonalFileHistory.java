package com.selvovik.co.bean;

import java.util.List;

/**
 * One earlier version of a member's personal cert (get.member.cert.history.php), with its images.
 */
public class PersonalFileHistory {

    private String create_time;
    private String operator_name;
    private List<ImageListBean> image_list;

    public String getCreate_time() {
        return create_time;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    /**
     * One image of the cert version: its key, url and source (0 camera, 1 phone album).
     */
    public static class ImageListBean {

        private String image_key;
        private String image_url;
        private int image_source;

        public String getImage_key() {
            return image_key;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getImage_source() {
            return image_source;
        }
    }
}
