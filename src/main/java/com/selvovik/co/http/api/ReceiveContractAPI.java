/*
 * Calls three officer endpoints about contracts collected from clients: a paged history list,
 * recording a loan amount received against a contract, and a list of overdue contracts. Each
 * method builds form fields from GlobalModel's current user uid and token, posts through
 * HttpUtils, and reports only through its listener. The callbacks treat a non-200 status, a false
 * STS flag and an empty or "null" DATA as failures with codes status, server CODE and 2. The two
 * list calls decode the "list" key inside DATA with Gson, and an empty or "null" list reaches the
 * listener as a null list on the success path, so callers must handle null.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReceiveContractAPI {
    /**
     * Tag for the Logger debug lines written by all three methods.
     */
    private String TAG = "ReceiveContractAPI";

    //收合同历史记录列表信息
    public void getHistoryList(int page, int size, OnHttpListPageListener<ReceiveContractHistory> listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Page and size go out as decimal strings, e.g. page 2 and size 20 become "2" and "20"; no
        // range check is made here.
        map.put("page_num", page + "");
        map.put("page_size", size + "");
        Logger.d(TAG, "-------https://api.microbank.example/microbank/api/v3/officer.get.receive.from.client.list.php?");
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.get.receive.from.client.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    String result = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                String listStr = object.optString("list");
                                // optInt gives 0 when total_pages or current_page is absent, so a
                                // reply without paging fields reports page 0 of 0.
                                int totalPages = object.optInt("total_pages");
                                int currentPage = object.optInt("current_page");
                                if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                    // The anonymous TypeToken subclass keeps the
                                    // List<ReceiveContractHistory> element type for Gson;
                                    // malformed list JSON makes Gson throw, which the catch turns
                                    // into code 1.
                                    List<ReceiveContractHistory> list = new Gson().fromJson(listStr, new TypeToken<List<ReceiveContractHistory>>() {
                                    }.getType());
                                    listener.onSuccess(totalPages, currentPage, list);
                                } else {
                                    // A missing or "null" list is still a success with the page
                                    // numbers, but the list argument is null rather than empty.
                                    listener.onSuccess(totalPages, currentPage, null);
                                }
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

    //收贷款合同
    public void receiveLoanFromClient(String contractId, String password, String loanAmount, String currency, OnHttpEmptyListener listener) {
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The trading password travels with every receive request; all values, including the
        // amount, are sent exactly as the caller's strings with no formatting or checks.
        map.put("trading_password", password);
        map.put("loan_contract_id", contractId);
        map.put("amount", loanAmount);
        map.put("currency", currency);
        Logger.d(TAG, "---Constants----https://api.microbank.example/microbank/api/v3/officer.receive.loan.from.member.php?");
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.receive.loan.from.member.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                // MSG and CODE are logged for every reply, before the status is examined.
                Logger.d(TAG, "-------" + data.getMSG());
                Logger.d(TAG, "-------" + data.getCODE());
                if (statusCode == 200) {
                    String result = data.getDATA();
                    if (data.getSTS()) {
                        // DATA must be non-empty but is not parsed; any non-empty content other
                        // than "null" counts as success.
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            listener.onSuccess();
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

    //查询逾期合同列表
    public void getContractList(OnHttpListListener<ReceiveContractItem> listener) {
        // Sends only the credentials: this list has no paging, so the whole overdue list comes
        // back in one reply.
        Map map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "-------https://api.microbank.example/microbank/api/v3/officer.get.overdue.contract.list.info.php?");
        HttpUtils.post("https://api.microbank.example/microbank/api/v3/officer.get.overdue.contract.list.info.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData data) {
                if (statusCode == 200) {
                    String result = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                JSONObject object = new JSONObject(result);
                                String listStr = object.optString("list");
                                if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                    List<ReceiveContractItem> list = new Gson().fromJson(listStr, new TypeToken<List<ReceiveContractItem>>() {
                                    }.getType());
                                    // Logs the decoded list through each element's toString().
                                    Logger.d(TAG, "-------" + list.toString());
                                    listener.onSuccess(list);
                                } else {
                                    // An absent or "null" list is reported as success with a null
                                    // list, not an empty one.
                                    listener.onSuccess(null);
                                }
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
}
