/*
 * Sends one free-text log entry for the current officer to the server by calling OkHttp directly
 * instead of going through HttpUtils. The result is reported through an OnHttpEmptyListener, with
 * local code 500 for every kind of failure.
 */
package com.selvovik.co.http.api;

import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 日志
 */
public class LogAPI {

    /**
     * 保存日志
     * @param content 保存内容
     */
    public static void saveLog(String content, OnHttpEmptyListener listener) {
        // A new client is built on every call, so this request shares no connection pool or
        // settings with other requests.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        builder.add("token", GlobalModel.getInstance().getCurUser().getToken());
        builder.add("content", content);
        Request request = new Request.Builder()
                .url("https://mobile-api.example/microbank/api/v3/co/add.co.app.log.php")
                .post(builder.build())
                .build();
        // enqueue runs the call on OkHttp's dispatcher threads, so the listener is called off the
        // main thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Transport failures such as no network or a timeout become code 500, carrying the
                // exception's message.
                listener.onFailed(500, e.getMessage());
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optBoolean returns false when STS is missing, so such a reply counts as a
                    // failure. A body that is not JSON lands in the catch, also as 500.
                    if (jsonObject.optBoolean("STS")) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(500, jsonObject.optString("MSG"));
                    }
                } catch (Exception e) {
                    listener.onFailed(500, e.getMessage());
                }
            }
        });
    }
}
