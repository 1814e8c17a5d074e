package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call builds its request from the current user's token and uid, read at call time, and
 * reports back through its listener. A transport result other than 200 gives onFailed with that
 * code and a fixed message. A false STS gives onFailed with the server's CODE and MSG. Only a true
 * STS reaches onSuccess.
 */
public class ClientAPI {
    private String TAG = "ClientAPI" ;

    public void getOverdueFallingDetail( String type, String searchText, OnHttpBeanListener<OverdueFallingBean> listener) {
        // type and searchText are appended without URL encoding, so callers pass values that are
        // already query-safe. A space or "&" in searchText would change the query.
        String url = "https://api.lender.example/microbank/api/v3/trace_log/get.falling.and.overdue.search.item.php?token="+ GlobalModel.getInstance().getCurUser().getToken()
                +"&officer_id="+GlobalModel.getInstance().getCurUser().getUid()
                +"&type="+type
                +"&search_type="+searchText;
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData reqData) {
                // errorCode is the transport result. STS, CODE and DATA are read only after it
                // equals 200.
                if (errorCode == 200) {
                    if (reqData.getSTS()) {
                        String data = reqData.getDATA();
                        // The server may send the literal text "null" in DATA, so it is treated
                        // the same as an empty string.
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // This uses a plain Gson instance, not JsonUtils.getGson(), so
                                // settings on that shared instance do not apply when this bean is
                                // read.
                                OverdueFallingBean dataBean = new Gson().fromJson(data, OverdueFallingBean.class);
                                listener.onSuccess(dataBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A parse failure is reported with code -1 and the exception text,
                                // which may be null.
                                listener.onFailed(-1,e.getMessage());
                            }
                        }
                    } else {
                        listener.onFailed(reqData.getCODE(), reqData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "NetWork request error");
                }
            }
        });
    }


    public void getOverdueLogDetail(String uid, OnHttpBeanListener<OverdueLogBean> listener) {

        String url = "https://api.lender.example/microbank/api/v3/co/get.overdue.dun.log.detail.php"
                +"?token="+GlobalModel.getInstance().getCurUser().getToken()
                +"&officer_id="+ GlobalModel.getInstance().getCurUser().getUid()
                +"&uid="+uid;

        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData reqData) {
                if (errorCode == 200) {
                    if (reqData.getSTS()) {
                        String data = reqData.getDATA();
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // This parse uses the shared JsonUtils Gson, unlike
                                // getOverdueFallingDetail.
                                OverdueLogBean dataBean = JsonUtils.getGson().fromJson(data, OverdueLogBean.class);
                                listener.onSuccess(dataBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(-1,e.getMessage());
                            }
                        }
                    } else {
                        listener.onFailed(reqData.getCODE(), reqData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "NetWork request error");
                }
            }
        });
    }


    public void getOverdueLogListByDate(String taskId,String willPaidFrom,String willPaidTo,OnHttpListListener<OverdueLogBean> listener) {

        // taskId and the two date bounds are concatenated unencoded, in the format the server
        // expects for will_paid_from and will_paid_to.
        String url ="https://api.lender.example/microbank/api/v3/co/get.overdue.task.log.list.php"
                + "?token="+GlobalModel.getInstance().getCurUser().getToken()
                +"&officer_id="+GlobalModel.getInstance().getCurUser().getUid()
                +"&task_id="+taskId
                +"&will_paid_from="+willPaidFrom
                +"&will_paid_to="+willPaidTo;
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData requestData) {
                if (errorCode == 200) {
                    String data = requestData.getDATA();
                    if (requestData.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                // DATA is an object, and the array sits under its "list" key. The
                                // other list readers use different keys, such as "task_list",
                                // "relative_list" and "industry_list".
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG,"---listStr---"+listStr);
                                // Only text that JsonUtils.IsCanJsonArr accepts is parsed as a
                                // list. Anything else, including the "" that optString returns for
                                // a missing key, is passed on as onSuccess(null), so listeners
                                // must treat a null list as an empty result.
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    List<OverdueLogBean> list = gson.fromJson(listStr, new TypeToken<List<OverdueLogBean>>() {
                                    }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(requestData.getCODE(), requestData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "NetWork request error");
                }

            }
        });
    }


    /**
     * Every filter goes in as a string and is posted as given, including null. pageNo is already
     * text here, unlike the int in getOverdueList.
     */
    public void getOverdueListWithDate(String type, String pageNo,
                                       String overdueDateStart, String overdueDateEnd,
                                       String overdueDayType, String overdueDaySt, String overdueDayEt,
                                       String branchId, String memberNameKhmer, String coId, String memberPhone, String CID,
                                       String leaseContractNum, String overdueType, String overdueFilterType, String overdueLogType,
                                       OnHttpBeanListener<OverdueListWrapper> listener) {

        Map<String,String> map = new HashMap<>();

        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("type",type);
        map.put("will_paid_from",overdueDateStart);
        map.put("will_paid_to",overdueDateEnd);
        map.put("day_late_type",overdueDayType);
        map.put("day_late_start",overdueDaySt);
        map.put("day_late_end",overdueDayEt);
        map.put("branch_id",branchId);
        map.put("client_name",memberNameKhmer);
        map.put("co_id",coId);
        map.put("phone",memberPhone);
        map.put("client_cid",CID);
        map.put("contract_no",leaseContractNum);
        map.put("page_number",pageNo);
        // The page size is fixed at 20, so a caller can tell the last page by a list shorter than
        // 20.
        map.put("page_size","20");
        // The search_text key carries overdueType, and overdueFilterType and overdueLogType go
        // under day_late_list_type and log_and_pay_state.
        map.put("search_text",overdueType);
        map.put("day_late_list_type",overdueFilterType);
        map.put("log_and_pay_state",overdueLogType);

        // the session token is kept out of the log
        Map<String,String> logMap = new HashMap<>(map);
        // Removing from the copy rather than from map keeps the token in the posted parameters.
        // Put new keys into map before this copy is taken, or they are missing from the log.
        logMap.remove("token");
        Logger.d("URL_GET_OVERDUE_LIST","https://api.lender.example/microbank/api/v3/co/get.check.overdue.list.php?"+logMap);

        // This posts to the same endpoint that getOverdueList reads with GET. The trailing "?" is
        // part of the URL passed to HttpUtils.post.
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.check.overdue.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData requestData) {
                if (errorCode == 200) {
                    String data = requestData.getDATA();
                    if (requestData.getSTS()) {

                        Gson gson = JsonUtils.getGson();
                        // This branch has no empty-text check. Gson returns null for an empty or
                        // "null" body, so onSuccess can receive a null wrapper.
                        OverdueListWrapper bean = gson.fromJson(data,OverdueListWrapper.class);
                        listener.onSuccess(bean);
                    } else {
                        listener.onFailed(requestData.getCODE(), requestData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * type maps to the server state: 1 gives "pending", 2 gives "done", 3 gives "promise". Any
     * other value sends an empty type.
     */
    public void getOverdueList(int type, int pageNo, OnHttpListListener<OverdueListBean> listener) {
        String states;
        if(type==1){
            states="pending";
        }else if(type==2){
            states="done";
        }else if(type==3){
            states="promise";
        }else {
            states="";
        }

        String url = "https://api.lender.example/microbank/api/v3/co/get.check.overdue.list.php?token="+ GlobalModel.getInstance().getCurUser().getToken()
                +"&type="+states
                +"&officer_id="+ GlobalModel.getInstance().getCurUser().getUid()
                +"&page_number="+pageNo;
        // the session token is masked in the log
        Logger.d(TAG,"---Constants.URL_GET_OVERDUE_LIST---"+url.replaceFirst("token=[^&]*", "token=***"));
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData requestData) {
                if (errorCode == 200) {
                    String data = requestData.getDATA();
                    if (requestData.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // The array for this endpoint sits under "task_list", not "list".
                                String listStr = jsonObject.optString("task_list");
                                Logger.d(TAG,"---listStr---"+listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    List<OverdueListBean> list = gson.fromJson(listStr, new TypeToken<List<OverdueListBean>>() {
                                    }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        listener.onFailed(requestData.getCODE(), requestData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "NetWork request error");
                }

            }
        });
    }

    /**
     * id1 to id4 and addressType are forwarded unchanged, with addressType going under the key
     * address_group.
     */
    public void changeAssetAddress(String assetsId,String id1,String id2,String id3,String id4,String addressType,String street,String houseNumber, OnHttpEmptyListener listener) {

        Map<String,String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("asset_id",assetsId);
        map.put("id1",id1);
        map.put("id2",id2);
        map.put("id3",id3);
        map.put("id4",id4);
        map.put("street",street);
        map.put("house_number",houseNumber);
        map.put("address_group",addressType);
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // the session token is kept out of the log
        Map<String,String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---Constants.URL_EDIT_ASSET_ADDRESS---https://api.lender.example/microbank/api/v3/co/co.edit.asset.address.php?"+logMap);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/co.edit.asset.address.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int i, ResponseData responseData) {

                if (i == 200) {

                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }

                } else {
                    listener.onFailed(i, "Network request error");
                }


            }
        });

    }


    public void changeAssetGrade(String assetsId,String gradeId, OnHttpEmptyListener listener) {

        Map<String,String> map = new HashMap<>();

        map.put("assets_id",assetsId);
        map.put("asset_grade_id",gradeId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // the session token is kept out of the log
        Map<String,String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---Constants.URL_EDIT_ASSET_STAR---https://api.lender.example/microbank/api/v3/co/edit.asset.grade.star.php?"+logMap);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/edit.asset.grade.star.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int i, ResponseData responseData) {

                if (i == 200) {

                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }

                } else {
                    listener.onFailed(i, "Network request error");
                }


            }
        });

    }


    /**
     * surveyBean must not be null, because its getters are read directly into the parameters.
     */
    public void submitMemberSocialSurvey(String requestId,String memberId,SurveyBean surveyBean, OnHttpEmptyListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id",memberId);
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id",requestId);
        map.put("respondent_name",surveyBean.getRespondent_name());
        map.put("respondent_type",surveyBean.getRespondent_type());
        map.put("country_code",surveyBean.getCountry_code());
        map.put("phone_number",surveyBean.getPhone_number());
        map.put("evaluation",surveyBean.getEvaluation());
        map.put("remark",surveyBean.getRemark());
        map.put("client_attitude",surveyBean.getClient_attitude());
        // the session token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"--- Constants.URL_MEMBER_ADD_SOCIAL_SURVEY ---"
                +"https://api.lender.example/microbank/api/v3/co/member.social.survey.add.php?"+logMap);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/member.social.survey.add.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData respData) {
                if (errorCode == 200) {
                    if (respData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(respData.getCODE(), respData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "Network request error");
                }
            }
        });
    }


    /**
     * The list is read from the "list" key of DATA. A body that is not an array gives
     * onSuccess(null).
     */
    public void getMemberSurveyList(String memberId,String requestId, OnHttpListListener<SurveyBean> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id",memberId);
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id",requestId);
        // the session token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"------https://api.lender.example/microbank/api/v3/co/get.member.social.survey.list.php?"+logMap);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.member.social.survey.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData respData) {
                if (errorCode == 200) {
                    String data=respData.getDATA();
                    if (respData.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG,"------listStr-----"+listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    List<SurveyBean> list = gson.fromJson(listStr, new TypeToken<List<SurveyBean>>() {
                                    }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        listener.onFailed(respData.getCODE(), respData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "Network request error");
                }
            }
        });

    }


    /**
     * The relatives come from the "relative_list" key.
     */
    public void getGuaranteeListV2(String memberId, OnHttpListListener<GuaranteeRelativeV2> listener) {

        Map<String, String> map = new HashMap<>();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // the session token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---Constants.URL_GET_GUARANTEE_LIST---https://api.lender.example/microbank/api/v3/co/member.relative.get.list.v3.php?"+logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/member.relative.get.list.v3.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData respData) {
                if (errorCode == 200) {
                    String data=respData.getDATA();
                    if (respData.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("relative_list");
                                Logger.d(TAG,"---listStr---"+listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    List<GuaranteeRelativeV2> list = gson.fromJson(listStr, new TypeToken<List<GuaranteeRelativeV2>>() {
                                    }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }

                            }catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }

                    } else {
                        listener.onFailed(respData.getCODE(), respData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "Network request error");
                }
            }
        });
    }


    /**
     * Unlike the other endpoints here, this URL is not under the co path.
     */
    public void getRelativeList(String memberId,OnHttpListListener<Relative> listener) {
        Map<String, String> map = new HashMap<>();
        map.put("member_id",memberId);
        map.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // the session token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---Constants.URL_GET_RELATIVE_LIST---https://api.lender.example/microbank/api/v3/officer.get.member.relative.list.php?"+logMap);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.get.member.relative.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData respData) {
                if (errorCode == 200) {
                    String data=respData.getDATA();
                    if (respData.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("list");
                                Logger.d(TAG,"------listStr-----"+listStr);
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    List<Relative> list = gson.fromJson(listStr, new TypeToken<List<Relative>>() {
                                    }.getType());
                                    listener.onSuccess(list);
                                } else {
                                    listener.onSuccess(null);
                                }

                            }catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }

                    } else {
                        listener.onFailed(respData.getCODE(), respData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "Network request error");
                }
            }
        });
    }


    /**
     * Only newly picked images are uploaded. deletedFileIds is forwarded unchanged as
     * delete_image_ids, so removals and additions go in the same request.
     */
    public void subIncomeBusinessInfo(
            String requestId,
            String branchCode,
            double coordX,
            double coordY,
            String addressDetail,
            String relativeId,
            String researchType,
            String memberId,
            String industryId,
            String industryName,
            String businessIncome,
            String businessEmployee,
            String businessExpense,
            String businessProfit,
            String businessAge,
            String industryJsonResearch,
            String researchText,
            List<ImageListBean> imageUploadList,
            String deletedFileIds,
            OnHttpEmptyListener listener) {


        Map<String, String> params = new HashMap<>();
        params.put("branch_code",branchCode);
        params.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        // researchType goes under research_id, the same key deleteIncomeBusiness uses.
        params.put("research_id",researchType);
        params.put("member_id",memberId);
        params.put("relative_id",relativeId);
        params.put("request_id",requestId);
        params.put("industry_id", industryId);
        params.put("business_income",businessIncome);
        params.put("business_employees",businessEmployee);
        params.put("business_expense",businessExpense);
        params.put("business_profit",businessProfit);
        params.put("business_term",businessAge);
        params.put("industry_research_json",industryJsonResearch);
        params.put("research_text_src",researchText);
        // Concatenation uses Double.toString, so coordinates below 0.001 or from 10,000,000 up are
        // sent in exponent form: 0.0001 becomes "1.0E-4", while 104.9282 stays "104.9282".
        params.put("coord_x",coordX+"");
        params.put("coord_y", coordY+"");
        params.put("address_detail",addressDetail);
        params.put("token",GlobalModel.getInstance().getCurUser().getToken());
        params.put("industry_place_text", industryName);
        params.put("delete_image_ids", deletedFileIds);

        JSONArray json_array = new JSONArray();

        // only newly picked images (uid "-1") with a local path are uploaded
        try {
            // A failure anywhere in this block, including a null imageUploadList, skips the put of
            // image_list, and the request is still posted without that key.
            for (int i = 0; i < imageUploadList.size(); i++) {
                ImageListBean imageListBean = imageUploadList.get(i);
                if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue()) && "-1".equals(imageListBean.getUid())) {
                    // The stamp has only one-second resolution, so images handled within the same
                    // second get the same 14-digit suffix and the same file_name.
                    String time =AppUtil.currentTime("yyyyMMddHHmmss");
                    String file_name = "image_item_"+time;
                    JSONObject json = imageListBean.getUploadPictureJson(imageListBean.getImageUrlPathValue(), file_name);
                    json_array.put(json);
                }
            }
            // The array text is percent-encoded as UTF-8 before it goes into params. An empty
            // selection still sends a value: "[]" becomes "%5B%5D".
            params.put("image_list", URLEncoder.encode(json_array.toString(), "UTF-8"));
        }catch (Exception e){

        }

        // the session token is kept out of the log
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        Logger.d(TAG,"---Constants---https://api.lender.example/microbank/api/v3/co/submit.member.income.business.v2.php?"+logParams);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/submit.member.income.business.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData respData) {
                if (errorCode == 200) {
                    if (respData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(respData.getCODE(), respData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "Network request error");
                }

            }
        });

    }


    /**
     * The listener gets the list together with total_profit. total_profit is "" when the key is
     * missing, and it is passed even when the list is null.
     */
    public void getIncomeBussinessList(String memberId, String requestId, OnHttpListTypeListener<IncomeBusinessBean> listener) {

        Map<String, String> map = new HashMap<>();
        map.put("member_id",memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id",requestId);
        // the session token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---Constants.URL_GET_MEMBER_INCOME_BUSINESS_LIST--"
                +"https://api.lender.example/microbank/api/v3/officer.get.member.industry.list.php?"+logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.get.member.industry.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData respData) {
                if (errorCode == 200) {
                    String data=respData.getDATA();
                    if (respData.getSTS()) {
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String listStr = jsonObject.optString("industry_list");
                                // total_profit is read before the array check so that both
                                // onSuccess branches can pass it on.
                                String total_profit = jsonObject.optString("total_profit");
                                if (JsonUtils.IsCanJsonArr(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    List<IncomeBusinessBean> list = gson.fromJson(listStr, new TypeToken<List<IncomeBusinessBean>>() {
                                    }.getType());
                                    listener.onSuccess(list,total_profit);
                                } else {
                                    listener.onSuccess(null,total_profit);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            // Empty or "null" DATA is reported as local code 2 rather than as an
                            // empty list.
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(respData.getCODE(), respData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "Network request error");
                }
            }
        });

    }

    /**
     * member_id, industry_id and research_id together select the record to delete. They use the
     * same keys that subIncomeBusinessInfo posts.
     */
    public void deleteIncomeBusiness(String memberId, String industryId,String researchType, OnHttpEmptyListener listener) {

        Map<String, String> map = new HashMap<>();
        map.put("member_id",memberId);
        map.put("industry_id",industryId);
        map.put("research_id",researchType);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // the session token is kept out of the log
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d(TAG,"---------https://api.lender.example/microbank/api/v3/co/member.income.business.delete.php?"+logMap);
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/member.income.business.delete.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int errorCode, ResponseData respData) {
                if (errorCode == 200) {
                    if (respData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(respData.getCODE(), respData.getMSG());
                    }
                } else {
                    listener.onFailed(errorCode, "Network request error");
                }
            }
        });
    }


}
