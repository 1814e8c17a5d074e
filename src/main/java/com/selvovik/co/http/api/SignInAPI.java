/*
 * Records and reads officer sign-ins with map coordinates: the footprint points for one date, a
 * paged list of sign-in times, and posting a new sign-in. Unlike token-bearing requests, these
 * send only officer_id from GlobalModel's current user, with no token. The two read methods parse
 * DATA by hand with org.json into SignInDetail and SignInListItem beans, so missing fields fall
 * back to opt* defaults (0, NaN or ""). Failures follow one pattern: the HTTP status when it is
 * not 200, the server's CODE and MSG when STS is false, code 2 for empty DATA in the read methods,
 * and code 1 for parse errors.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.bean.SignInListItem;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignInAPI {

    //签到点位信息
    public void signInDetail(String date, OnHttpListListener<SignInDetail> listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // The date string is sent as given; no format check is made here.
        map.put("date", date);
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/co.sign.in.footprint.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    String result = data.getDATA();
                    // Filled only on the success path; the failure branches never pass it on.
                    List<SignInDetail> list = new ArrayList<>();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                // Here DATA is a top-level JSON array, not an object with a "list"
                                // key as in signInList, so an object reply throws and becomes code
                                // 1.
                                JSONArray array = new JSONArray(result);
                                for (int i = 0; i < array.length(); i++) {
                                    // optJSONObject returns null for an element that is not an
                                    // object; the following optLong then throws a
                                    // NullPointerException, which the catch reports as code 1 for
                                    // the whole list.
                                    JSONObject object = array.optJSONObject(i);
                                    SignInDetail signInDetail = new SignInDetail();
                                    signInDetail.setUid(object.optLong("uid"));
                                    // A missing or non-numeric coordinate becomes NaN through
                                    // optDouble, not 0.
                                    signInDetail.setCoordX(object.optDouble("coord_x"));
                                    signInDetail.setCoordY(object.optDouble("coord_y"));
                                    signInDetail.setLocation(object.optString("location"));
                                    list.add(signInDetail);
                                }
                                // An empty array yields an empty list on the success path, not
                                // null.
                                listener.onSuccess(list);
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

    //签到列表
    public void signInList(int page, OnHttpListPageListener<SignInListItem> listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("page_num", page + "");
        // Page size is fixed at 20; only the page number, e.g. 3 sent as "3", varies per call.
        map.put("page_size", "20");
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/co.get.footprint.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    String result = data.getDATA();
                    List<SignInListItem> list = new ArrayList<>();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                int totalPages = object.optInt("total_pages");
                                int currentPage = object.optInt("current_page");
                                String listStr = object.optString("list");
                                // When "list" is absent or "null", the loop is skipped and the
                                // listener still gets an empty list, not null.
                                if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                    JSONArray listArray = new JSONArray(listStr);
                                    for (int i = 0; i < listArray.length(); i++) {
                                        JSONObject listObj = listArray.optJSONObject(i);
                                        SignInListItem item = new SignInListItem();
                                        // The time, month and day values are stored as raw
                                        // strings; no date parsing is done here.
                                        item.setSignInTime(listObj.optString("sign_time"));
                                        item.setSignInMonth(listObj.optString("sign_month"));
                                        item.setSignInDay(listObj.optString("sign_day"));
                                        list.add(item);
                                    }
                                }
                                // totalPages and currentPage default to 0 through optInt when the
                                // server omits them.
                                listener.onSuccess(totalPages, currentPage, list);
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

    //签到 (the first parameter is not sent with the request)
    public void signIn(String extra, double x, double y, String location, String remark, OnHttpEmptyListener listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        // Coordinates are turned into text with Double.toString, so 11.5 becomes "11.5" but a
        // value as small as 0.0001 becomes "1.0E-4".
        map.put("coord_x", x + "");
        map.put("coord_y", y + "");
        map.put("location", location);
        map.put("remark", remark);
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/co.sign.in.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    // DATA is not examined; the STS flag alone decides success.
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
