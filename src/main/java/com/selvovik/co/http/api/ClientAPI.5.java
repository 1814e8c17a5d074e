package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestPageWrapper;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;
import com.selvovik.co.http.listener.OnHttpListRelativeListenerV2;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call below follows one result scheme: a non-200 HTTP code goes to onFailed with that code,
 * and a 200 with a false STS goes to onFailed with the server's CODE and MSG. Codes 1 and 2 are
 * local: 1 means the DATA payload could not be parsed, and 2 means DATA was empty.
 */
public class ClientAPI {

    private String TAG = "ClientAPI";

    //日志输出用：去掉 token 的请求参数副本
    private static Map<String, String> withoutToken(Map<String, String> map) {
        // A copy is needed because removing "token" from the caller's map would strip it from the
        // request that is posted right after the log line.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("token");
        return copy;
    }

    //编辑关联资产的租赁调研项目
    public void editClientAssetsRental(String requestId, String deleteImageIds,
                                       String uid, String assetId, String renter,
                                       String monthly_rent, String remark,
                                       List<ImageListBean> imageList,
                                       final OnHttpEmptyListener listener) {
        // The edit call sends uid and delete_image_ids on top of the submit fields. The image list
        // is rebuilt from the full imageList passed in.
        String url = "https://api.example/microbank/api/v3/co/edit.asset.rental.research.v2.php?";

        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("delete_image_ids", deleteImageIds);
        map.put("uid", uid);
        map.put("request_id", requestId);
        map.put("asset_id", assetId);
        map.put("renter", renter);
        map.put("monthly_rent", monthly_rent);
        map.put("remark", remark);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // Each ImageListBean becomes one JSON object of the array, in list order. An empty
        // imageList still sends image_list as an encoded "[]".
        JSONArray von_list = new JSONArray();
        try {
            for (int i = 0; i < imageList.size(); i++) {
                UploadBean uploadImageBean = imageList.get(i);
                String url_key = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                String url_type = uploadImageBean.getImageUrlPathValue();
                JSONObject uploadImageJson = uploadImageBean.getUploadPictureJson(url_type, url_key);
                von_list.put(uploadImageJson);
            }
            // image_list travels as one URL-encoded JSON array string, not as separate form
            // fields. For example, [{"a":1}] is sent as %5B%7B%22a%22%3A1%7D%5D.
            String imageListJsonStr = URLEncoder.encode(von_list.toString(), "UTF-8");
            map.put("image_list", imageListJsonStr);
        } catch (Exception e) {

        }

        // Log only through withoutToken so the session token never reaches the log output.
        Logger.d(TAG, "---123456---" + url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData result) {
                if (code == 200) {
                    Logger.d(TAG, "-----resultCode----" + code);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    // STS is checked only after HTTP 200, so a server-side rejection reports the
                    // server's CODE and MSG rather than the HTTP code.
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    //删除关联的资产租赁项目
    public void deleteClientAssetsRental(String loanId, final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/officer.delete.member.asset.rental.research.php?";

        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("uid", loanId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "---123456---" + url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData result) {
                if (code == 200) {

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    //提交关联资产的租赁调研项目
    public void subClientAssetsRental(String requestId, String assetId, String renter,
                                      String monthly_rent, String remark,
                                      List<ImageListBean> imageList,
                                      final OnHttpEmptyListener listener) {
        // Same image_list encoding as the edit call, but without uid or delete_image_ids.
        String url = "https://api.example/microbank/api/v3/co/submit.asset.rental.research.v2.php?";

        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("request_id", requestId);
        map.put("asset_id", assetId);
        map.put("renter", renter);
        map.put("monthly_rent", monthly_rent);
        map.put("remark", remark);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        JSONArray von_list = new JSONArray();
        try {
            for (int i = 0; i < imageList.size(); i++) {
                UploadBean uploadImageBean = imageList.get(i);
                String url_key = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                String url_type = uploadImageBean.getImageUrlPathValue();
                JSONObject uploadImageJson = uploadImageBean.getUploadPictureJson(url_type, url_key);
                von_list.put(uploadImageJson);
            }
            String imageListJsonStr = URLEncoder.encode(von_list.toString(), "UTF-8");
            map.put("image_list", imageListJsonStr);
        } catch (Exception e) {

        }

        Logger.d(TAG, "---123456---" + url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData result) {
                if (code == 200) {
                    Logger.d(TAG, "-----resultCode----" + code);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

    //获取关联资产的租赁调研项目
    public void getClientAssetsRental(String asset_id, final OnHttpBeanListener<AssetsRental> listener) {
        // This call fetches the last rental research record of one asset.
        String url = "https://api.example/microbank/api/v3/officer.get.last.member.asset.rental.research.php?";
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", asset_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "---Constants.URL_GET_CLIENT_ASSETS_RENTAL---" + url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    String dataInfoStr = result.getDATA();

                    if (result.getSTS()) {

                        // An empty string and the text "null", in any case, both count as no
                        // payload.
                        if (!TextUtils.isEmpty(dataInfoStr) && !"null".equalsIgnoreCase(dataInfoStr)) {

                            try {

                                JSONObject jsonObject = new JSONObject(dataInfoStr);
                                String detail = jsonObject.optString("detail");

                                // A missing or null "detail" is not an error. The listener gets
                                // onSuccess(null), so callers must handle a null AssetsRental.
                                if (!TextUtils.isEmpty(detail) && !"null".equalsIgnoreCase(detail)) {
                                    // This rewrites every occurrence of the text image_path in the
                                    // raw JSON, in keys and values alike, before Gson maps it to
                                    // AssetsRental.
                                    detail = detail.replaceAll("image_path", "image_url");
                                    AssetsRental AssetsRentalBean = JsonUtils.getGson().fromJson(detail, AssetsRental.class);
                                    listener.onSuccess(AssetsRentalBean);
                                } else {
                                    listener.onSuccess(null);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            // An empty DATA here is a failure with code 2, while an empty "detail"
                            // inside DATA succeeds with null.
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    //修改关联资产的失效状态
    public void updateMemberAssetsState(String assetId, int isInvalid, final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/officer.update.member.asset.state.php?";
        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assetId);
        // isInvalid is sent as its decimal text, for example 1 becomes "1".
        map.put("is_invalid", "" + isInvalid);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "---Constants.URL_UPDATE_MEMBER_ASSETS_STATE---" + url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    //复制关联资产
    public void copyMemberAssets(String assetId, final OnHttpEmptyListener listener) {

        String url = "https://api.example/microbank/api/v3/co/member.asset.copy.php?";

        Map<String, String> map = new HashMap<>();
        map.put("asset_id", assetId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData data) {
                if (resultCode == 200) {

                    Logger.d(TAG, "--getSTS--" + data.getSTS());
                    Logger.d(TAG, "--getCODE--" + data.getCODE());
                    Logger.d(TAG, "--getMSG--" + data.getMSG());
                    Logger.d(TAG, "--getDATA--" + data.getDATA());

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

    //编辑客户关联资产地址
    public void editAssetsAddress(String assetId, double coordX, double coordY,
                                  String addressDetail, final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/co/edit.member.asset.address.php?";

        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("asset_id", assetId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // double concatenation uses Double.toString, so 104.9 becomes "104.9", while values below
        // 0.001 in magnitude switch to exponent form, such as "1.0E-4".
        map.put("coord_x", coordX + "");
        map.put("coord_y", coordY + "");
        map.put("address_detail", addressDetail);

        Logger.d(TAG, "---URL_EDIT_ASSETS_ADDRESS----" + url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    //客户资产调研：删除资产照片
    public void deleteAssetsImg(String assetId, String imageIds,
                                final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/co/member.asset.image.delete.php?";

        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("asset_id", assetId);
        map.put("image_ids", imageIds);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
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


    //获取贷款申请
    public void getClientRequest(String requestId, String member_id, final OnHttpListRelativeListenerV2<ClientRequest> listener) {

        // One response carries the latest request, the menu flags, a remark and the client's base
        // info.
        String url = "https://api.example/microbank/api/v3/co/get.member.credit.request.setting.info.php?";

        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d("Constants.URL_GET_CLIENT_REQUEST", url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    String dataInfoStr = result.getDATA();

                    if (result.getSTS()) {

                        if (!TextUtils.isEmpty(dataInfoStr) && !"null".equalsIgnoreCase(dataInfoStr)) {

                            try {

                                JSONObject jsonObject = new JSONObject(dataInfoStr);
                                String lastRequest = jsonObject.optString("last_request");    //最后一次贷款申请
                                // is_show_other_menu and is_advance_show_menu are later packed
                                // into isShowOrNot. For example, 1 and 0 give 2, and 1 and 1 give
                                // 3. The two bits stay apart only while both flags are 0 or 1.
                                int isShowOtherMenu = jsonObject.optInt("is_show_other_menu", 0);    //是否显示两个以上按钮
                                int isShowMenu = jsonObject.optInt("is_advance_show_menu", 0);    //是否显示前面两个
                                int isShowSuggestMenu = jsonObject.optInt("is_show_suggest_menu", 0);    //是否可以提交到推荐页面
                                int isShowToApproverMenu = jsonObject.optInt("is_show_to_approver_menu", 0);    //是否可以提交到审核
                                // A missing key reads as 0 for this flag and for the other menu
                                // flags.
                                int isLockCoEdit = jsonObject.optInt("is_lock_for_co_edit_request", 0);    //是否可以编辑
                                //高位：是否显示两个以上按钮，低位：是否显示前面两个
                                int isShowOrNot = (isShowOtherMenu << 1) + isShowMenu;

                                String showRemake = jsonObject.optString("show_remark");
                                // A missing client_info object leaves clientBaseInfoBean null, and
                                // it is still passed to onSuccess.
                                JSONObject clientInfoObject = jsonObject.optJSONObject("client_info");
                                ClientBaseInfoBean clientBaseInfoBean = null;
                                if (clientInfoObject != null) {
                                    clientBaseInfoBean = JsonUtils.getGson().fromJson(clientInfoObject.toString(), ClientBaseInfoBean.class);
                                }

                                List<ClientRequest> mlist = new ArrayList<>();
                                // At most one request is returned, wrapped in a one-element list.
                                // When last_request is absent the listener gets null, not an empty
                                // list.
                                if (!TextUtils.isEmpty(lastRequest) && !"null".equalsIgnoreCase(lastRequest)) {
                                    ClientRequest bean = JsonUtils.getGson().fromJson(lastRequest, ClientRequest.class);
                                    mlist.add(bean);
                                    listener.onSuccess(isLockCoEdit, isShowOrNot, isShowSuggestMenu,
                                            isShowToApproverMenu, showRemake, mlist, clientBaseInfoBean);
                                } else {
                                    listener.onSuccess(isLockCoEdit, isShowOrNot, isShowSuggestMenu,
                                            isShowToApproverMenu, showRemake, null, clientBaseInfoBean);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    //获取贷款申请列表
    public void getClientRequestPageList(String member_id, String state, String request_remark,
                                         int is_only_quick, int page_number, int page_size,
                                         final OnHttpBeanListener<ClientRequestPageWrapper> listener) {
        String url = "https://api.example/microbank/api/v3/co/get.member.credit.request.page.list.php?";

        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("state", state);
        // A null or empty remark is sent as "" so the parameter is always present.
        map.put("request_remark", TextUtils.isEmpty(request_remark) ? "" : request_remark);
        map.put("is_only_quick", String.valueOf(is_only_quick));
        // page_number and page_size are passed through unchanged. Their base and limits are set by
        // the server.
        map.put("page_number", String.valueOf(page_number));
        map.put("page_size", String.valueOf(page_size));

        Logger.d(TAG, "---Constants.URL_GET_CLIENT_REQUEST_PAGE_LIST---" + url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {

                    String dataInfoStr = result.getDATA();

                    if (result.getSTS()) {

                        if (!TextUtils.isEmpty(dataInfoStr) && !"null".equalsIgnoreCase(dataInfoStr)) {

                            try {

                                ClientRequestPageWrapper clientRequestListBean =
                                        JsonUtils.getGson().fromJson(dataInfoStr, ClientRequestPageWrapper.class);
                                listener.onSuccess(clientRequestListBean);

                            } catch (Exception e) {

                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            // Unlike the other getters, an empty DATA here counts as success with
                            // a null wrapper, so callers must null-check before paging.
                            listener.onSuccess(null);
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    //更新贷款申请的担保人/借用人列表
    public void updateGuaranteeRelativeList(String request_id, List<String> relative_ids_list,
                                            final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/co/member.credit.request.add.relative.v3.php?";

        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", request_id);

        // Each id is prepended, so the joined string comes out in reverse list order. For example,
        // ["a","b","c"] builds ",c,b,a".
        String relative_ids = "";
        for (String s : relative_ids_list) {
            relative_ids = "," + s + relative_ids;
        }
        // Only the first comma, the leading one, is removed, giving "c,b,a". An empty list leaves
        // relative_ids as "", which is still sent.
        relative_ids = relative_ids.replaceFirst(",", "").trim();
        Logger.d(TAG, "---relative_ids---" + relative_ids);
        map.put("relative_ids", relative_ids);

        Logger.d(TAG, "---Constants.URL_UPDATE_GUARANTEE_RELATIVE_LIST---" + url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    if (result.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "network failed");
                }
            }
        });
    }

    //获取客户的贷款申请详情
    public void getClientRequestDetail(String request_id, final OnHttpClientRequestListenerV2 listener) {

        // The listener receives eight values, and each one may be null when its key is absent or
        // empty.
        String url = "https://api.example/microbank/api/v3/co/get.member.credit.request.detail.v2.php?";

        Map<String, String> map = new HashMap<>();
        map.put("request_id", request_id);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        Logger.d(TAG, "---Constants.URL_GET_CLIENT_REQUEST_DETAIL---" + url + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {

                if (resultCode == 200) {

                    String dataInfoStr = result.getDATA();

                    if (result.getSTS()) {

                        if (!TextUtils.isEmpty(dataInfoStr) && !"null".equalsIgnoreCase(dataInfoStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(dataInfoStr);
                                // The same key is read twice: as text for Gson and as an object
                                // for the nested lists. getJSONObject throws JSONException when
                                // detail_info is missing or not an object, which ends in
                                // onFailed(1).
                                String detailInfoStr = jsonObject.optString("detail_info");
                                JSONObject detail_info = jsonObject.getJSONObject("detail_info");

                                ClientRequestV2 bean = null;
                                // bean stays null when detail_info is empty or "null". That case
                                // cannot reach here, because the getJSONObject call above would
                                // already have thrown.
                                if (!TextUtils.isEmpty(detailInfoStr) && !"null".equalsIgnoreCase(detailInfoStr))
                                    bean = JsonUtils.getGson().fromJson(detailInfoStr, ClientRequestV2.class);


                                //获取贷款列表，借用人担保人列表，旧债务列表
                                String categoryListJson = jsonObject.optString("category_list");
                                // category_list, slave_list and selected_old_loan_list sit at the
                                // top level of DATA, not inside detail_info.
                                String slaveListJson = jsonObject.optString("slave_list");
                                String oldLoanListJson = jsonObject.optString("selected_old_loan_list");


                                // The lists remain null rather than empty when their JSON is empty
                                // or "null".
                                List<LoanProductBean> categoryList = null;
                                if (!TextUtils.isEmpty(categoryListJson) && !"null".equalsIgnoreCase(categoryListJson)) {

                                    categoryList = JsonUtils.getGson().fromJson(categoryListJson, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());

                                }
                                List<LoanProductBean> slaveLis = null;
                                if (!TextUtils.isEmpty(slaveListJson) && !"null".equalsIgnoreCase(slaveListJson)) {

                                    slaveLis = JsonUtils.getGson().fromJson(slaveListJson, new TypeToken<List<LoanProductBean>>() {
                                    }.getType());

                                }

                                List<OldLoanContractBean> oldLoanList = null;
                                if (!TextUtils.isEmpty(oldLoanListJson) && !"null".equalsIgnoreCase(oldLoanListJson)) {

                                    oldLoanList = JsonUtils.getGson().fromJson(oldLoanListJson, new TypeToken<List<OldLoanContractBean>>() {
                                    }.getType());

                                }


                                //获取关联资产，抵押资产，业务列表
                                String assetList = detail_info.optString("asset_list");    //已关联资产
                                String selectedAssetList = detail_info.optString("mortgage_asset_list");    //已抵押资产
                                String incomeList = detail_info.optString("business_list");    //收入
                                Logger.d(TAG, "---assetListStr---" + assetList);
                                Logger.d(TAG, "---selectedAssetListStr---" + selectedAssetList);
                                Logger.d(TAG, "---incomeListStr---" + incomeList);

                                List<AssetsAddRequset> assetsAddBeanList = null;
                                if (!TextUtils.isEmpty(assetList) && !"null".equalsIgnoreCase(assetList)) {
                                    assetsAddBeanList = JsonUtils.getGson().fromJson(assetList, new TypeToken<List<AssetsAddRequset>>() {
                                    }.getType());
                                }

                                List<ClientRequestAssetsBean> mAssetsList = null;
                                if (!TextUtils.isEmpty(selectedAssetList) && !"null".equalsIgnoreCase(selectedAssetList)) {
                                    mAssetsList = JsonUtils.getGson().fromJson(selectedAssetList, new TypeToken<List<ClientRequestAssetsBean>>() {
                                    }.getType());
                                }

                                List<IncomeExpenseBean> incomeBeanList = null;
                                if (!TextUtils.isEmpty(incomeList) && !"null".equalsIgnoreCase(incomeList)) {
                                    incomeBeanList = JsonUtils.getGson().fromJson(incomeList, new TypeToken<List<IncomeExpenseBean>>() {
                                    }.getType());
                                }


                                //获取产品推荐列表
                                List<ClientSuggestProductBean> suggestProducts = null;
                                // A missing "suggest" object throws JSONException and fails the
                                // whole detail call with code 1, even though every other section
                                // is optional.
                                JSONObject suggestJsonObject = detail_info.getJSONObject("suggest");
                                String suggest_product = suggestJsonObject.optString("suggest_product");

                                // This check covers only the empty string. The text "null" goes on
                                // to Gson, which yields a null list for a JSON null.
                                if (!TextUtils.isEmpty(suggest_product)) {
                                    suggestProducts = JsonUtils.getGson().fromJson(
                                            suggest_product, new TypeToken<List<ClientSuggestProductBean>>() {
                                            }.getType());
                                }


                                // The argument order must match
                                // OnHttpClientRequestListenerV2.onSuccess exactly. Adjacent lists
                                // share element types, such as categoryList and slaveLis, so a
                                // swap would still compile.
                                listener.onSuccess(bean, categoryList, slaveLis, oldLoanList, assetsAddBeanList,
                                        mAssetsList, incomeBeanList, suggestProducts);
                            } catch (NumberFormatException | JSONException e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }
}
