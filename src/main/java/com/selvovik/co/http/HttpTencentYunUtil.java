/*
 * Uploads a video and its cover through TXUGCPublish, first making sure an upload signature is
 * held in PreferenceUtil. startUploadVideo goes straight to transferTencentUploadVideo when a
 * signature is stored; otherwise it calls getSignatureRequest, which posts for a new one, saves it
 * and then starts the transfer. The transfer reads the signature back from preferences instead of
 * taking it as an argument, so saving must come first. Progress, completion and errors reach the
 * caller's OnUploadVideoHttpListener. A result code of 1001 on a stored signature goes back to
 * fetching a fresh signature and uploading again; on a fresh one it is reported as an error.
 */
package com.selvovik.co.http;

import android.content.Context;
import android.text.TextUtils;

import com.selvovik.co.R;
import com.selvovik.co.http.listener.OnUploadVideoHttpListener;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.video.videoupload.TXUGCPublish;
import com.selvovik.co.video.videoupload.TXUGCPublishTypeDef;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.UploadProgressDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HttpTencentYunUtil {
    private static String TAG = "HttpTencentYunUtil";

    // 使用腾讯云上传视频
    private static TXUGCPublish mVideoPublish;


    /**
     * 初始化视频上传到腾讯云的参数
     */
    public static void startUploadVideo(BaseActivity context, String videoPath, String coverPath, final OnUploadVideoHttpListener listener) {

        // An empty value or the literal text "null" counts as no signature, so a new one is
        // requested before any upload starts.
        String uploadVideoSignature = PreferenceUtil.getInstance().getUploadVideoSignature();
        Logger.d(TAG, "-----uploadVideoSignature----" + !TextUtils.isEmpty(uploadVideoSignature));

        // 看是否存有视频签名
        if (TextUtils.isEmpty(uploadVideoSignature) || "null".equalsIgnoreCase(uploadVideoSignature)) {
            // 请求视频上传的签名
            getSignatureRequest(context, videoPath, coverPath, listener);
        } else {

            // 直接上传
            transferTencentUploadVideo(context, videoPath, coverPath, listener, false);
        }
    }


    /**
     * 请求获取腾讯云上传视频需要的签名
     *
     * @param context
     * @param listener
     */
    private static void getSignatureRequest(final Context context, final String videoPath, final String coverPath, final OnUploadVideoHttpListener listener) {
        final LoadingDialog loadingDialog = new LoadingDialog(context, false);
        loadingDialog.show();

        // The map stays empty, so this request carries no officer id or token.
        Map<String, String> params = new HashMap<>();
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/common/get.tencent.video.client.upload.sign.php", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {

                // Only the HTTP code is checked; STS, CODE and MSG are logged but do not change
                // the path. Any other code skips saving and reports "Network request error" with
                // that code.
                if (resultCode == 200) {

                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----data----" + data.getCODE());
                    Logger.d(TAG, "-----data----" + data.getMSG());
                    Logger.d(TAG, "-----data----" + data.getSTS());


                    String dataJson = data.getDATA();

                    // Stays empty if DATA is not a JSON object or has no sign field, because
                    // optString gives "" for a missing key. The empty value is still saved, and
                    // the transfer still uses it.
                    String signature = "";
                    // 解析签名
                    if (JsonUtils.IsCanJsonObj(dataJson)) {
                        try {
                            JSONObject jsonObj = new JSONObject(dataJson);
                            signature = jsonObj.optString("sign");
                        } catch (Exception e) {
                            // 解析失败时使用空签名
                        }
                    }


                    // 保存上传视频的签名到本地
                    PreferenceUtil.getInstance().saveUploadVideoSignature(signature);

                    // Must come after the save above, since the transfer reads the signature from
                    // preferences.
                    transferTencentUploadVideo(context, videoPath, coverPath, listener, true);

                    loadingDialog.dismiss();
                } else {
                    listener.onFailed(resultCode, "Network request error");
                    loadingDialog.dismiss();
                }
            }


        });
    }


    /**
     * 上传视频到腾讯云
     *
     * @param context
     * @param videoPath
     * @param coverPath
     * @param listener
     * @param freshSignature whether the signature was just fetched, so a refusal is not retried
     */
    private static void transferTencentUploadVideo(final Context context, final String videoPath, final String coverPath, final OnUploadVideoHttpListener listener, final boolean freshSignature) {


        String message = context.getString(R.string.photos_uploading);
        // A new progress dialog is created for each transfer and dismissed in onPublishComplete.
        UploadProgressDialog dialog = new UploadProgressDialog(context, message, false);
        dialog.show();

        // A new publish client is made for every upload and kept in the static field so
        // cancleUploadVideo can reach it.
        mVideoPublish = new TXUGCPublish(context, "independence_android");
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = PreferenceUtil.getInstance().getUploadVideoSignature();
        param.videoPath = videoPath;
        param.coverPath = coverPath;
        mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                listener.onPublishProgress(uploadBytes, totalBytes);

                // Integer percent, computed in long before the cast. For example, 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                int progress = (int) (uploadBytes * 100 / totalBytes);

                if (dialog != null) {
                    dialog.setProgress(progress);
                }
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                Logger.d(TAG, "---videoURL--" + result.videoURL);
                Logger.d(TAG, "---coverURL--" + result.coverURL);
                Logger.d(TAG, "---videoId--" + result.videoId);
                Logger.d(TAG, "---retCode--" + result.retCode);
                Logger.d(TAG, "---descMsg--" + result.descMsg);

                if (dialog != null) {
                    dialog.dismiss();
                }

                // A code of 0 passes the id and URLs to the listener. A code of 1001 on a stored
                // signature starts over with a signature request, which saves the new signature
                // and uploads again. Any other code, or 1001 on a fresh signature, goes to
                // onPublishError with the server's description.
                if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) {
                    listener.onPublishComplete(result.videoId, result.videoURL, result.coverURL);
                } else if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_UPLOAD_REQUEST_FAILED && !freshSignature) {
                    // 重新获取签名后再上传
                    getSignatureRequest(context, videoPath, coverPath, listener);
                } else {
                    listener.onPublishError(result.retCode, result.descMsg);

                }
            }
        });

        // The returned code is only logged. Results arrive through the listener, which has to be
        // set before this call.
        int publishCode = mVideoPublish.publishVideo(param);
        Logger.d(TAG, "-----publishCode---" + publishCode);
    }

    /**
     * 取消上传
     */
    public void cancleUploadVideo() {
        // Does nothing if no upload has been started yet.
        if (mVideoPublish != null) {
            mVideoPublish.canclePublish();
        }
    }

}
