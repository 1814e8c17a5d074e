package com.selvovik.co.bean;

import java.util.List;

/**
 * The fingerprints collected for a member or a guarantor: the inner "data" of
 * get.member.collect.fingerprint.by.co.php and its relative twin.
 */
public class FingerprintBean {

    private String creator_name;
    private String create_time;
    private List<ImageListBean> image_list;

    public String getCreator_name() {
        return creator_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    /**
     * One fingerprint image of "image_list".
     */
    public static class ImageListBean {

        private String uid;
        private String image_url;

        public String getUid() {
            return uid;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
