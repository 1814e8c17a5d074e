/*
 * Client for the credit request photo endpoints: it lists the photo specs of a request, reads one
 * spec's detail and submits photos against a spec. All three post the current officer's uid and
 * token plus the request id through HttpUtils and share one reply handling. A non-200 code gives
 * "Network request error"; STS false passes the server's CODE and MSG; an empty or "null" DATA is
 * success with null; a parse failure gives code 1. Parsing uses the shared Gson from JsonUtils.
 * One instance is created lazily and reached through getInstance.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.photospec.PhotoSpecDetailWrapper;
import com.selvovik.co.bean.photospec.PhotoSpecListWrapper;
import com.selvovik.co.bean.photospec.SubmitRequestPhotoBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientRequestAPI {
    /**
     * Created on the first getInstance call. The class holds no other state, so sharing the
     * instance only saves allocations.
     */
    private static ClientRequestAPI sInstance;
    private static final String TAG = "ClientRequestAPI";

    /**
     * synchronized so that two threads calling at the same time cannot both see null and create
     * two instances.
     */
    public static synchronized ClientRequestAPI getInstance() {
        if (sInstance == null) {
            sInstance = new ClientRequestAPI();
        }
        return sInstance;
    }

    public void getRequestPhotoSpecList(String requestId, String searchKeyword, final OnHttpBeanListener<PhotoSpecListWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        // A null or empty keyword leaves the field out entirely instead of sending it blank.
        if (!TextUtils.isEmpty(searchKeyword)) {
            params.put("search_keyword", searchKeyword);
        }
        // Only the parameter names are logged, not their values.
        Logger.d(TAG, "---Constants.URL_GET_REQUEST_PHOTO_SPEC_LIST---https://api.microbank.example/microbank/api/v3/credit_request/get.request.photo.spec.list.php" + params.keySet());
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/credit_request/get.request.photo.spec.list.php", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) {
                    String dataJson = data.getDATA();
                    if (data.getSTS()) {
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            // Unlike the reads in AccountAPI, empty DATA here counts as success
                            // with a null result, so callers must check for null.
                            listener.onSuccess(null);
                        } else {
                            try {
                                PhotoSpecListWrapper result = JsonUtils.getGson().fromJson(dataJson, PhotoSpecListWrapper.class);
                                listener.onSuccess(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    public void getRequestPhotoSpecDetail(String requestId, String specId, final OnHttpBeanListener<PhotoSpecDetailWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        // Names the single spec whose detail is wanted within the request.
        params.put("spec_id", specId);
        Logger.d(TAG, "---Constants.URL_GET_REQUEST_PHOTO_SPEC_DETAIL---https://api.microbank.example/microbank/api/v3/credit_request/get.request.photo.spec.detail.php" + params.keySet());
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/credit_request/get.request.photo.spec.detail.php", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) {
                    String dataJson = data.getDATA();
                    if (data.getSTS()) {
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                PhotoSpecDetailWrapper result = JsonUtils.getGson().fromJson(dataJson, PhotoSpecDetailWrapper.class);
                                listener.onSuccess(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * The reply is parsed as a PhotoSpecDetailWrapper, the same type getRequestPhotoSpecDetail
     * returns.
     */
    public void submitRequestPhoto(String requestId, String specId, List<SubmitRequestPhotoBean> photoList, final OnHttpBeanListener<PhotoSpecDetailWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        params.put("spec_id", specId);
        // A null list is sent as the JSON "[]" instead of "null".
        String photoListJsonStr = JsonUtils.getGson().toJson(photoList == null ? new ArrayList<SubmitRequestPhotoBean>() : photoList);
        try {
            // The JSON is URL-encoded in UTF-8 before it is put in the map; "[{" becomes "%5B%7B".
            // If encoding throws, the raw JSON is sent instead.
            params.put("photo_list", URLEncoder.encode(photoListJsonStr, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            params.put("photo_list", photoListJsonStr);
        }
        Logger.d(TAG, "---Constants.URL_SUBMIT_REQUEST_PHOTO---https://api.microbank.example/microbank/api/v3/credit_request/submit.request.photo.php" + params.keySet());
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/credit_request/submit.request.photo.php", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) {
                    String dataJson = data.getDATA();
                    if (data.getSTS()) {
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                // On success the listener gets the parsed wrapper; a parse
                                // exception is turned into code 1 below.
                                PhotoSpecDetailWrapper result = JsonUtils.getGson().fromJson(dataJson, PhotoSpecDetailWrapper.class);
                                listener.onSuccess(result);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }
}
