/*
 * Asks the server whether a newer build exists, posting the caller's version string while the app
 * name is fixed in the URL query. The reply's DATA object is copied field by field into an
 * UpdateBean, which is handed to the listener. An empty or "null" DATA counts as success with a
 * null bean, whereas SignUpAPI and TransferAPI report that case as code 2. A non-200 status, a
 * false STS flag or a parse error are reported through onFailed, as in those classes.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdataAPI {

    private String TAG = "UpdataAPI";

    /**
     * 检测软件更新
     *
     * @param currentVsersion
     * @param listener
     */
    public void checkAppVersion(String currentVsersion, final OnHttpBeanListener<UpdateBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("version", currentVsersion);
        Log.d(TAG, "--------" + "https://api.microbank.example/microbank/api/v3/app.version.php?app_name=credit_officer" + "&" + params);
        // The URL already carries app_name in its query, and the posted params add only version.
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/app.version.php?app_name=credit_officer", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                // These logs run before the status check, so they print for failed responses too.
                Log.d(TAG, "--------" + data.getSTS());
                Log.d(TAG, "--------" + data.getCODE());
                Log.d(TAG, "--------" + data.getMSG());
                Log.d(TAG, "--------" + data.getDATA());
                if (code == HttpURLConnection.HTTP_OK) {
                    String dataList = data.getDATA();

                    if (data.getSTS()) {
                        if (TextUtils.isEmpty(dataList) || "null".equalsIgnoreCase(dataList)) {
                            // No payload yields onSuccess(null), so listeners must handle a null
                            // bean.
                            listener.onSuccess(null);
                        } else {
                            try {
                                UpdateBean bean = new UpdateBean();
                                JSONObject jsonObject = new JSONObject(dataList);

                                Log.d(TAG, "--------" + jsonObject);
                                // Missing numeric keys become 0 through optInt and missing string
                                // keys become "" through optString, so a sparse reply still yields
                                // a bean.
                                bean.setUid(jsonObject.optInt("uid"));
                                bean.setAppName(jsonObject.optString("app_name"));
                                bean.setVersion(jsonObject.optString("version"));
                                bean.setDownloadUrl(jsonObject.optString("download_url"));
                                // is_required is read as an int, so a missing value becomes 0.
                                bean.setIsRequired(jsonObject.optInt("is_required"));
                                bean.setRemark(jsonObject.optString("remark"));
                                bean.setCreatorId(jsonObject.optInt("creator_id"));
                                bean.setCreatorName(jsonObject.optString("creator_name"));
                                // The create_time value is stored through setCreatorTime.
                                bean.setCreatorTime(jsonObject.optString("create_time"));
                                listener.onSuccess(bean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }
}
