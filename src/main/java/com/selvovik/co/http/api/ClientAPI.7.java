package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientWrapper;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.OfficerResearchResult;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpResidentListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Thin wrapper over the lender's HTTP endpoints. Every method follows the same result contract. A
 * non-200 HTTP status goes to onFailed with that status and "Network request error". A 200 with
 * STS false passes the server's CODE and MSG through. Where DATA is checked, an empty or literal
 * "null" DATA gives code 2, and any exception while parsing gives code 1. Exceptions thrown by a
 * listener's own onSuccess inside the try are caught too, so the listener can get onFailed(1)
 * right after onSuccess.
 */
public class ClientAPI {

    private String TAG = "ClientAPI";

    /**
     * 编辑住所/居住地址/居住地址图像
     */
    public void editMemberResidenceImage(String address_id, List<ImageListBean> image_list, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        // getCurUser() must return a user here; the officer id and token are read at call time, so
        // a null current user throws before any request is built.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("address_id", address_id);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String image = "";
        JSONArray imageArray = new JSONArray();
        try {
            for (int i = 0; i < image_list.size(); i++) {
                ImageListBean item = image_list.get(i);
                // Items with an empty URL or the literal text "null" are dropped, so the sent
                // array can be shorter than image_list.
                if (!TextUtils.isEmpty(item.getImage_url()) && !"null".equalsIgnoreCase(item.getImage_url())) {
                    // Concatenating with "" turns a null key into the four-letter string "null",
                    // which is why the next check tests for "null" as well as empty.
                    String imageKey = item.getImage_key() + "";
                    if (imageKey.isEmpty() || "null".equalsIgnoreCase(imageKey)) {
                        // The fallback key has second resolution (yyyyMMddHHmmss), so several
                        // keyless items in one call can all get the same key.
                        imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                    }
                    imageArray.put(item.getUploadPictureJson(item.getImage_url(), imageKey));
                }
            }
            image = imageArray.toString();
            // The JSON text is percent-encoded as UTF-8 before it goes into the form, e.g.
            // [{"a":1}] becomes %5B%7B%22a%22%3A1%7D%5D. The server receives the encoded form of
            // the array, not raw JSON.
            image = URLEncoder.encode(image, "UTF-8");
            // Only reached when the loop and encoding succeed. If image_list is null or a bean
            // throws, image_list is left out of params and the request is still sent.
            params.put("image_list", image);
        } catch (Exception e) {
            Logger.d("image_list error", e.getMessage());
            e.getStackTrace();
        }
        // the session token is kept out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE---https://api.lender.example/microbank/api/v3/officer.get.member.residence.place.php?" + logParams);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/edit.member.residence.place.image.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Reports the residence and its map info separately; either may be null when the server omits
     * it or sends JSON null.
     */
    public void getMemberResidence(String member_id, final OnHttpResidentListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("lang", GlobalModel.LANGMODEL);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE---https://api.lender.example/microbank/api/v3/officer.get.member.residence.place.php?" + logParams);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.get.member.residence.place.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String reasons = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(reasons) && !"null".equalsIgnoreCase(reasons)) {
                            try {
                                JSONObject res = new JSONObject(reasons);
                                // optString gives "" for a missing key and "null" for a JSON null,
                                // so both cases are filtered before Gson sees the string.
                                String addrStr = res.optString("address_info");
                                String locationStr = res.optString("address_map_info");
                                MemberResidence addr = null;
                                if (!TextUtils.isEmpty(addrStr) && !"null".equalsIgnoreCase(addrStr)) {
                                    addr = JsonUtils.getGson().fromJson(addrStr, MemberResidence.class);
                                }
                                MemberResidenceLocation location = null;
                                if (!TextUtils.isEmpty(locationStr) && !"null".equalsIgnoreCase(locationStr)) {
                                    location = JsonUtils.getGson().fromJson(locationStr, MemberResidenceLocation.class);
                                }
                                // A response with neither block still counts as success, with
                                // onSuccess(null, null).
                                listener.onSuccess(addr, location);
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
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 删除业务现场照片
     */
    public void deleteBusiness(String uid, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_DELETE_MEMBER_BUSINESS_SCENE---https://api.lender.example/microbank/api/v3/officer.delete.business.scene.php?" + logParams);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.delete.business.scene.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * pageIndex and pageSize go out as decimal strings in page_num and page_size. The paging
     * values passed to the listener are total_pages and current_page from the response, each 0
     * when absent.
     */
    public void getBusinessList(String industry_id, String member_id, int pageIndex, int pageSize, final OnHttpListPageListener<ImageListBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("industry_id", industry_id);
        params.put("page_num", pageIndex + "");
        params.put("page_size", pageSize + "");
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_BUSINESS_SCENE---https://api.lender.example/microbank/api/v3/officer.get.member.business.scene.php?" + logParams);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.get.member.business.scene.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String businessStr = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(businessStr) && !"null".equalsIgnoreCase(businessStr)) {
                            try {
                                JSONObject res = new JSONObject(businessStr);
                                int pageCount = res.optInt("total_pages", 0);
                                int currentPageIndex = res.optInt("current_page", 0);
                                String businessListStr = res.optString("list");
                                Logger.d(TAG, "-----businessListStr-----" + businessListStr);
                                if (!TextUtils.isEmpty(businessListStr) && !"null".equalsIgnoreCase(businessListStr)) {
                                    List<ImageListBean> businessList = JsonUtils.getGson().fromJson(businessListStr, new TypeToken<List<ImageListBean>>() {
                                    }.getType());
                                    Logger.d(TAG, "-----businessList-----" + businessList.toString());
                                    listener.onSuccess(pageCount, currentPageIndex, businessList);
                                } else {
                                    // No list in the response is reported as success with a null
                                    // list, not an empty one, so callers must null-check.
                                    listener.onSuccess(pageCount, currentPageIndex, null);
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
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 搜索客户
     */
    public void searchMember(int type, String guid, String countryCode, String phoneNumber, final OnHttpBeanListener<String> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("guid", guid);
        params.put("country_code", countryCode);
        params.put("phone_number", phoneNumber);
        Logger.d(TAG, "------Constants.URL_SEARCH_MEMBER------https://api.lender.example/microbank/api/v3/officer.search.member.php?" + params);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.search.member.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    Logger.d(TAG, "------------" + data.getDATA());
                    Logger.d(TAG, "------------" + data.getDATA());
                    String res_in = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(res_in) && !"null".equalsIgnoreCase(res_in)) {
                            try {
                                JSONObject jsonIn = new JSONObject(res_in);
                                // optString returns "" when uid is absent, so onSuccess can
                                // receive an empty string rather than a failure.
                                String res = jsonIn.optString("uid");
                                Logger.d(TAG, "------------" + res);
                                listener.onSuccess(res);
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
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 获取客户基础信息/联系人信息
     */
    public void getClientInfo(String member_id, final OnHttpBeanListener<ClientBaseInfoBean> baseInfoListener, final OnHttpListListener<ContactBean> contactListener) {
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", member_id);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_BASE_INFO---https://api.lender.example/microbank/api/v3/officer.get.member.detail.info.php?" + logParams);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.get.member.detail.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String member_info_str = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(member_info_str) && !"null".equalsIgnoreCase(member_info_str)) {
                            try {
                                JSONObject member_info = new JSONObject(member_info_str);
                                String member_detail = member_info.optString("member_detail");
                                String officer_research_result = member_info.optString("officer_research_result");
                                String contactListStr = member_info.optString("active_contract_list");
                                // The three parts are read with optString, so a missing key yields
                                // "" and how that is treated depends on JsonUtils and Gson.
                                ClientBaseInfoBean baseInfoBean = JsonUtils.getObj(member_detail, ClientBaseInfoBean.class);
                                OfficerResearchResult officerResearchResult = JsonUtils.getObj(officer_research_result, OfficerResearchResult.class);
                                List<ContactBean> contactList = JsonUtils.getGson().fromJson(contactListStr, new TypeToken<List<ContactBean>>() {
                                }.getType());

                                // The research result is attached to the base info before either
                                // listener runs, so baseInfoListener already sees it.
                                baseInfoBean.setOfficerResearchResult(officerResearchResult);

                                // The base info listener is always called before the contact
                                // listener. If the first callback throws, the contacts are never
                                // delivered and baseInfoListener also gets onFailed(1).
                                baseInfoListener.onSuccess(baseInfoBean);
                                contactListener.onSuccess(contactList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                baseInfoListener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            baseInfoListener.onFailed(2, "Return to null data");
                        }
                    } else {
                        baseInfoListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    baseInfoListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Page size is fixed at 20 per request. page is passed through as given, and name goes out as
     * obj_guid and status as login_code.
     */
    public void getClientHomeList(String page, String code, String number, String name, String
            status, String officer_branch, final OnHttpBeanListener<ClientWrapper> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("page_number", page);
        params.put("page_size", "20");
        params.put("phone_country", code);
        params.put("phone_number", number);
        params.put("obj_guid", name);
        params.put("login_code", status);
        params.put("search_branch_id", officer_branch);
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_CLIENT_HOME_LIST---https://api.lender.example/microbank/api/v3/officer.followed.member.php?" + logParams);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.followed.member.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        try {
                            String result = data.getDATA();
                            // DATA is handed to Gson without the empty/"null" check used
                            // elsewhere. Gson returns null for an empty string, so onSuccess may
                            // receive a null wrapper.
                            ClientWrapper wrapper = JsonUtils.getGson().fromJson(result, ClientWrapper.class);
                            listener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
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

    /**
     * 居住地历史记录
     */
    public void getPlaceOfResidenceHistory(String member_id, final OnHttpListListener<PlaceOfResidenceHistory> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_REDIDENCE_ADDRESS_HISTOEY---https://api.lender.example/microbank/api/v3/co/get.client.residence.address.history.php?" + logParams);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.client.residence.address.history.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String data_str = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(data_str) && !"null".equalsIgnoreCase(data_str)) {
                            try {

                                JSONObject res = new JSONObject(data_str);
                                String listStr = res.optString("list");
                                if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                    List<PlaceOfResidenceHistory> item = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<PlaceOfResidenceHistory>>() {
                                    }.getType());
                                    listener.onSuccess(item);
                                } else {
                                    // As in getBusinessList, no history list is reported as
                                    // onSuccess(null), not an empty list.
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
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑客户地址定位信息
     */
    public void uploadMemberResidenceAddressLocation(String address_id, String location, String cord_x, String cord_y, final OnHttpEmptyListener listener) {
        // Coordinates and location text are sent as the caller's strings with no parsing or range
        // check.
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("address_id", address_id);
        params.put("cord_x", cord_x);
        params.put("cord_y", cord_y);
        params.put("location", location);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG, "---URL_UPLOAD_MEMBER_REDIDENCE_ADDRESS_LOCATION---https://api.lender.example/microbank/api/v3/co/edit.client.address.map.info.php?" + logParams);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/edit.client.address.map.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * house_member is sent under the form key address_group. Nothing is logged for this call.
     */
    public void uploadMemberResidenceAddress(String member_id, String address_id, String id1, String id2, String id3, String id4, String full_text,
                                             String address_detail, String cord_x, String cord_y, String street, String house_member,
                                             String house_number, List<ImageListBean> image_list, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("address_id", address_id);
        params.put("id1", id1);
        params.put("id2", id2);
        params.put("id3", id3);
        params.put("id4", id4);
        params.put("address_detail", address_detail);
        params.put("full_text", full_text);
        params.put("cord_x", cord_x);
        params.put("cord_y", cord_y);
        params.put("street", street);//街道
        params.put("address_group", house_member);//组
        params.put("house_number", house_number);//门牌号
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        JSONArray imageArray = new JSONArray();
        try {
            for (int i = 0; i < image_list.size(); i++) {
                ImageListBean item = image_list.get(i);
                // Every item gets a fresh timestamp key, even one it already has, and empty URLs
                // are not filtered as in editMemberResidenceImage. When an item's uid is "-1", the
                // value from getImageUrlPathValue is sent in place of getImage_url.
                imageArray.put(item.getUploadPictureJson("-1".equals(item.getUid()) ? item.getImageUrlPathValue() : item.getImage_url(), "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss")));
            }
            String imagestr = imageArray.toString();
            imagestr = URLEncoder.encode(imagestr, "UTF-8");
            // The array is URL-encoded the same way as in editMemberResidenceImage. On any
            // exception image_list is omitted and the post still goes out.
            params.put("image_list", imagestr);
        } catch (Exception e) {

        }
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.edit.member.residence.place.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }


    /**
     * No token or officer id is sent; only pid. node_text_alias is kept as the raw string, not
     * split by language.
     */
    public void getSelectAddress(String pid, final OnHttpListListener<AddressSelect> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", pid);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/system.address.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    String result = data.getDATA();
                    // A fresh list is built for each response, so results from earlier calls are
                    // never merged in.
                    List<AddressSelect> lists = new ArrayList<>();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            try {
                                JSONArray jsonArray = new JSONArray(result);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // optJSONObject returns null for an element that is not an
                                    // object. The following optString call then throws, and the
                                    // whole list fails with code 1.
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    AddressSelect address = new AddressSelect();
                                    address.setUid(object.optString("uid"));
                                    address.setPid(object.optString("uid"));
                                    address.setNodeTextAlias(object.optString("node_text_alias"));
                                    lists.add(address);
                                }
                                listener.onSuccess(lists);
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
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Same endpoint as getSelectAddress, but node_text_alias is additionally parsed as a JSON
     * object of per-language names. One bad entry fails the whole list with code 1.
     */
    public void getSelectAddress1(String pid, final OnHttpListListener<AddressSelectBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", pid);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/system.address.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        String result = data.getDATA();
                        if (!TextUtils.isEmpty(result) && !"null".equalsIgnoreCase(result)) {
                            List<AddressSelectBean> lists = new ArrayList<>();
                            try {
                                JSONArray jsonArray = new JSONArray(result);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.optJSONObject(i);
                                    AddressSelectBean address = new AddressSelectBean();
                                    address.setUid(object.optString("uid"));
                                    address.setNodeText(object.optString("node_text"));
                                    String nodeText = object.optString("node_text_alias");
                                    address.setNodeTextAlias(nodeText);
                                    // An empty alias skips parsing, leaving en, kh and zh_cn unset
                                    // on that entry.
                                    if (!TextUtils.isEmpty(nodeText)) {
                                        JSONObject node = new JSONObject(nodeText);
                                        Iterator<String> it = node.keys();
                                        while (it.hasNext()) {
                                            String itKey = "" + it.next();
                                            // Only the keys en, kh and zh_cn are copied; any other
                                            // language key is ignored without error.
                                            switch (itKey) {
                                                case "en":
                                                    // Each value is turned into text by concatenation,
                                                    // so a JSON null is stored as the string "null" and
                                                    // a number as its decimal text.
                                                    address.setEn("" + node.get(itKey));
                                                    break;
                                                case "kh":
                                                    address.setKh("" + node.get(itKey));
                                                    break;
                                                case "zh_cn":
                                                    address.setZh_cn("" + node.get(itKey));
                                                    break;
                                            }
                                        }
                                    }
                                    lists.add(address);
                                }
                                listener.onSuccess(lists);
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
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * The item id is sent under the form key uid. The call only reports whether the server
     * accepted it and returns no data.
     */
    public void deleteClientIncomeSalary(String item_id, final OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", item_id);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.delete.member.income.salary.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        listener.onSuccess();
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
