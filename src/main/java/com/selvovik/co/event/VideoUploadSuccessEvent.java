package com.selvovik.co.event;

/**
 * Posted on EventBus when a chosen video and its cover have been uploaded: the video's id and
 * address, its cover's address and its source (0 recorded with the camera, 1 picked from the
 * phone). The video screens add it to their list when it arrives.
 */
public class VideoUploadSuccessEvent {

    private final String videoId;
    private final String videoURL;
    private final String coverURL;
    private final int source;

    public VideoUploadSuccessEvent(String videoId, String videoURL, String coverURL, int source) {
        this.videoId = videoId;
        this.videoURL = videoURL;
        this.coverURL = coverURL;
        this.source = source;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public int getSource() {
        return source;
    }
}
