package com.selvovik.co.bean;

/**
 * One video of a record (co.video.list.php); uid "-1" marks a video uploaded on the phone and not
 * yet saved.
 */
public class VideoListBean {

    private String uid;
    private String video_id;
    private String video_image;
    private String video_url;
    /**
     * 0 recorded with the camera, 1 picked from the phone.
     */
    private int video_source;

    public String getUid() {
        return uid;
    }

    public String getVideo_id() {
        return video_id;
    }

    public String getVideo_image() {
        return video_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getVideo_source() {
        return video_source;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideo_source(int video_source) {
        this.video_source = video_source;
    }
}
