package com.selvovik.co.bean;

import java.util.List;

/**
 * One earlier version of a member's personal cert (get.member.cert.history.php), with its images.
 */
public class PersonalFileHistory {

    private List<ImageListBean> image_list;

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
