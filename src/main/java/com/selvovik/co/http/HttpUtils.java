package com.selvovik.co.http;

import android.os.Handler;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import cz.msebera.android.httpclient.Header;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The HTTP core of the API classes: form posts, gets and multipart uploads to the bank's server.
 * Every answer reaches its callback on the main thread, with the HTTP status (-1 when no answer
 * came) and the parsed body.
 *
 * The system property "bank.server" (for example "http://127.0.0.1:8080"), when set, replaces the
 * scheme and host of every URL, so that the app talks to the bank server's stand-in (its pictures too,
 * through AppUtil.loadPictureUrlOrSize).
 */
public class HttpUtils {

    public static final String SERVER_PROPERTY = "bank.server";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final AtomicInteger PENDING = new AtomicInteger();

    public interface OnJsonCallBack {
        void onResult(int code, ResponseData data);
    }

    public interface OnFileUpLoadCallBack {
        void onResult(int code, ResponseData data);

        void onProgress(long currentLength, long countLength);
    }

    /**
     * Posts the parameters as a form; null values are sent as empty text.
     */
    public static void post(String url, Map<String, String> params, OnJsonCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(serverUrl(url)).post(form.build()).build(), callBack);
    }

    public static void get(String url, OnJsonCallBack callBack) {
        enqueue(new Request.Builder().url(serverUrl(url)).get().build(), callBack);
    }

    /**
     * Posts the parameters, files and streams included, as a multipart form, reporting progress.
     */
    public static void uploadFile(String url, RequestParams params, final OnFileUpLoadCallBack callBack) {
        PENDING.incrementAndGet();
        new AsyncHttpClient().post(serverUrl(url), params, new AsyncHttpResponseHandler(Looper.getMainLooper()) {
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                callBack.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                PENDING.decrementAndGet();
                callBack.onResult(statusCode, ResponseData.parse(new String(body, StandardCharsets.UTF_8)));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                PENDING.decrementAndGet();
                String text = body == null ? String.valueOf(error) : new String(body, StandardCharsets.UTF_8);
                callBack.onResult(statusCode == 0 ? -1 : statusCode, ResponseData.parse(text));
            }
        });
    }

    /**
     * How many requests are still waiting for their answer.
     */
    public static int pendingRequests() {
        return PENDING.get();
    }

    /**
     * The URL with its scheme and host replaced by the "bank.server" setting, when there is one.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return server.replaceAll("/+$", "") + path;
    }

    private static void enqueue(Request request, final OnJsonCallBack callBack) {
        PENDING.incrementAndGet();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callBack, -1, ResponseData.parse(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    deliver(callBack, -1, ResponseData.parse(String.valueOf(e.getMessage())));
                    return;
                } finally {
                    response.close();
                }
                deliver(callBack, response.code(), ResponseData.parse(body));
            }
        });
    }

    private static void deliver(final OnJsonCallBack callBack, final int code, final ResponseData data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PENDING.decrementAndGet();
                callBack.onResult(code, data);
            }
        });
    }
}
