package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.mou.MouContractEditWrapper;
import com.selvovik.co.bean.mou.MouDetailWrapper;
import com.selvovik.co.bean.mou.MouIndexDataWrapper;
import com.selvovik.co.bean.mou.MouListTotalBean;
import com.selvovik.co.bean.mou.MouListWrapper;
import com.selvovik.co.bean.mou.MouMainEditWrapper;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Every call posts a form with the current user's officer_id and token and reports the outcome
 * only through the listener. Codes passed to onFailed are the HTTP status when it is not 200, the
 * server CODE when STS is false, or a local code (mostly -1) when DATA cannot be parsed.
 */
public class ClientAPI {

    /*获取co列表*/
    public void getCoList(OnHttpListListener<CoListBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The listener is called once per request, either onSuccess or onFailed.
        HttpUtils.post("https://api.example/microbank/api/v3/co/get.co.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                // Any status other than 200 stops here, so the body is never looked at. The HTTP
                // status is handed on as the failure code.
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                // A 200 response can still be a failure. STS false forwards the server's own CODE
                // and MSG unchanged.
                if (responseData.getSTS()) {
                    String data = responseData.getDATA();
                    try {
                        // The anonymous TypeToken subclass keeps the element type List<CoListBean>
                        // at runtime; a plain List.class would deserialize into maps. Gson returns
                        // null for an empty or "null" DATA, so onSuccess can receive a null list
                        // rather than an empty one.
                        List<CoListBean> beanList = JsonUtils.getGson().fromJson(data, new TypeToken<List<CoListBean>>() {
                        }.getType());
                        listener.onSuccess(beanList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // e.getMessage() may be null, so the failure text can be null.
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /*搜索co列表*/
    public void searchOfficer(String searchText, List<String> positionList, List<String> brachList, List<String> userList, OnHttpListListener<OfficerBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // A null search text is sent as "" so the search_text key is always present.
        if (searchText == null) {
            searchText = "";
        }
        params.put("search_text", searchText);
        params.put("user_position", JsonUtils.stringListToArray(positionList));
        params.put("branch_id", JsonUtils.stringListToArray(brachList));
        params.put("user_id", JsonUtils.stringListToArray(userList));
        HttpUtils.post("https://api.example/microbank/api/v3/co/search.officer.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    String data = responseData.getDATA();
                    try {
                        List<OfficerBean> beanList = JsonUtils.getGson().fromJson(data, new TypeToken<List<OfficerBean>>() {
                        }.getType());
                        listener.onSuccess(beanList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }
    /*获取部属同事列表*/
    public void getStaffList(OnHttpListListener<CoListBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://api.example/microbank/api/v3/co/get.co.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    String data = responseData.getDATA();
                    try {
                        List<CoListBean> beanList = JsonUtils.getGson().fromJson(data, new TypeToken<List<CoListBean>>() {
                        }.getType());
                        listener.onSuccess(beanList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /*获客户编号信息*/
    public void getCustomCodeInfo(String memberId, OnHttpBeanListener<String> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_id", memberId);
        HttpUtils.post("https://api.example/microbank/api/v3/co/officer.get.member.custom.code.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    listener.onSuccess(responseData.getDATA());
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /*提交客户代码信息编辑*/
    public void submitCustomCodeEdit(String memberId, String memberCodeInfo, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_id", memberId);
        params.put("member_code_info", memberCodeInfo);
        HttpUtils.post("https://api.example/microbank/api/v3/co/officer.submit.member.custom.code.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }


    /*以业务形态获取资产地址信息*/
    public void getAssetsBusinessAddressList(String asset_id, String asset_address_id, OnHttpBeanListener<AssetBusinessAddressBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("asset_id", asset_id);
        params.put("asset_address_id", asset_address_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://api.example/microbank/api/v3/co/co.get.asset.address.detail.by.business.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    String data = responseData.getDATA();
                    // An empty body and the literal text "null" (any case) both count as missing
                    // data. Otherwise Gson would return null and onSuccess would get a null bean.
                    if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                        listener.onFailed(2, "Return to null data");
                        return;
                    }
                    try {
                        AssetBusinessAddressBean bean = JsonUtils.getGson().fromJson(data, AssetBusinessAddressBean.class);
                        listener.onSuccess(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(1, "Failed to data analysis");
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /*提交编辑资产地址信息*/
    public void submitAssetBusinessAddress(String asset_id, String business_id, String asset_address_id, String asset_extend_location, List<ImageListBean> imageList, OnHttpEmptyListener listener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("asset_id", asset_id);
        params.put("asset_address_id", asset_address_id);
        params.put("business_id", business_id);
        params.put("asset_extend_location", asset_extend_location);

        JSONArray jsonArray = new JSONArray();
        try {
            // An empty imageList still produces an image_list value: "[]", which encodes to
            // "%5B%5D".
            for (int i = 0; i < imageList.size(); i++) {
                ImageListBean imageItem = imageList.get(i);
                String image_key;
                // An item without a key gets one built from the current time. The yyyyMMddHHmmss
                // pattern only resolves to the second, so two keyless items handled in the same
                // second get the same key.
                if (TextUtils.isEmpty(imageItem.getImage_key())) {
                    image_key = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                } else {
                    image_key = imageItem.getImage_key();
                }
                String key_path;
                // The path value is preferred; image_url is used only when the path value is
                // empty.
                if (TextUtils.isEmpty(imageItem.getImageUrlPathValue())) {
                    key_path = imageItem.getImage_url();
                } else {
                    key_path = imageItem.getImageUrlPathValue();
                }
                jsonArray.put(imageItem.getUploadPictureJson(key_path, image_key));
            }
            // The JSON text is percent-encoded as UTF-8 before it goes into params. For example,
            // [{"a":"b"}] becomes %5B%7B%22a%22%3A%22b%22%7D%5D.
            params.put("image_list", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        // the session token is kept out of the log
        Map<String, String> logParams = new HashMap<>(params);
        // Removing the token from the copy leaves params untouched, so the posted request still
        // carries the token.
        logParams.remove("token");
        Logger.d("Constants.URL_GET_ASSET_SURVEY_DETAIL", "https://api.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?" + logParams);
        HttpUtils.post("https://api.example/microbank/api/v3/co/co.edit.asset.address.by.business.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /*以业务形态获取资产地址更新记录信息*/
    public void getAssetsBusinessAddressHistoryList(String asset_id, String page_number, OnHttpBeanListener<AssetAddressAdditionalWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("asset_id", asset_id);
        params.put("page_number", page_number);
        // The page size is fixed at 20 whatever the caller's page_number is, so callers stepping
        // through pages must assume 20 rows per page.
        params.put("page_size", "20");
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://api.example/microbank/api/v3/co/co.get.asset.address.extend.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    try {
                        String data = responseData.getDATA();
                        // There is no empty check here. Gson returns null for an empty or "null"
                        // DATA, so the listener can receive a null wrapper as a success.
                        AssetAddressAdditionalWrapper wrapper = JsonUtils.getGson().fromJson(data, AssetAddressAdditionalWrapper.class);
                        listener.onSuccess(wrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /**
     * Null or empty filters are sent as "" rather than left out, so every filter key is always
     * present. An empty or "null" DATA is treated as an empty result, not an error.
     */
    public void getMouList(String branchId, String userId, String contractDateState, String mouState, String searchText,
                           int pageSize, int pageNumber, OnHttpBeanListener<MouListWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("branch_id", TextUtils.isEmpty(branchId) ? "" : branchId);
        params.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("contract_date_state", TextUtils.isEmpty(contractDateState) ? "" : contractDateState);
        params.put("mou_state", TextUtils.isEmpty(mouState) ? "" : mouState);
        params.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);
        // The page values are sent as decimal strings; the method itself does no range check.
        params.put("page_size", String.valueOf(pageSize));
        params.put("page_number", String.valueOf(pageNumber));
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    try {
                        String data = responseData.getDATA();
                        // An empty or "null" DATA yields a default MouListWrapper, so an empty
                        // list screen is a success.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(new MouListWrapper());
                        } else {
                            // DATA can carry its own status inside the outer successful envelope.
                            // The JSONObject constructor throws on anything that is not a JSON
                            // object, for example a bare array, and that ends in onFailed(-1,
                            // ...).
                            org.json.JSONObject dataObj = new org.json.JSONObject(data);
                            // Only the lowercase "sts" key is read here, and a missing key counts
                            // as success.
                            boolean innerSts = dataObj.optBoolean("sts", true);
                            if (innerSts) {
                                MouListWrapper wrapper = JsonUtils.getGson().fromJson(data, MouListWrapper.class);
                                listener.onSuccess(wrapper);
                            } else {
                                // On an inner failure only the lowercase "msg" is read, with a
                                // fixed fallback text.
                                listener.onFailed(-1, dataObj.optString("msg", "MOU list load failed"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /**
     * Takes the same filter set as getMouList without paging, so totals match a list request that
     * uses the same filters.
     */
    public void getMouListTotal(String branchId, String userId, String contractDateState, String mouState, String searchText,
                                OnHttpBeanListener<MouListTotalBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("branch_id", TextUtils.isEmpty(branchId) ? "" : branchId);
        params.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("contract_date_state", TextUtils.isEmpty(contractDateState) ? "" : contractDateState);
        params.put("mou_state", TextUtils.isEmpty(mouState) ? "" : mouState);
        params.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.list.total.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    try {
                        String data = responseData.getDATA();
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(new MouListTotalBean());
                        } else {
                            org.json.JSONObject dataObj = new org.json.JSONObject(data);
                            // Uppercase "STS" wins when present. Lowercase "sts" is only consulted
                            // when "STS" is missing, and both missing counts as success.
                            boolean innerSts = dataObj.optBoolean("STS", dataObj.optBoolean("sts", true));
                            if (innerSts) {
                                MouListTotalBean bean = JsonUtils.getGson().fromJson(data, MouListTotalBean.class);
                                listener.onSuccess(bean);
                            } else {
                                // The message falls back in the same order: "MSG", then "msg",
                                // then the fixed text.
                                listener.onFailed(-1, dataObj.optString("MSG", dataObj.optString("msg", "MOU list total load failed")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /**
     * Takes no filters beyond the current user. An empty or "null" DATA gives a default wrapper as
     * a success.
     */
    public void getMouIndexData(OnHttpBeanListener<MouIndexDataWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.index.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    try {
                        String data = responseData.getDATA();
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(new MouIndexDataWrapper());
                        } else {
                            org.json.JSONObject dataObj = new org.json.JSONObject(data);
                            boolean innerSts = dataObj.optBoolean("STS", dataObj.optBoolean("sts", true));
                            if (innerSts) {
                                MouIndexDataWrapper wrapper = JsonUtils.getGson().fromJson(data, MouIndexDataWrapper.class);
                                listener.onSuccess(wrapper);
                            } else {
                                listener.onFailed(-1, dataObj.optString("MSG", dataObj.optString("msg", "MOU index data load failed")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /**
     * A null or empty id is still sent, as "", and the server decides the result.
     */
    public void getMouDetail(String mouContractId, OnHttpBeanListener<MouDetailWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.detail.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    try {
                        String data = responseData.getDATA();
                        // Unlike the list, total and index calls, missing detail data is a
                        // failure, so callers never get an empty detail object.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onFailed(-1, "No detail data");
                        } else {
                            org.json.JSONObject dataObj = new org.json.JSONObject(data);
                            boolean innerSts = dataObj.optBoolean("STS", dataObj.optBoolean("sts", true));
                            if (innerSts) {
                                MouDetailWrapper wrapper = JsonUtils.getGson().fromJson(data, MouDetailWrapper.class);
                                listener.onSuccess(wrapper);
                            } else {
                                listener.onFailed(-1, dataObj.optString("MSG", dataObj.optString("msg", "MOU detail load failed")));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /**
     * Missing data yields a default wrapper. There is no inner STS/sts check, so any DATA object
     * goes straight to Gson.
     */
    public void getMouMainEditData(String mouId, OnHttpBeanListener<MouMainEditWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.main.edit.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    try {
                        String data = responseData.getDATA();
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(new MouMainEditWrapper());
                        } else {
                            MouMainEditWrapper wrapper = JsonUtils.getGson().fromJson(data, MouMainEditWrapper.class);
                            listener.onSuccess(wrapper);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /**
     * Null or empty mou_id and mou_logo are sent as "".
     */
    public void submitMouMainInfo(String mouId, String mouLogo, OnHttpBeanListener<Object> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        params.put("mou_logo", TextUtils.isEmpty(mouLogo) ? "" : mouLogo);
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/submit.mou.main.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    try {
                        String data = responseData.getDATA();
                        // The listener is typed Object and receives DATA as the raw string. It may
                        // be null or empty, since nothing here checks it.
                        listener.onSuccess(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }

    /**
     * Both ids are sent, as "" when null or empty. As with the main edit data, there is no inner
     * status check, and missing data gives a default wrapper as a success.
     */
    public void getMouContractEditData(String mouId, String mouContractId, OnHttpBeanListener<MouContractEditWrapper> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.contract.edit.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData responseData) {
                if (statusCode != 200) {
                    listener.onFailed(statusCode, "Network request error");
                    return;
                }
                if (responseData.getSTS()) {
                    try {
                        String data = responseData.getDATA();
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(new MouContractEditWrapper());
                        } else {
                            MouContractEditWrapper wrapper = JsonUtils.getGson().fromJson(data, MouContractEditWrapper.class);
                            listener.onSuccess(wrapper);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            }
        });
    }
}
