package com.selvovik.co.video.videoupload;

/**
 * The types of a video upload with TXUGCPublish: what to upload (TXPublishParam), how it ended
 * (TXPublishResult, retCode one of the PUBLISH_RESULT_ codes) and the listener told of its
 * progress and end.
 */
public class TXUGCPublishTypeDef {

    /** Uploaded. */
    public static final int PUBLISH_RESULT_OK = 0;
    /** The upload could not be prepared (no video file, or no signature). */
    public static final int PUBLISH_RESULT_PUBLISH_PREPARE_ERROR = 1000;
    /** The upload was refused, mostly because the signature has expired or is not valid. */
    public static final int PUBLISH_RESULT_UPLOAD_REQUEST_FAILED = 1001;
    /** The server's answer to the upload could not be read. */
    public static final int PUBLISH_RESULT_UPLOAD_RESPONSE_ERROR = 1002;
    /** The video file could not be sent. */
    public static final int PUBLISH_RESULT_UPLOAD_VIDEO_FAILED = 1003;
    /** The cover file could not be sent. */
    public static final int PUBLISH_RESULT_UPLOAD_COVER_FAILED = 1004;

    /**
     * A video to upload: the upload's signature from the server, the video file and its cover
     * picture (optional).
     */
    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String coverPath;
    }

    /**
     * How an upload ended: retCode and descMsg, and on success the video's id and the addresses
     * of the video and its cover.
     */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    /**
     * Told on the main thread of an upload's progress (bytes sent of all) and of its end.
     */
    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
