package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpBeanAndListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the loan-officer endpoints. Every call adds the current user's uid as officer_id along
 * with its token, and reports the result through the given listener from HttpUtils' callback.
 */
public class ClientAPI {

    private String TAG = "ClientAPI";

    /**
     * Fetches the survey data for one asset of a credit request and parses DATA directly as an
     * AssetsDetailBean.
     */
    public void getAssetSurveyDetail(String request_id, String asset_id, OnHttpBeanListener<AssetsDetailBean> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", request_id);
        params.put("asset_id", asset_id);
        // log the request without the session token
        Map<String, String> logParams = new HashMap<String, String>(params);
        // The removal works on the copy, so the params sent below still carry the token.
        logParams.remove("token");
        Logger.d("Constants.URL_GET_ASSET_SURVEY_DETAIL","https://api.lender.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?" + logParams);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.credit.request.asset.research.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData response) {
                // A non-200 HTTP status is reported with that status code and a fixed message. The
                // server's STS, CODE and MSG are read only on 200.
                if(responseCode == 200) {
                    String data = response.getDATA();
                    if (response.getSTS()) {
                        // A literal "null" string, in any case, is treated like an empty payload.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            AssetsDetailBean bean = null;
                            // bean stays null when data is not a JSON object, so onSuccess can
                            // receive null.
                            if (JsonUtils.IsCanJsonObj(data)) {
                                bean = JsonUtils.getGson().fromJson(data, AssetsDetailBean.class);
                            }
                            listener.onSuccess(bean);
                        }
                    } else {
                        // STS false means the server rejected the call, and its own CODE and MSG
                        // go to the listener.
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * Sends the chosen asset ids for a request as a single comma-joined query value over GET.
     * selectCovenantIdList must not be null, because the loop dereferences it.
     */
    public void submitAssetSelectResult(String request_id, List<String> selectCovenantIdList, OnHttpEmptyListener listener) {
        String select_aid_encode = "";
        String encode = "";
        try {
            // URLEncoder turns "," into "%2C". The joined list goes straight into a query string,
            // so the separator is already in encoded form.
            encode = URLEncoder.encode(",", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String select_aid = "";
        for (String item :
                selectCovenantIdList) {
            if (item != null) {
                // Each kept id is prefixed with the encoded comma, so the string always starts
                // with one separator. Null entries are skipped and add no separator.
                select_aid = select_aid + encode + item;
            }
        }
        // drop the leading separator
        select_aid_encode = select_aid.replaceFirst(encode,"");

        HttpUtils.get("https://api.lender.example/microbank/api/v3/co/edit.credit.request.mortgage.asset.php?" + "officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken() + "&request_id=" + request_id + "&mortgage_asset_list=" + select_aid_encode, new HttpUtils.OnJsonCallBack() {
            // This endpoint sends no DATA, so success depends only on STS.
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * Fetches a member's asset list, filtered by searchText, and parses it from the "list" field
     * of DATA.
     */
    public void getRequestAssetSelectList(String member_id, String searchText, OnHttpListListener<ClientRequestAssetSelectBean> listener) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("member_id", member_id);
        params.put("search_text", searchText);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.member.asset.list.v3.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    String data = response.getDATA();
                    if (response.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject dataObj = new JSONObject(data);
                                // optString returns "" for a missing key, which fails the array
                                // check below.
                                String listStr = dataObj.optString("list");
                                Logger.d(TAG, "---listStr---" + listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {

                                    List<ClientRequestAssetSelectBean> list = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<ClientRequestAssetSelectBean>>(){}.getType());

                                    listener.onSuccess(list);
                                } else {
                                    // onSuccess is called with null when "list" is missing or not
                                    // an array. Callers must handle null as well as an empty list.
                                    listener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * @Method: getRequestMortgageAsset
     * @Description: 信贷申请 - 获取抵押财产列表
     * @param request_id 申请id
     * @param listener 回调接口
     */
    public void getRequestMortgageAsset(String request_id, OnHttpListListener<ClientRequestAssetGroupBean> listener) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", request_id);
        // log the request without the session token
        Map<String, String> logParams = new HashMap<String, String>(params);
        // The removal works on the copy, so the params sent below still carry the token.
        logParams.remove("token");
        Logger.d("Constants.URL_GET_REQUEST_MORTGAGE_ASSET","https://api.lender.example/microbank/api/v3/co/get.credit.request.mortgage.asset.php?" + logParams);

       HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.credit.request.mortgage.asset.php?", params, new HttpUtils.OnJsonCallBack() {
           @Override
           public void onResult(int responseCode, ResponseData response) {
               if(responseCode == 200) {
                   String data = response.getDATA();
                   if (response.getSTS()) {
                       if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {

                           try {
                               JSONObject dataObj = new JSONObject(data);
                               // This endpoint returns its groups under "type_list", not "list".
                               String listStr = dataObj.optString("type_list");
                               Logger.d(TAG, "---listStr---" + listStr);
                               if (JsonUtils.IsCanJsonArr(listStr)) {

                                   List<ClientRequestAssetGroupBean> list = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<ClientRequestAssetGroupBean>>(){}.getType());

                                   listener.onSuccess(list);
                               } else {
                                   // onSuccess is called with null when "type_list" is missing or
                                   // not an array. Callers must handle null as well as an empty
                                   // list.
                                   listener.onSuccess(null);
                               }
                           } catch (JSONException e) {
                               e.printStackTrace();
                           }
                       }
                   } else {
                       listener.onFailed(response.getCODE(), response.getMSG());
                   }
               }else{
                   listener.onFailed(responseCode, "NetWork request error");
               }
           }
       });
    }

    /**
     * Edits an existing promotion identified by uid. The fields match addNewPromotion, and images
     * go through the same "-1" filter and encoding.
     */
    public void submitPromotionEdit(String uid,
                                    String client_name,
                                    String phone_country,
                                    String phone_number,
                                    String loan_amount,
                                    String currency,
                                    String id1,
                                    String id2,
                                    String id3,
                                    String id4,
                                    String address_group,
                                    String street,
                                    String house_number,
                                    String state,
                                    String promote_detail,
                                    List<ImageListBean> image_list,
                                    OnHttpEmptyListener listener
    ) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("client_name", client_name);
        params.put("phone_country", phone_country);
        params.put("phone_number", phone_number);
        params.put("loan_amount", loan_amount);
        params.put("currency", currency);
        params.put("id1", id1);
        params.put("id2", id2);
        params.put("id3", id3);
        params.put("id4", id4);
        params.put("address_group", address_group);
        params.put("street", street);
        params.put("house_number", house_number);
        params.put("state", state);
        params.put("promote_detail", promote_detail);

        String image_list_str2 = "";
        // A null or empty list sends image_list as "". Any exception while building it also falls
        // back to "".
        if(image_list != null && !image_list.isEmpty()) {
            JSONArray imageList = new JSONArray();
            String encode = "";
            try {

                for (ImageListBean item:
                        image_list) {
                    if (!TextUtils.isEmpty(item.getImageUrlPathValue()) && !"null".equalsIgnoreCase(item.getImageUrlPathValue())) {
                        // Only items with a usable image path and a uid of exactly "-1" go into
                        // the upload list. All other items are left out of the request.
                        if ("-1".equals(item.getUid())) {
                            imageList.put(item.getUploadLibPictureJson());
                        }
                    }
                }
                // The value put into params is already percent-encoded JSON text. If every item is
                // filtered out, the array is "[]", which is sent as "%5B%5D".
                image_list_str2 = imageList.toString();
                encode = URLEncoder.encode(image_list_str2, "UTF-8");
                image_list_str2 = encode;
            } catch (Exception e) {
                e.printStackTrace();
                image_list_str2 = "";
            }
        }
        params.put("image_list", image_list_str2);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/client.promotion.edit.info.php?", params, new HttpUtils.OnJsonCallBack() {
            // This endpoint sends no DATA, so success depends only on STS.
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * Loads one promotion by uid and parses the "detail" field of DATA.
     */
    public void getPromotionDetailInfo(String uid, OnHttpBeanListener<PromotionDetailBean> listener) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", uid);


        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/client.promotion.get.detail.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    String data = response.getDATA();
                    if (response.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject dataObj = new JSONObject(data);
                                // optString gives "" when "detail" is absent, so bean then stays
                                // null.
                                String detailStr = dataObj.optString("detail");
                                Logger.d(TAG, "---detailStr---" + detailStr);
                                PromotionDetailBean bean = null;
                                if(JsonUtils.IsCanJsonObj(detailStr)) {
                                    bean = JsonUtils.getGson().fromJson(detailStr, PromotionDetailBean.class);
                                }
                                listener.onSuccess(bean);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * Loads the promotions for one status. The server returns all statuses, and only the list for
     * the requested one is handed to the listener.
     */
    public void getPromotionList(int type, OnHttpListListener<PromotionListBean> listener) {
        String key = "";
        // Type 1 maps to "pending", 2 to "approve" and 3 to "reject".
        if (type == 1) {
            key = "pending";
        } else if (type == 2) {
            key = "approve";
        } else if (type == 3) {
            key = "reject";
        } else {
            // Types other than 1, 2 and 3 return here with no request and no listener callback.
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        final String finalKey = key;
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/client.promotion.get.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    String data = response.getDATA();
                    if (response.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject dataObj = new JSONObject(data);
                                // The response holds a list per status. finalKey picks the one
                                // that matches the requested type.
                                String listStr = dataObj.optString(finalKey);
                                // A missing key logs and tests as "", which leads to
                                // onSuccess(null).
                                Logger.d(TAG, "---listStr---" + listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {

                                    List<PromotionListBean> list = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<PromotionListBean>>(){}.getType());
                                    listener.onSuccess(list);
                                } else {
                                    // onSuccess is called with null when the selected key is
                                    // missing or not an array.
                                    listener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * Creates a new promotion. This is the same request body as submitPromotionEdit, without uid.
     */
    public void addNewPromotion(String client_name,
                                String phone_country,
                                String phone_number,
                                String loan_amount,
                                String currency,
                                String id1,
                                String id2,
                                String id3,
                                String id4,
                                String address_group,
                                String street,
                                String house_number,
                                String state,
                                String promote_detail,

                                List<ImageListBean> image_list,
                                OnHttpEmptyListener listener) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("client_name", client_name);
        params.put("phone_country", phone_country);
        params.put("phone_number", phone_number);
        params.put("loan_amount", loan_amount);
        params.put("currency", currency);
        params.put("id1", id1);
        params.put("id2", id2);
        params.put("id3", id3);
        params.put("id4", id4);
        params.put("address_group", address_group);
        params.put("street", street);
        params.put("house_number", house_number);
        params.put("state", state);
        params.put("promote_detail", promote_detail);

        String image_list_str2 = "";
        if(image_list != null && !image_list.isEmpty()) {
            JSONArray imageList = new JSONArray();
            String encode = "";
            try {

                for (ImageListBean item:
                        image_list) {
                    if (!TextUtils.isEmpty(item.getImageUrlPathValue()) && !"null".equalsIgnoreCase(item.getImageUrlPathValue())) {
                        if ("-1".equals(item.getUid())) {
                            imageList.put(item.getUploadLibPictureJson());
                        }
                    }
                }
                image_list_str2 = imageList.toString();
                encode = URLEncoder.encode(image_list_str2, "UTF-8");
                image_list_str2 = encode;
            } catch (Exception e) {
                e.printStackTrace();
                image_list_str2 = "";
            }
        }
        params.put("image_list", image_list_str2);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/client.promotion.add.new.php?", params, new HttpUtils.OnJsonCallBack() {
            // This endpoint sends no DATA, so success depends only on STS.
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });

    }

    /**
     * Sends an overdue follow-up log as a GET query. It has no coordinates, and images are
     * included only when some pass the filter.
     */
    public void submitOverdueLog(String task_id, int type, String remark, List<ImageListBean> beans, OnHttpEmptyListener listener) {
        String image_list_str = "";
        if(beans != null && !beans.isEmpty()) {
            JSONArray imageList = new JSONArray();
            String encode = "";
            try {

                for (ImageListBean item:
                        beans) {
                    if (!TextUtils.isEmpty(item.getImageUrlPathValue()) && !"null".equalsIgnoreCase(item.getImageUrlPathValue())) {
                        if ("-1".equals(item.getUid())) {
                            imageList.put(item.getUploadLibPictureJson());
                        }
                    }
                }
                image_list_str = imageList.toString();
                encode = URLEncoder.encode(image_list_str, "UTF-8");
                // The "&image_list=" prefix is part of the value because it is appended directly
                // after remark. When there are no images, the parameter is left out entirely.
                image_list_str = "&image_list=" + encode;
            } catch (Exception e) {
                e.printStackTrace();
                image_list_str = "";
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append("officer_id=").append(GlobalModel.getInstance().getCurUser().getUid())
                .append("&token=").append(GlobalModel.getInstance().getCurUser().getToken())
                .append("&task_id=").append(task_id)
                .append("&type=").append(type)
                .append("&remark=").append(remark)
                .append(image_list_str);

        String url = "https://api.lender.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?" + builder.toString();
        // Only the log line has the token masked as "***". The URL passed to HttpUtils.get keeps
        // it.
        Logger.d(TAG, "---Constants.URL_SUBMIT_OVERDUE_LOG---" + url.replace("&token=" + GlobalModel.getInstance().getCurUser().getToken(), "&token=***"));

        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            // This endpoint sends no DATA, so success depends only on STS.
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });

    }

    /**
     * Same as the basic overload, with coordinates added as coord_x and coord_y.
     */
    public void submitOverdueLog(String task_id, int type, String remark, List<ImageListBean> beans, double gps_lat, double gps_lng, OnHttpEmptyListener listener) {
        String image_list_str = "";
        if(beans != null && !beans.isEmpty()) {
            JSONArray imageList = new JSONArray();
            String encode = "";
            try {

                for (ImageListBean item:
                        beans) {
                    if (!TextUtils.isEmpty(item.getImageUrlPathValue()) && !"null".equalsIgnoreCase(item.getImageUrlPathValue())) {
                        if ("-1".equals(item.getUid())) {
                            imageList.put(item.getUploadLibPictureJson());
                        }
                    }
                }
                image_list_str = imageList.toString();
                encode = URLEncoder.encode(image_list_str, "UTF-8");
                // The "&image_list=" prefix is part of the value because it is appended directly
                // after remark. When there are no images, the parameter is left out entirely.
                image_list_str = "&image_list=" + encode;
            } catch (Exception e) {
                e.printStackTrace();
                image_list_str = "";
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append("officer_id=").append(GlobalModel.getInstance().getCurUser().getUid())
                .append("&token=").append(GlobalModel.getInstance().getCurUser().getToken())
                .append("&task_id=").append(task_id)
                .append("&type=").append(type)
                .append("&remark=").append(remark)
                .append("&coord_x=").append(gps_lat)
                .append("&coord_y=").append(gps_lng)
                .append(image_list_str);

        String url = "https://api.lender.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?" + builder.toString();
        // Only the log line has the token masked as "***". The URL passed to HttpUtils.get keeps
        // it.
        Logger.d(TAG, "---Constants.URL_SUBMIT_OVERDUE_LOG---" + url.replace("&token=" + GlobalModel.getInstance().getCurUser().getToken(), "&token=***"));

        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            // This endpoint sends no DATA, so success depends only on STS.
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * Full overdue follow-up submission sent as POST params. Images, attachments and joined users
     * are each sent as percent-encoded JSON arrays, or as "" when absent.
     */
    public void submitOverdueLog(String task_id,
                                 int type,
                                 String reason_late,
                                 String client_promise,
                                 String promise_paid_amount,
                                 String paid_date,
                                 String remark,
                                 List<ImageListBean> beans,
                                 double gps_lat,
                                 double gps_lng,
                                 String possibility,
                                 String status_id,
                                 String result_id,
                                 String custom_code_info,

                                 List<UploadFileBean> attachmentFiles,
                                 List<String> join_user_list, OnHttpEmptyListener listener) {

        String image_list_str2 = "";
        if(beans != null && !beans.isEmpty()) {
            JSONArray imageList = new JSONArray();
            String encode = "";
            try {

                for (ImageListBean item:
                        beans) {
                    if (!TextUtils.isEmpty(item.getImageUrlPathValue()) && !"null".equalsIgnoreCase(item.getImageUrlPathValue())) {
                        if ("-1".equals(item.getUid())) {
                            // The yyyyMMddHHmmss pattern gives a 14-digit stamp with one-second
                            // resolution, appended after "image_item_".
                            String filename = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                            // This overload builds each entry from the local path and a generated
                            // filename. The other overloads use getUploadLibPictureJson.
                            imageList.put(item.getUploadPictureJson(item.getImageUrlPathValue(), filename));
                        }
                    }
                }

                String image_list_str = imageList.toString();
                encode = URLEncoder.encode(image_list_str, "UTF-8");
                image_list_str2 = encode;
            } catch (Exception e) {
                e.printStackTrace();
                image_list_str2 = "";
            }
        }

        String attachment_files_encode = "";
        if(attachmentFiles != null && !attachmentFiles.isEmpty()){
            JSONArray attachmentsJson = new JSONArray();
            String encode = "";
            try {
                for (UploadFileBean item:
                        attachmentFiles) {
                    // Only files with an online path are sent, and each is sent as a plain path
                    // string in the JSON array.
                    if (!TextUtils.isEmpty(item.getFileOnlinePath())) {
                        attachmentsJson.put(item.getFileOnlinePath());
                    }
                }
                encode = URLEncoder.encode(attachmentsJson.toString(), "UTF-8");
                attachment_files_encode = encode;
            } catch (Exception e) {
                e.printStackTrace();
                // The listener is told of the failure here, and attachment_files is then sent as
                // "".
                listener.onFailed(0, "parse error");
                attachment_files_encode = "";
            }
        }

        String join_user_id_encode = "";
        if(join_user_list != null && !join_user_list.isEmpty()){
            JSONArray userList = new JSONArray();
            String encode = "";
            try {
                for (String item:
                        join_user_list) {
                    // Empty or null user ids are dropped before the JSON array is encoded.
                    if (!TextUtils.isEmpty(item)) {
                        userList.put(item);
                    }
                }
                encode = URLEncoder.encode(userList.toString(), "UTF-8");
                join_user_id_encode = encode;
            } catch (Exception e) {
                e.printStackTrace();
                // The listener is told of the failure here, and join_user_id is then sent as "".
                listener.onFailed(0, "parse error");
                join_user_id_encode = "";
            }
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("task_id", task_id);
        // type is sent as its decimal text, so 2 becomes "2".
        params.put("type", "" + type);
        params.put("remark", remark);
        params.put("image_list", image_list_str2);
        params.put("reason_late", reason_late);
        params.put("client_promise", client_promise);
        params.put("promise_paid_amount", promise_paid_amount);
        params.put("paid_date", paid_date);
        params.put("possibility", possibility);
        params.put("status_id", status_id);
        params.put("result_id", result_id);
        params.put("join_user_id", join_user_id_encode);
        params.put("attachment_files", attachment_files_encode);
        params.put("custom_code_info", custom_code_info);
        // Latitude goes to coord_x and longitude to coord_y. String concatenation of a double
        // gives the same text as Double.toString, for example "104.9".
        params.put("coord_x", "" + gps_lat);
        params.put("coord_y", "" + gps_lng);

        // log the request without the session token
        Map<String, String> logParams = new HashMap<String, String>(params);
        // The removal works on the copy, so the params sent below still carry the token.
        logParams.remove("token");
        Logger.d("ss", "https://api.lender.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?" + logParams);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/submit.overdue.contract.dun.info.php?", params, new HttpUtils.OnJsonCallBack() {
            // This endpoint sends no DATA, so success depends only on STS.
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    if (response.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });

    }

    /**
     * Loads an overdue task by id. The "detail" object and the "list" of log entries are returned
     * together through one callback.
     */
    public void getOverdueDetailData(String deails_id, OnHttpBeanAndListListener<OverdueDetailBean, OverdueLogBean> listener) {

        // deails_id is sent as the task_id query parameter.
        String url = "https://api.lender.example/microbank/api/v3/co/get.check.overdue.detail.php?" + "officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken() + "&task_id=" + deails_id;
        // Only the log line has the token masked as "***". The URL passed to HttpUtils.get keeps
        // it.
        Logger.d(TAG, "---Constants.URL_GET_OVERDUE_DETAIL---" + url.replace("&token=" + GlobalModel.getInstance().getCurUser().getToken(), "&token=***"));

        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData response) {
                if(responseCode == 200) {
                    String data = response.getDATA();
                    if (response.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {

                            try {
                                JSONObject dataObj = new JSONObject(data);

                                // detail and list are parsed independently, so either argument to
                                // onSuccess may be null while the other is set.
                                String detailStr = dataObj.optString("detail");
                                Logger.d(TAG, "---detailStr---" + detailStr);
                                OverdueDetailBean detailBean = null;
                                if (JsonUtils.IsCanJsonObj(detailStr)) {

                                    detailBean = JsonUtils.getGson().fromJson(detailStr, OverdueDetailBean.class);

                                }

                                // optString returns "" for a missing key, and "" fails the array
                                // check, which leaves list null.
                                String listStr = dataObj.optString("list");
                                Logger.d(TAG, "---listStr---" + listStr);
                                List<OverdueLogBean> list = null;
                                if (JsonUtils.IsCanJsonArr(listStr)) {

                                    list = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<OverdueLogBean>>(){}.getType());
                                }

                                listener.onSuccess(detailBean, list);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(response.getCODE(), response.getMSG());
                    }
                }else{
                    listener.onFailed(responseCode, "NetWork request error");
                }
            }
        });
    }
}
