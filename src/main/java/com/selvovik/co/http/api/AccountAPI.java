/*
 * Wraps the officer account endpoints. Each method builds parameters from the current user's uid
 * and token in GlobalModel, posts them through HttpUtils and turns the reply into listener calls.
 * Every callback follows the same split: a non-200 HTTP code gives "Network request error" with
 * that code; a 200 with STS false passes the server's CODE and MSG through; a 200 with STS true is
 * success. The two read methods add local failure codes: 2 for an empty or "null" DATA string and
 * 1 for any parse exception. Apart from the log tag, the class keeps no state.
 */
package com.selvovik.co.http.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.bean.ExchangeRateInfo;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.Logger;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AccountAPI {
    private String TAG = "AccountAPI";


    /**
     * 修改CO登录账号
     *
     * @param account
     * @param listener
     */
    public void editCoLoginAccount(String account, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Sent next to the identity pair. Success carries no data, so the listener gets only
        // onSuccess.
        params.put("login_account", account);
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/co/user.edit.login.account.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) {

                    // Only STS decides the outcome; any DATA in the reply is ignored.
                    if (data.getSTS()) {
                        listener.onSuccess();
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
     * 修改CO邮箱
     *
     * @param email
     * @param listener
     */
    public void editCoEmail(String email, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("email", email);
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/co/user.edit.email.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) {

                    if (data.getSTS()) {
                        listener.onSuccess();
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
     * 修改CO手机号
     *
     * @param countryCode
     * @param phoneNumber
     * @param smsId
     * @param code
     * @param listener
     */
    public void editCoPhone(String countryCode, String phoneNumber, String smsId, String code, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("country_code", countryCode);
        params.put("phone_number", phoneNumber);
        // The SMS id and code are passed through unchanged, together with the new number and its
        // country code, in a single request.
        params.put("sms_id", smsId);
        params.put("sms_code", code);
        // Logs only the parameter names, not their values.
        Logger.d(TAG, "-------https://api.microbank.example/microbank/api/v3/co/user.edit.phone.php?" + params.keySet());

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/co/user.edit.phone.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) {

                    if (data.getSTS()) {
                        listener.onSuccess();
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
     * 修改CO头像
     *
     * @param listener
     */
    public void editCoPhotos(PhotoInfo info, final OnUpLoadFileListener listener) {

        // RequestParams is used instead of a Map because this body is multipart and carries a file
        // stream.
        RequestParams params = new RequestParams();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // Fallback name, used if taking the text after the last slash throws. For
        // "/sdcard/DCIM/a.jpg" the name becomes "a.jpg". A path with no slash is kept whole,
        // because lastIndexOf gives -1 and substring then starts at 0.
        String fileName = "image.jpg";
        try {
            fileName = info.getPhotoPath().substring(info.getPhotoPath().lastIndexOf("/")+1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 压缩
        Bitmap bitmap = BitmapUtil.bitmapZoom(info.getPhotoPath(), info.getOrientation());
        // The bitmap that BitmapUtil builds from the path and orientation is turned into a stream.
        // That stream is uploaded, not the file on disk.
        InputStream inputStream = BitmapUtil.bitmapToIn(bitmap);

        // Sent as the part user_image with a fixed image/jpg type whatever the source format. The
        // trailing true tells RequestParams to close the stream once it has been sent.
        params.put("user_image", inputStream, fileName, "image/jpg", true);

        HttpUtils.uploadFile("https://api.microbank.example/microbank/api/v3/co/user.edit.avator.php?", params, new HttpUtils.OnFileUpLoadCallBack() {
            @Override
            public void onProgress(long totalSize, long currSize) {
                // The order changes here: the HTTP callback gives total then current, and they are
                // passed on in that order as load progress.
                listener.onLoadProgress(totalSize, currSize);
            }

            @Override
            public void onResult(int resultCode, ResponseData data) {
                Logger.d(TAG, "-----resultCode----" + resultCode);

                // Success is onLoadSuccess with no data. Both kinds of failure go to onLoadFailed,
                // following the split used in the other methods.
                if (resultCode == 200) {

                    Logger.d(TAG, "-----result.getCODE----" + data.getCODE());
                    Logger.d(TAG, "-----getMSG----" + data.getMSG());
                    Logger.d(TAG, "-----getDATA----" + data.getDATA());
                    Logger.d(TAG, "-----getSTS----" + data.getSTS());

                    if (data.getSTS()) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onLoadFailed(resultCode, "Network request error");
                }


            }

        });
    }


    /**
     * 获取CO金额流水描述
     *
     * @param currencyCode
     * @param pageNum
     * @param pageSize
     * @param type
     * @param listener
     */
    public void getBalanceFlowDescription(final String currencyCode, int pageNum, int pageSize, int type, final OnHttpListPageListener<CashOnHandBalanceFlow> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("currency", currencyCode);
        // Numbers are sent as decimal strings; page 2 with size 20 sends "2" and "20".
        params.put("page_num", pageNum + "");
        params.put("page_size", pageSize + "");
        params.put("type", type + "");
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.get.passbook.flow.by.type.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) {

                    String dataJson = data.getDATA();
                    if (data.getSTS()) {
                        // Even though STS was true, an empty or "null" DATA is reported as failure
                        // code 2.
                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            String errorMsg = "Return to null data";
                            listener.onFailed(2, errorMsg);
                        } else {

                            try {

                                JSONObject jsonObject = new JSONObject(dataJson);
                                String listJson = jsonObject.optString("list");

                                // 最大页面
                                int total_pages = jsonObject.optInt("total_pages");
                                // 当前页面
                                int current_page = jsonObject.optInt("current_page");

                                // A missing list still counts as success: the page numbers are
                                // passed with a null list, and callers must handle that null.
                                if (TextUtils.isEmpty(listJson) || "null".equalsIgnoreCase(listJson)) {
                                    listener.onSuccess(total_pages, current_page, null);
                                } else {

                                    // The TypeToken keeps the generic element type, so Gson builds
                                    // CashOnHandBalanceFlow objects instead of plain maps.
                                    List<CashOnHandBalanceFlow> beanList = new Gson().fromJson(listJson, new TypeToken<List<CashOnHandBalanceFlow>>() {
                                    }.getType());
                                    listener.onSuccess(total_pages, current_page, beanList);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Malformed DATA or list JSON ends here with local code 1.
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
     * 获取CO帐号信息
     *
     * @param listener
     */
    public void getAccountInfo(final OnHttpBeanListener<AccountInfo> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-------https://api.microbank.example/microbank/api/v3/officer.base.info.php?" + params.keySet());
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.base.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {

                if (resultCode == 200) {
                    String dataJson = data.getDATA();
                    if (data.getSTS()) {

                        if (TextUtils.isEmpty(dataJson) || "null".equalsIgnoreCase(dataJson)) {
                            String errorMsg = "Return to null data";
                            listener.onFailed(2, errorMsg);
                        } else {

                            try {

                                JSONObject jsonObject = new JSONObject(dataJson);
                                // user_info and exchange_rate are nested objects. They are read as
                                // strings and parsed again by Gson below, while balance and
                                // nbc_rate stay plain strings.
                                String userInfo = jsonObject.optString("user_info");
                                // 现金余额
                                String balance = jsonObject.optString("balance");
                                String exchange_rate = jsonObject.optString("exchange_rate");
                                String nbcRate = jsonObject.optString("nbc_rate");

                                Gson gson = new Gson();
                                // If user_info is missing, optString gives "" and Gson returns
                                // null for empty input. The setter call below then throws, and the
                                // catch reports code 1.
                                AccountInfo bean = gson.fromJson(userInfo, AccountInfo.class);
                                // 现金余额
                                bean.setBanlance(balance);
                                // 货币数据
                                bean.setExchange_rate(gson.fromJson(exchange_rate, ExchangeRateInfo.class));

                                // NBC数据
                                bean.setNbc_rate(nbcRate);
                                // The listener gets a single AccountInfo that holds the user
                                // fields, the balance, the parsed exchange rate and the nbc rate.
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
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }
}
