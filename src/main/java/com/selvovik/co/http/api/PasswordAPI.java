/*
 * Wraps five officer password operations as asynchronous HTTP POSTs, each built from the current
 * user's uid and token (taken from GlobalModel) plus that operation's own fields. Every callback
 * checks the reply in the same order. A non-200 status goes to onFailed with that status, and a
 * false STS flag forwards the server's CODE and MSG. Where a method needs DATA, an empty or
 * literal "null" DATA is reported as code 2 and a parse error as code 1. Successful trading and
 * gesture password calls also update PreferenceUtil, so later local checks see the new state.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordAPI {
    /**
     * Used only as the Logger tag in resetLoginPassword.
     */
    private String TAG = "PasswordAPI";

    //设置交易密码
    public void setTradingPassword(String loginPassword, String tradingPassword, OnHttpEmptyListener listener) {
        // The raw map becomes the form body; if GlobalModel has no current user, getCurUser()
        // returns null and getUid() throws before any request is sent.
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("login_password", loginPassword);
        map.put("trading_password", tradingPassword);
        // The callback receives the HTTP status and the reply already split into STS, CODE, MSG
        // and DATA; results reach the caller only through the listener.
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.set.trading.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    String result = data.getDATA();
                    if (data.getSTS()) {
                        // STS alone is not enough here: DATA must be non-empty, and the text
                        // "null" in any case (e.g. "NULL") counts as empty, giving code 2 even
                        // though the server reported success. DATA's content is not read.
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                // The "trading password set" flag is stored as 1 before the
                                // listener is told; an exception from this write or from onSuccess
                                // itself lands in the catch and becomes onFailed code 1.
                                PreferenceUtil.getInstance().saveIsSetTradingPassword(1);
                                listener.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        // Server-side rejection: CODE and MSG are passed through unchanged, so
                        // their meaning is whatever the server defines.
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    // The HTTP status becomes the failure code, e.g. a 500 reply gives
                    // onFailed(500, "Network request error").
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    //设置手势密码
    public void setGesturePassword(String gesturePassword, OnHttpEmptyListener listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("gesture_password", gesturePassword);
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.set.gesture.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    String result = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                // DATA must be a JSON object; a bare array or plain text throws
                                // here and is reported as code 1.
                                JSONObject object = new JSONObject(result);
                                // The value stored locally is the server's gesture_password, not
                                // the argument; if the key is missing, optString yields "" and
                                // that empty string is what gets saved.
                                String gesturePassword = object.optString("gesture_password");
                                // The old entry is removed first, then the server's value saved,
                                // before the listener is notified.
                                PreferenceUtil.getInstance().removeGesturePassword();
                                PreferenceUtil.getInstance().saveGesturePassword(gesturePassword);
                                listener.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    //忘记手势密码
    public void forgotGesturePassword(OnHttpEmptyListener listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.forgot.gesture.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    // DATA is never inspected; the STS flag alone decides success.
                    if (data.getSTS()) {
                        // The listener runs before the local gesture password is removed, so
                        // during onSuccess the old value is still stored, and if onSuccess throws
                        // the removal is skipped.
                        listener.onSuccess();
                        PreferenceUtil.getInstance().removeGesturePassword();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    //验证登录密码
    public void verifyLoginPassword(String password, OnHttpBeanListener<Boolean> listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("password", password);
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.verify.login.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    String result = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                // Only is_ok equal to 1 means true; 0, any other number, or a
                                // missing key (optInt returns 0) gives false. A wrong password
                                // therefore arrives as onSuccess(false), not onFailed.
                                boolean isOk = object.optInt("is_ok") == 1;
                                listener.onSuccess(isOk);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    //重置登录密码
    public void resetLoginPassword(String oldPwd, String newPwd, OnHttpEmptyListener listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("old_pwd", oldPwd);
        map.put("new_pwd", newPwd);
        // Logs the endpoint path before posting; the password fields are not logged.
        Logger.d(TAG, "-------https://api.microbank.example/microbank/api/v3/officer.edit.login.password.php?");
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.edit.login.password.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    // As with the forgotten-gesture call, only STS is checked and an empty DATA
                    // still counts as success.
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

}
