package com.selvovik.co.video.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for TXUGCPublish, the uploader of Tencent Cloud's short-video SDK (not served by a
 * registry), which sends a video and its cover to Tencent's video service with a signature from
 * the bank's server. Here the video service is the bank server's stand-in: publishVideo posts the
 * signature, the video and its cover (when there is one) in one multipart upload to its
 * upload.video.php. The listener is told on the main thread of the bytes sent and of the end:
 * retCode PUBLISH_RESULT_OK with the video's id and the addresses of the video and its cover, the
 * server's code when it refuses (PUBLISH_RESULT_UPLOAD_REQUEST_FAILED for a signature that has
 * expired or is unknown), PUBLISH_RESULT_UPLOAD_VIDEO_FAILED when the upload broke off, or
 * PUBLISH_RESULT_PUBLISH_PREPARE_ERROR when there is no video file to send.
 */
public class TXUGCPublish {

    private static final String URL_UPLOAD_VIDEO = "https://vod.example/microbank/api/v3/common/upload.video.php";

    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;
    private boolean mPublishing;
    private boolean mCancelled;

    private final String mCustomKey;

    /**
     * @param customKey the app's key for the video service, sent with the upload
     */
    public TXUGCPublish(Context context, String customKey) {
        mCustomKey = customKey;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        mListener = listener;
    }

    /**
     * Starts the upload: 0 when it started (its end reaches the listener), -1 while an earlier
     * one still runs, PUBLISH_RESULT_PUBLISH_PREPARE_ERROR when there is no video file (told to
     * the listener as well).
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (mPublishing) {
            return -1;
        }
        File video = param == null || TextUtils.isEmpty(param.videoPath) ? null : new File(param.videoPath);
        if (video == null || !video.isFile()) {
            complete(result(TXUGCPublishTypeDef.PUBLISH_RESULT_PUBLISH_PREPARE_ERROR, "The video file does not exist"));
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PUBLISH_PREPARE_ERROR;
        }
        RequestParams params = new RequestParams();
        params.put("signature", param.signature == null ? "" : param.signature);
        params.put("custom_key", mCustomKey == null ? "" : mCustomKey);
        try {
            params.put("video", video);
            if (!TextUtils.isEmpty(param.coverPath) && new File(param.coverPath).isFile()) {
                params.put("cover", new File(param.coverPath));
            }
        } catch (FileNotFoundException e) {
            complete(result(TXUGCPublishTypeDef.PUBLISH_RESULT_PUBLISH_PREPARE_ERROR, "The video file can't be read"));
            return TXUGCPublishTypeDef.PUBLISH_RESULT_PUBLISH_PREPARE_ERROR;
        }
        mPublishing = true;
        mCancelled = false;
        HttpUtils.uploadFile(URL_UPLOAD_VIDEO, params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                mPublishing = false;
                if (!mCancelled) {
                    deliver(answer(code, data));
                }
            }

            @Override
            public void onProgress(long currentLength, long countLength) {
                if (!mCancelled && mListener != null && countLength > 0) {
                    mListener.onPublishProgress(Math.min(currentLength, countLength), countLength);
                }
            }
        });
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    /**
     * Stops reporting the running upload; its end reaches no listener.
     */
    public void canclePublish() {
        mCancelled = true;
        mPublishing = false;
    }

    private static TXUGCPublishTypeDef.TXPublishResult answer(int code, ResponseData data) {
        if (code != 200 || data == null) {
            return result(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_VIDEO_FAILED, "The video could not be sent");
        }
        if (!data.getSTS()) {
            return result(data.getCODE(), data.getMSG());
        }
        try {
            JSONObject uploaded = new JSONObject(data.getDATA());
            TXUGCPublishTypeDef.TXPublishResult result = result(TXUGCPublishTypeDef.PUBLISH_RESULT_OK, "success");
            result.videoId = uploaded.optString("video_id");
            result.videoURL = uploaded.optString("video_url");
            result.coverURL = uploaded.optString("cover_url");
            return result;
        } catch (Exception e) {
            return result(TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_RESPONSE_ERROR, "The video service's answer can't be read");
        }
    }

    private static TXUGCPublishTypeDef.TXPublishResult result(int code, String message) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = code;
        result.descMsg = message;
        return result;
    }

    private void complete(final TXUGCPublishTypeDef.TXPublishResult result) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(result));
    }

    private void deliver(TXUGCPublishTypeDef.TXPublishResult result) {
        if (mListener != null) {
            mListener.onPublishComplete(result);
        }
    }
}
