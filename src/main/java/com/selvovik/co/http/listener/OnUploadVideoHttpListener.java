package com.selvovik.co.http.listener;

/**
 * How an upload of a video with its cover (HttpTencentYunUtil) goes: its progress, its end with
 * the video's id and the addresses of the video and its cover, an error of the upload itself
 * (its result code and description), or a failed request for the upload's signature.
 */
public interface OnUploadVideoHttpListener {

    void onPublishComplete(String videoId, String videoUrl, String coverUrl);

    void onPublishProgress(long uploadBytes, long totalBytes);

    void onPublishError(int retCode, String descMsg);

    void onFailed(int errorCode, String msg);
}
