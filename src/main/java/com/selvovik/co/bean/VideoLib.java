/*
 * Four String fields read through getters. uid has no setter, so only the video id, image and url
 * can be changed through this class.
 */
package com.selvovik.co.bean;

/**
 * One video of a member's video library (user.video.lib.get.list.php "videos").
 */
public class VideoLib {

    private String uid;
    /**
     * video_image and video_url are separate strings, and nothing here ties them to video_id or
     * checks that they are present.
     */
    private String video_id;
    private String video_image;
    private String video_url;

    public String getUid() {
        return uid;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }
}
