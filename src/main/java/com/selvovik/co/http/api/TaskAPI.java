/*
 * Wraps each back-end call of the credit officer's task screens in one method: loan request
 * registers, portfolio (pms) clients and visits, write-off and past write-off cases, falling-due
 * schedules, vehicle tracking, audit spot checks, supporting tasks and advance tracking reports.
 * Every method builds a parameter map that carries the session token, and most also carry the
 * current user's uid as officer_id, both read from the GlobalModel or PreferenceUtil singletons at
 * call time, so a user must be logged in first. The map is posted through HttpUtils.post, and the
 * callback checks the HTTP status, then the STS flag of ResponseData, then parses DATA with Gson
 * or org.json before answering on the caller's listener. Lists and images are packed into JSON
 * array text and URL-encoded before they enter the map, and withoutToken strips the token from
 * every map that is logged. The class keeps no state between calls apart from its log tag, so the
 * methods may be called in any order.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.WriteOffLogHistoryWrapper;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.bean.common.SubmitBatchDataBean;
import com.selvovik.co.bean.portfolio.CategoryListItem;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.InstitutionListItem;
import com.selvovik.co.bean.portfolio.PortfolioClientListItem;
import com.selvovik.co.bean.portfolio.PortfolioContact;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.bean.task.AdvanceTrackingAttachmentWrapperBean;
import com.selvovik.co.bean.task.AdvanceTrackingDetailBean;
import com.selvovik.co.bean.task.AdvanceTrackingIndexBean;
import com.selvovik.co.bean.task.AdvanceTrackingListWrapper;
import com.selvovik.co.bean.task.AuditPostCheckAddPageBean;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckDetailBean;
import com.selvovik.co.bean.task.AuditPostCheckHistoryWrapper;
import com.selvovik.co.bean.task.AuditPostCheckIndexBean;
import com.selvovik.co.bean.task.AuditPostCheckListWrapper;
import com.selvovik.co.bean.task.AuditPostCheckLogDetailBean;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.bean.task.FallingDueListWrapper;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.SupportingTaskDetailParamsBean;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.bean.task.SupportingTaskSearchItemBean;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.bean.task.VehicleTrackingConfigBean;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.bean.task.VehicleTrackingLogHistoryWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @explain ========Task and pms interface========
 */

public class TaskAPI {
    /**
     * Log tag used only by deleteClientRequestImage, subAddClientReuqestImage and
     * getContractNumber; the other methods pass their own literal tags to Logger.d or Log.i. It is
     * an instance field, so each TaskAPI object has its own copy of the same text.
     */
    private String TAG = "TaskAPI";

    /**
     * Copy of the request parameters without the session token, for logging.
     */
    private static Map<Object, Object> withoutToken(Map<?, ?> params) {
        // Copying into a new HashMap is what keeps the token in the map that is actually posted;
        // removing it from params itself would send the request without a session. Accepting
        // Map<?, ?> lets both the typed Map<String, String> callers and the raw Map callers use
        // it. Example: {token=..., request_id=7} is logged as {request_id=7}, and a map with no
        // token key comes back with the same entries.
        Map<Object, Object> copy = new HashMap<>(params);
        copy.remove("token");
        return copy;
    }

    /**
     * Fetches the current officer's task counts and packs ten integer fields of the DATA object
     * into a new Task. The token comes from PreferenceUtil's stored user while officer_id comes
     * from GlobalModel's current user, so both must be set. Failures are reported as code 1 for a
     * parse error, 2 for empty or "null" data, the server's CODE and MSG when STS is false, or the
     * HTTP status itself when the status is not 200.
     */
    public void checkApplicationTaskNumber(final OnHttpBeanListener<Task> onHttpBeanListener) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        String str = "https://api.lender.example/microbank/api/v3/officer.get.task.summary.php?";
        HttpUtils.post(str, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                // STS and DATA are looked at only after a 200; any other HTTP status ends at the
                // last branch with the status as the failure code and a fixed message.
                if (status == 200) {
                    String str = data.getDATA();
                    if (data.getSTS()) {
                        // DATA that is empty or the text "null" in any letter case goes to the
                        // code 2 failure instead of the parser, so the JSONObject constructor only
                        // ever sees non-empty text.
                        if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                            try {
                                JSONObject jo = new JSONObject(str);
                                Task task = new Task();
                                // optInt falls back to 0 for a missing key or a value it cannot
                                // read as a number, so one absent counter shows as zero instead of
                                // failing the whole parse. Example: DATA {"task_write_off":3}
                                // gives a Task whose TaskWriteOffCount is 3 and whose other nine
                                // counts are 0.
                                task.setTaskOldWritOffCount(jo.optInt("task_old_write_off", 0));
                                task.setTaskWriteOffCount(jo.optInt("task_write_off", 0));
                                task.setTaskLoanApply(jo.optInt("task_loan_apply", 0));
                                task.setTaskLoanConsult(jo.optInt("task_loan_consult", 0));
                                task.setTaskOverContract(jo.optInt("task_overdue_contract", 0));
                                task.setTaskPmsProtfolio(jo.optInt("task_pms_protfolio", 0));
                                task.setTaskFallingDue(jo.optInt("task_falling_due", 0));
                                task.setVehicleTrackingLogNum(jo.optInt("vehicle_tracking_log", 0));
                                task.setVehiclePlanNum(jo.optInt("vehicle_plan_num", 0));
                                task.setSupportTask(jo.optInt("support_task", 0));

                                // onSuccess is called inside the try block, so an exception thrown
                                // by the listener itself is also caught here and turned into the
                                // code 1 analysis failure.
                                onHttpBeanListener.onSuccess(task);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onHttpBeanListener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            onHttpBeanListener.onFailed(2, "Return to null data");
                        }
                    } else {
                        onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpBeanListener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * get the list of loan requests
     */
    public void getRequestRegisterList(int state, final OnHttpListListener<RequestRegisterBean> onHttpListListener) {
        // Lists the loan request registers of the current officer in one state. The int state is
        // sent as its decimal text, so 2 becomes "2". officer_id comes from GlobalModel and the
        // token from PreferenceUtil.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        map.put("state", "" + state);
        String str = "https://api.lender.example/microbank/api/v3/co/co.get.loan.request.register.list.php?";
        HttpUtils.post(str, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    String str = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                            try {
                                // DATA must be a JSON array; the anonymous TypeToken subclass
                                // keeps the List<RequestRegisterBean> element type that erasure
                                // would otherwise drop, so Gson builds real beans. A DATA that is
                                // an object or malformed text throws and is reported as code 1.
                                List<RequestRegisterBean> registers = JsonUtils.getGson().fromJson(str, new TypeToken<List<RequestRegisterBean>>() {
                                }.getType());
                                onHttpListListener.onSuccess(registers);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onHttpListListener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            onHttpListListener.onFailed(2, "Return to null data");
                        }
                    } else {
                        onHttpListListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpListListener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * delete request list
     */
    public void deleteRequestRegister(String requestRegisterId, final OnHttpEmptyListener onHttpEmptyListener) {
        // Only request_id and the token are sent; there is no officer_id. The id goes into the map
        // as given, so a null id is a null map value.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("request_id", requestRegisterId);
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        String str = "https://api.lender.example/microbank/api/v3/co/co.delete.request.register.php?";
        HttpUtils.post(str, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    // Success depends only on the 200 status and STS; DATA is not read, so
                    // whatever the server returns with a positive STS counts as done.
                    if (data.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * submit new request
     */
    public void submitNewRequestRegister(String requestId, final OnHttpEmptyListener onHttpEmptyListener) {
        // This one-id overload submits an existing register; the longer submitNewRequestRegister
        // overload below edits the register's fields instead. Like deleteRequestRegister it sends
        // no officer_id and ignores DATA on success.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("request_id", requestId);
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        String str = "https://api.lender.example/microbank/api/v3/co/co.submit.request.register.php?";
        HttpUtils.post(str, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * get to request information
     */
    public void getRequestRegisterDetail(String requestRegisterId, final OnHttpBeanListener<RequestRegisterBean> onCallback) {
        // Fetches one register for display or editing. officer_id is taken from GlobalModel and
        // the token from PreferenceUtil.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", PreferenceUtil.getInstance().getUser().getToken());
        // Prefixing with "" turns a null id into the text "null" instead of a null map value; any
        // other id is sent unchanged.
        map.put("request_id", "" + requestRegisterId);
        String str = "https://api.lender.example/microbank/api/v3/co/co.get.loan.request.register.detail.php?";
        HttpUtils.post(str, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    String str = data.getDATA();
                    if (data.getSTS()) {
                        if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                            try {
                                // DATA is read as a single object through JsonUtils.getObj; any
                                // exception thrown there becomes the code 1 failure, and empty or
                                // "null" DATA never reaches it because of the check above.
                                RequestRegisterBean check = JsonUtils.getObj(str, RequestRegisterBean.class);
                                onCallback.onSuccess(check);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onCallback.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            onCallback.onFailed(2, "Return to null data");
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * new loan request
     */
    public void subRequestRegister(String clientName, String countryCode, String phoneNumber,
                                   String loanAmount, String currency, String purpose,
                                   String idSn, String occupationList, List<String> businessList, List<String> businessTextList,
                                   String addressGroup, String street, String houseNumber,
                                   List<ImageListBean> imageList, final OnHttpEmptyListener onHttpEmptyListener) {
        // Creates a new loan request register from the form values. Plain text fields go into the
        // map as given; only image_list and business_list are URL-encoded here. officer_id comes
        // from GlobalModel and the token from PreferenceUtil.
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("client_name", clientName);
        params.put("phone_country", countryCode);
        params.put("phone_number", phoneNumber);
        params.put("loan_amount", loanAmount);
        params.put("currency", currency);
        params.put("purpose", purpose);
        params.put("id_sn", idSn);
        params.put("address_group", addressGroup);
        params.put("street", street);
        params.put("house_number", houseNumber);
        // businessList must not be null, and when it is non-empty it must hold at least four
        // entries, because indexes 0 to 3 are read straight into id1 to id4. An empty list sends
        // none of the four keys.
        if (businessList.size() > 0) {
            params.put("id1", businessList.get(0));
            params.put("id2", businessList.get(1));
            params.put("id3", businessList.get(2));
            params.put("id4", businessList.get(3));
        }
        // businessTextList follows the same rule: null is not allowed, and a non-empty list needs
        // at least four entries to fill id1_text to id4_text.
        if (businessTextList.size() > 0) {
            //Management of the vocabulary corresponding to the occupation that can be entered
            params.put("id1_text", businessTextList.get(0));
            params.put("id2_text", businessTextList.get(1));
            params.put("id3_text", businessTextList.get(2));
            params.put("id4_text", businessTextList.get(3));
        }
        JSONArray array = new JSONArray();
        String value = "";
        try {
            // Each image builds its own JSON object through getUploadPictureJson, given its path
            // and a key made of image_item_ followed by a 14-digit yyyyMMddHHmmss stamp taken as
            // the loop runs. Every entry of imageList is included, with no uid filter.
            for (int i = 0; i < imageList.size(); i++) {
                UploadBean item = imageList.get(i);
                String imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject obj = item.getUploadPictureJson(item.getImageUrlPathValue(), imageKey);
                array.put(obj);
            }
            // The array text is URL-encoded in UTF-8 before it enters the map, so brackets and
            // quotes travel escaped. Example: [{"k":"v"}] becomes %5B%7B%22k%22%3A%22v%22%7D%5D,
            // and an empty image list becomes %5B%5D.
            value = array.toString();
            value = URLEncoder.encode(value, "UTF-8");
            params.put("image_list", value);
            // occupationList is already a string; it is only URL-encoded in UTF-8 and sent as
            // business_list. The value variable is reused for it after the image text has been
            // stored.
            value = occupationList;
            value = URLEncoder.encode(value, "UTF-8");
            params.put("business_list", value);
        } catch (Exception e) {
        }
        String url = "https://api.lender.example/microbank/api/v3/co/co.add.loan.request.register.php?";
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * to edit new loan request
     */
    public void submitNewRequestRegister(String clientName, String countryCode, String phoneNumber,
                                         String loanAmount, String currency, String purpose,
                                         String idSn, List<String> businessList,
                                         String addressGroup, String street, String houseNumber,
                                         String requestId,
                                         String delPicUidList,
                                         String delBusiness,
                                         final OnHttpEmptyListener onHttpEmptyListener) {
        // Edits an existing register named by requestId. It posts the same client fields as
        // subRequestRegister but no image_list, business_list or idN_text keys; images and
        // occupations are changed through subEditRequestRegisterAddImage and
        // subEditRequestRegisterAddOccupation.
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("request_id", requestId);
        params.put("client_name", clientName);
        params.put("phone_country", countryCode);
        params.put("phone_number", phoneNumber);
        params.put("loan_amount", loanAmount);
        params.put("currency", currency);
        params.put("purpose", purpose);
        params.put("id_sn", idSn);
        params.put("address_group", addressGroup);
        params.put("street", street);
        params.put("house_number", houseNumber);
        // Same rule as in subRequestRegister: businessList must not be null, and a non-empty list
        // needs at least four items, or the get calls throw IndexOutOfBoundsException before any
        // request is made.
        if (businessList.size() > 0) {
            params.put("id1", businessList.get(0));
            params.put("id2", businessList.get(1));
            params.put("id3", businessList.get(2));
            params.put("id4", businessList.get(3));
        }
        // Both deletion lists are put into the map exactly as the caller built them, with no URL
        // encoding, unlike the image and occupation lists of subRequestRegister.
        params.put("del_image", delPicUidList);//The id of the picture to be deleted
        params.put("del_business", delBusiness);//Job id to be deleted
        String url = "https://api.lender.example/microbank/api/v3/co/co.edit.loan.request.register.info.php?";
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * to delete picture
     */
    public void deleteClientRequestImage(String requestId, String imageUid,
                                         final OnHttpEmptyListener onHttpEmptyListener) {
        // Removes one image, named by its uid, from a credit request. This method takes its token
        // from GlobalModel's current user, whereas the register calls above take it from
        // PreferenceUtil's stored user.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("request_id", requestId);
        map.put("uid", imageUid);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String url = "https://api.lender.example/microbank/api/v3/co/member.credit.request.delete.image.php?";
        // The logged map is a token-free copy from withoutToken; the map handed to HttpUtils.post
        // below still carries the token.
        Logger.d(TAG, "------" + withoutToken(map));

        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    // HTTP failures here carry the message "network request failed", not the
                    // "Network request error" text of most other methods, so a caller that
                    // compares messages must allow for both.
                    onHttpEmptyListener.onFailed(status, "network request failed");
                }
            }
        });
    }

    /**
     * to supplement the picture information
     */
    public void subAddClientReuqestImage(String requestId, List<ImageListBean> listBeans, final OnHttpEmptyListener onHttpEmptyListener) {
        // Adds images to an existing credit request. The token is read from GlobalModel's current
        // user.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("request_id", requestId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        JSONArray array = new JSONArray();
        String imageListStr = "";
        try {
            for (ImageListBean item : listBeans) {
                // An item counts as new only when its uid is empty. Example: items with uids "",
                // "17" and "" put two objects into the array, built by getUploadLibPictureJson;
                // the item with uid 17 is skipped.
                if (TextUtils.isEmpty(item.getUid())) {
                    array.put(item.getUploadLibPictureJson());
                }
            }
            imageListStr = array.toString();
            imageListStr = URLEncoder.encode(imageListStr, "UTF-8");
            map.put("image_list", imageListStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This check runs after the array is built and before any network call: with no new images
        // the listener gets -2 at once and HttpUtils.post is never reached.
        if (array.length() == 0) {
            onHttpEmptyListener.onFailed(-2, "No image to submit");
            return;
        }


        String url = "https://api.lender.example/microbank/api/v3/co/member.credit.request.add.image.php?";
        // Logged under the class TAG with the token removed; the posted map keeps it.
        Logger.d(TAG, "---Constants.URL_ADD_CLIENT_REQUEST_IMAGE---" + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(status, "network request failed");
                }
            }
        });

    }

    /**
     * to complete the picture information
     */
    public void subEditRequestRegisterAddImage(String requestId, List<ImageListBean> addImageList,
                                               String delPicUidList, final OnHttpEmptyListener onHttpEmptyListener) {
        // Changes the images of a register in one call: new images go as add_image and the ids to
        // remove as del_image. Unlike subRequestRegister, no officer_id is sent, and the token
        // comes from PreferenceUtil.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("request_id", requestId);
        params.put("del_image", delPicUidList);//The id of the picture to be deleted
        JSONArray array = new JSONArray();
        String value = "";
        try {
            // Builds the same image JSON as subRequestRegister, one object per entry with a
            // time-stamped image_item_ key. Every entry is sent, whether or not it already has a
            // uid.
            for (int i = 0; i < addImageList.size(); i++) {
                UploadBean item = addImageList.get(i);
                String imageKey = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject obj = item.getUploadPictureJson(item.getImageUrlPathValue(), imageKey);
                array.put(obj);
            }
            // The array text is URL-encoded in UTF-8 and sent as add_image; an empty addImageList
            // still sends %5B%5D.
            value = array.toString();
            value = URLEncoder.encode(value, "UTF-8");
            params.put("add_image", value);
        } catch (Exception e) {
        }
        String url = "https://api.lender.example/microbank/api/v3/co/co.edit.loan.request.register.image.php?";
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Editing request register to add an occupation
     */
    public void subEditRequestRegisterAddOccupation(String requestId,
                                                    String addBusinessStr, String delBusinessStr,
                                                    final OnHttpEmptyListener onHttpEmptyListener) {
        // Sends the occupation changes of a register. No officer_id is sent, and the token comes
        // from PreferenceUtil.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", PreferenceUtil.getInstance().getUser().getToken());
        params.put("request_id", requestId);
        // del_business carries the occupation ids to be deleted and is sent as given.
        params.put("del_business", delBusinessStr);//Job id to be deleted
        String value = "";
        try {
            // Only the add list is URL-encoded in UTF-8 before it goes out as add_business; the
            // caller's string is not parsed or checked here.
            value = addBusinessStr;
            value = URLEncoder.encode(value, "UTF-8");
            params.put("add_business", value);
        } catch (Exception e) {
        }
        String url = "https://api.lender.example/microbank/api/v3/co/co.edit.loan.request.register.business.php?";
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * get the number of overdue contracts
     */
    public void getContractNumber(final OnHttpBeanListener<String> onCallback) {
        // Reads the overdue contract count from the main menu summary and hands it to the listener
        // as a string, not a number. The token comes from GlobalModel's current user.
        final Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String url = "https://api.lender.example/microbank/api/v3/co/get.main.menu.item.number.php?";
        Logger.d(TAG, "---Constants.URL_GET_MAIN_MENU_ITEM_NUMBER---" + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            // Unlike checkApplicationTaskNumber, DATA is not checked for empty or
                            // "null" before the JSONObject is built.
                            JSONObject jo = new JSONObject(data.getDATA());
                            // optString gives "" when the key is missing, so the listener may
                            // receive an empty string instead of a count. A DATA that is not a
                            // JSON object raises JSONException, reported as -1 with the parser's
                            // message.
                            String overdueContract = jo.optString("overdue_contract");
                            onCallback.onSuccess(overdueContract);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * pms-users
     */
    public void getPortfolioClientInfoList(final OnHttpListListener<IPortfolioClient> onCallback) {
        // Raw Map and List types are used, so the list parsed as PortfolioClientListItem reaches
        // an OnHttpListListener<IPortfolioClient> without a compile-time check of its element
        // type. Only the token is sent, so no filter is applied by the app.
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String url = "https://api.lender.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?";
        Logger.d("requst", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            // Gson returns null for a null or empty DATA, and that null is passed
                            // to onSuccess; malformed text throws and is reported as -1 with the
                            // exception's message.
                            List jaList = JsonUtils.getGson().fromJson(str,
                                    new TypeToken<List<PortfolioClientListItem>>() {
                                    }.getType());
                            onCallback.onSuccess(jaList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Pms can search on the home page
     */
    public void searchPortfolioClientInfoList(String searchData, String startDate, String endDate, final OnHttpListListener<IPortfolioClient> onCallback) {
        // Posts to the same endpoint as getPortfolioClientInfoList and adds login_code, start_date
        // and end_date, so the two methods differ only in these filters. The values go as given,
        // with no encoding or date checks.
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("login_code", searchData);
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        String url = "https://api.lender.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.list.daily.php?";
        Logger.d("request", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            List jaList = JsonUtils.getGson().fromJson(str,
                                    new TypeToken<List<PortfolioClientListItem>>() {
                                    }.getType());
                            onCallback.onSuccess(jaList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * pms-Single client details
     */
    public void getContractList(String enquiryId, String enquiryMemberId, final OnHttpBeanListener<PortfolioContact> onCallback) {
        // Loads one client's detail as a PortfolioContact. The member id is sent as alert_data_id,
        // the key the visit calls below also use.
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("alert_data_id", enquiryMemberId);
        String url = "https://api.lender.example/microbank/api/v3/cbc_pms/get.cbc.enquiry.member.detail.v1.php?";
        Logger.d("request", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            // DATA must be a single JSON object; Gson gives null for empty DATA
                            // and that null reaches onSuccess.
                            PortfolioContact contact = JsonUtils.getGson().fromJson(str, PortfolioContact.class);
                            onCallback.onSuccess(contact);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * pms-visit record details
     */
    public void getVisitRecordDetail(String visitId, final OnHttpBeanListener<VisitDetail> onCallback) {
        // Fetches one visit record by visit_id into a VisitDetail. As in the other pms calls, a
        // parse failure is reported as -1 with the exception's message.
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("visit_id", visitId);
        String url = "https://api.lender.example/microbank/api/v3/cbc_pms/get.visit.record.detail.php?";
        Logger.d("request", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            VisitDetail detail = JsonUtils.getGson().fromJson(str, VisitDetail.class);
                            onCallback.onSuccess(detail);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * pms- calls the list of organizations
     */
    public void getInstitutionList(final OnHttpListListener<InstitutionListItem> onCallback) {
        // Loads the organizations a visit can be linked to, parsed as a JSON array of
        // InstitutionListItem. Only the token is sent.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String str = "https://api.lender.example/microbank/api/v3/cbc_pms/get.cbc.institution.list.php?";
        HttpUtils.post(str, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            // The TypeToken keeps the element type so each array entry becomes an
                            // InstitutionListItem; a DATA that is not an array throws and is
                            // reported as -1.
                            List<InstitutionListItem> jaList = JsonUtils.getGson().fromJson(str,
                                    new TypeToken<List<InstitutionListItem>>() {
                                    }.getType());
                            onCallback.onSuccess(jaList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * pms-visit category list
     */
    public void getCategoryList(final OnHttpListListener<CategoryListItem> onCallback) {
        // Loads the visit categories as a JSON array of CategoryListItem. Only the token is sent.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String str = "https://api.lender.example/microbank/api/v3/cbc_pms/get.visit.category.list.php?";
        HttpUtils.post(str, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            List<CategoryListItem> jaList = JsonUtils.getGson().fromJson(str,
                                    new TypeToken<List<CategoryListItem>>() {
                                    }.getType());
                            onCallback.onSuccess(jaList);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * pms- modifies the list of tracking data
     */
    public void postVisitDataChanged(String visitId, String alertId, String alertDataId, String institutionId, String clientReason, String remark, String resultState, String visitDate, String visitImages, String categoryIds, final OnHttpEmptyListener onCallback) {
        // Edits an existing visit. The request matches addVisitDataChanged key for key except for
        // uid, which carries visitId, and both post to the same endpoint.
        Map params = new HashMap();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", visitId);
        params.put("alert_id", alertId);
        params.put("alert_data_id", alertDataId);
        params.put("institution_id", institutionId);
        params.put("client_reason", clientReason);
        params.put("remark", remark);
        params.put("result_state", resultState);
        params.put("visit_date", visitDate);
        // visit_images and visit_categorys are sent as the caller built them; no JSON packing or
        // URL encoding happens in this method.
        params.put("visit_images", visitImages);
        params.put("visit_categorys", categoryIds);

        String url = "https://api.lender.example/microbank/api/v3/cbc_pms/post.visit.record.php?";
        Logger.d("Edit visit", "params: " + withoutToken(params));//Web parameters
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onCallback.onSuccess();
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * pms-Add visit record
     */
    public void addVisitDataChanged(String alertId, String alertDataId, String institutionId, String clientReason, String remark, String resultState, String visitDate, String visitImages, String categoryIds, final OnHttpEmptyListener onCallback) {
        // Creates a visit record. It sends no uid key, which is the only difference from
        // postVisitDataChanged; the endpoint and all other keys are the same.
        Map params = new HashMap();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("alert_id", alertId);
        params.put("alert_data_id", alertDataId);
        params.put("institution_id", institutionId);
        params.put("client_reason", clientReason);
        params.put("remark", remark);
        params.put("result_state", resultState);
        params.put("visit_date", visitDate);
        params.put("visit_images", visitImages);
        params.put("visit_categorys", categoryIds);
        String url = "https://api.lender.example/microbank/api/v3/cbc_pms/post.visit.record.php?";
        Logger.d("test", "params " + withoutToken(params));
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onCallback.onSuccess();
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * get the write-off-book list
     */
    public void getWriteOffList(String isAssign, String coId, String pageNumber, String pageSize, String clientName, String phone, String clientCid, String contractNo, String branchId, final OnHttpBeanListener<WriteOffListWrapper> onCallback) {
        // The short form reorders its arguments for the full overload: coId moves first, empty
        // strings fill startDate and endDate, and isAssign follows them. The list is therefore not
        // filtered by date.
        getWriteOffList(coId, "", "", isAssign, pageNumber, pageSize, clientName, phone, clientCid, contractNo, branchId, onCallback);
    }

    /**
     * to get the write-off-book list
     */
    public void getWriteOffList(String coId, String startDate, String endDate, String isAssign, String pageNumber, String pageSize, String clientName, String phone, String clientCid, String contractNo, String branchId, final OnHttpBeanListener<WriteOffListWrapper> onCallback) {

        // The branch filter is normalized before sending: null, exactly "-1", or "null" in any
        // letter case all become "". Example: "-1" is sent as branch_id "", while "12" is sent
        // unchanged.
        if (branchId == null || branchId.equals("-1") || branchId.equalsIgnoreCase("null")) {
            branchId = "";
        }
        // The other filters go as given; isAssign travels as type and coId as co_name. Paging
        // values are strings passed straight through.
        Map map = new HashMap();
        map.put("co_name", coId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("type", isAssign);
        map.put("page_number", pageNumber);
        map.put("page_size", pageSize);
        map.put("client_name", clientName);
        map.put("phone", phone);
        map.put("client_cid", clientCid);
        map.put("contract_no", contractNo);
        map.put("branch_id", branchId);
        map.put("start_date", startDate);
        map.put("end_date", endDate);

        String url = "https://api.lender.example/microbank/api/v3/co/get.check.write.off.list.php?";
        Logger.d("get_write_off_list", url + withoutToken(map));
        // The callback is a lambda for OnJsonCallBack and follows the same status, STS and parse
        // order as the anonymous classes elsewhere.
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        // DATA is parsed as one WriteOffListWrapper object; Gson gives null for
                        // empty DATA and that null reaches onSuccess.
                        WriteOffListWrapper instance = JsonUtils.getGson().fromJson(str, WriteOffListWrapper.class);
                        onCallback.onSuccess(instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCallback.onFailed(-1, e.getMessage());
                    }
                } else {
                    onCallback.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onCallback.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * get check details
     */
    public void getWriteOffDetail(String id, final OnHttpBeanListener<WriteOffDetailBean> onCallback) {
        // Fetches one write-off case by contract_id into a WriteOffDetailBean; only the token and
        // the id are sent.
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_id", id);
        String url = "https://api.lender.example/microbank/api/v3/co/get.check.write.off.detail.php?";
        Logger.d("write_off_detail", url + withoutToken(map));
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        WriteOffDetailBean instance = JsonUtils.getGson().fromJson(str, WriteOffDetailBean.class);
                        onCallback.onSuccess(instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCallback.onFailed(-1, e.getMessage());
                    }
                } else {
                    onCallback.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onCallback.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * submit details
     */
    public void submitWriteOffDetailInfo(String id, String stateId, String remark, List<ImageListBean> imageList, List<UploadFileBean> fileList, final OnHttpEmptyListener onCallback) {
        // Both lists must be non-null. Only image URLs and file paths that are non-null and
        // non-empty are kept. Example: images with URLs "a", "" and null give the list ["a"].
        List<String> imgs = new ArrayList<>();
        List<String> files = new ArrayList<>();
        for (ImageListBean item : imageList) {
            if (item.getImage_url() != null && !item.getImage_url().isEmpty()) {
                imgs.add(item.getImage_url());
            }
        }

        for (UploadFileBean item : fileList) {
            if (item.getFileOnlinePath() != null && !item.getFileOnlinePath().isEmpty()) {
                files.add(item.getFileOnlinePath());
            }
        }

        // Gson turns each list into a JSON array of strings, and the one-argument
        // URLEncoder.encode escapes it with the platform's default charset. An empty list is sent
        // as %5B%5D.
        String imgJson = JsonUtils.getGson().toJson(imgs);
        String fileJson = JsonUtils.getGson().toJson(files);
        String imgEncode = URLEncoder.encode(imgJson);
        String fileEncode = URLEncoder.encode(fileJson);

        // stateId, remark and the two encoded arrays are sent together with contract_id; remark
        // goes unencoded.
        Map params = new HashMap();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", id);
        params.put("state_id", stateId);
        params.put("remark", remark);
        params.put("image_list", imgEncode);
        params.put("attachment_file", fileEncode);

        String url = "https://api.lender.example/microbank/api/v3/co/submit.write.off.contract.info.php?";
        Logger.d("submit_write_off_detail_info", url + withoutToken(params));
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onCallback.onSuccess();
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * to add the flow
     */
    public void addWriteOffLog(String id, String reason, String promise, String promise_paid_amount, String promise_paid_date, String remark, String x, String y, List<ImageListBean> imageList, String possibility, final OnHttpEmptyListener onCallback) {
        // Adds a trace log to a write-off contract. imageList must be non-null, and images are
        // filtered as in submitWriteOffDetailInfo. The coordinates x and y are already strings
        // here and go out as coord_x and coord_y without conversion.
        List<String> imgs = new ArrayList<>();
        for (ImageListBean item : imageList) {
            if (item.getImage_url() != null && !item.getImage_url().isEmpty()) {
                imgs.add(item.getImage_url());
            }
        }
        // The URL list becomes JSON text such as ["u1","u2"] and is URL-encoded with the
        // platform's default charset.
        String imgJson = JsonUtils.getGson().toJson(imgs);
        String imgEncode = URLEncoder.encode(imgJson);
        Map params = new HashMap();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", id);
        params.put("reason_late", reason);
        params.put("promise", promise);
        params.put("promise_paid_amount", promise_paid_amount);
        params.put("promise_paid_date", promise_paid_date);
        params.put("remark", remark);
        params.put("coord_x", x);
        params.put("coord_y", y);
        params.put("possibility", possibility);
        params.put("image_list", imgEncode);

        String url = "https://api.lender.example/microbank/api/v3/co/submit.write.off.contract.trace.log.php?";
        Logger.d("add_write_off_log", url + withoutToken(params));
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onCallback.onSuccess();
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Pages through the trace logs of one write-off contract. page and pageSize are ints turned
     * into text, so page 2 with size 20 sends page_number "2" and page_size "20"; whether pages
     * start at 0 or 1 is left to the caller.
     */
    public void getWriteOffLogHistory(String id, int page, int pageSize, final OnHttpBeanListener<WriteOffLogHistoryWrapper> onCallback) {
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_id", id);
        map.put("page_number", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));

        String url = "https://api.lender.example/microbank/api/v3/co/get.write.off.contract.log.list.php?";
        Logger.d("get_write_off_log_history", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            WriteOffLogHistoryWrapper instance = JsonUtils.getGson().fromJson(str, WriteOffLogHistoryWrapper.class);
                            onCallback.onSuccess(instance);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Fetches one trace log by log_id alone; no contract id is needed for the detail.
     */
    public void getWriteOffLogDetail(String id, final OnHttpBeanListener<WriteOffLogDetailBean> onCallback) {
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("log_id", id);
        String url = "https://api.lender.example/microbank/api/v3/co/get.write.off.contract.log.detail.php?";
        Logger.d("get_write_off_log_detail", url + withoutToken(map));
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        WriteOffLogDetailBean instance = JsonUtils.getGson().fromJson(str, WriteOffLogDetailBean.class);
                        onCallback.onSuccess(instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCallback.onFailed(-1, e.getMessage());
                    }
                } else {
                    onCallback.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onCallback.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * Get the list of write-off parties in the past
     */
    public void getOldWriteOffList(String isAssign, String pageNumber, String pageSize, String coId, String startDate, String endDate, String clientName, String phone, String clientCid, String contractNo, String branchId, final OnHttpBeanListener<WriteOffListWrapper> onCallback) {

        // Mirrors getWriteOffList for past write-offs: same keys and the same branch
        // normalization, a different endpoint, and an argument order that puts the paging values
        // before coId.
        if (branchId == null || branchId.equals("-1") || branchId.equalsIgnoreCase("null")) {
            branchId = "";
        }
        Map map = new HashMap();
        map.put("co_name", coId);
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("type", isAssign);
        map.put("page_number", pageNumber);
        map.put("page_size", pageSize);
        map.put("client_name", clientName);
        map.put("phone", phone);
        map.put("client_cid", clientCid);
        map.put("contract_no", contractNo);
        map.put("branch_id", branchId);
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        String url = "https://api.lender.example/microbank/api/v3/co/get.check.write.off.old.list.php?";
        Logger.d("get_old_write_off_list", url + withoutToken(map));
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        // The result shares WriteOffListWrapper with the current write-off list,
                        // so the same list screens can show both.
                        WriteOffListWrapper instance = JsonUtils.getGson().fromJson(str, WriteOffListWrapper.class);
                        onCallback.onSuccess(instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCallback.onFailed(-1, e.getMessage());
                    }
                } else {
                    onCallback.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onCallback.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * Used when no date filter applies; the listener is answered by the full overload's callback.
     */
    public void getOldWriteOffList(String isAssign, String pageNumber, String pageSize, String coId, String clientName, String phone, String clientCid, String contractNo, String branchId, final OnHttpBeanListener<WriteOffListWrapper> onCallback) {
        // coId goes on to the full overload, and the start and end dates are passed as empty
        // strings. Here the argument order matches the full overload up to coId.
        getOldWriteOffList(isAssign, pageNumber, pageSize, coId, "", "", clientName, phone, clientCid, contractNo, branchId, onCallback);
    }

    /**
     * Check details of the write-off of the past
     */
    public void getOldWriteOffDetail(String id, final OnHttpBeanListener<WriteOffDetailBean> onCallback) {
        // Past write-off counterpart of getWriteOffDetail; it returns the same WriteOffDetailBean
        // type from a different endpoint.
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_id", id);
        String url = "https://api.lender.example/microbank/api/v3/co/get.check.write.off.old.detail.php?";
        Logger.d("old_write_off_detail", url + withoutToken(map));
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        WriteOffDetailBean instance = JsonUtils.getGson().fromJson(str, WriteOffDetailBean.class);
                        onCallback.onSuccess(instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCallback.onFailed(-1, e.getMessage());
                    }
                } else {
                    onCallback.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onCallback.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * Submit the details of a past write-off
     */
    public void submitOldWriteOffDetailInfo(String id, String stateId, String remark, List<ImageListBean> imageList, List<UploadFileBean> fileList, final OnHttpEmptyListener onCallback) {
        // Same filtering as submitWriteOffDetailInfo: both lists must be non-null, and only
        // non-empty image URLs and file paths are kept.
        List<String> imgs = new ArrayList<>();
        List<String> files = new ArrayList<>();
        for (ImageListBean item : imageList) {
            if (item.getImage_url() != null && !item.getImage_url().isEmpty()) {
                imgs.add(item.getImage_url());
            }
        }

        for (UploadFileBean item : fileList) {
            if (item.getFileOnlinePath() != null && !item.getFileOnlinePath().isEmpty()) {
                files.add(item.getFileOnlinePath());
            }
        }

        String imgJson = JsonUtils.getGson().toJson(imgs);
        String fileJson = JsonUtils.getGson().toJson(files);
        // Both arrays are URL-encoded with the platform's default charset, so an empty list is
        // sent as %5B%5D.
        String imgEncode = URLEncoder.encode(imgJson);
        String fileEncode = URLEncoder.encode(fileJson);

        Map params = new HashMap();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", id);
        params.put("state_id", stateId);
        params.put("remark", remark);
        params.put("image_list", imgEncode);
        params.put("attachment_file", fileEncode);

        String url = "https://api.lender.example/microbank/api/v3/co/submit.write.off.old.info.php?";
        Logger.d("submit_old_write_off_detail_info", url + withoutToken(params));
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onCallback.onSuccess();
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Write off the past details to add a process
     */
    public void addOldWriteOffLog(String id, String reason, String promise, String promise_paid_amount, String promise_paid_date, String remark, String x, String y, List<ImageListBean> listImage, String possibility, final OnHttpEmptyListener onCallback) {
        // Past write-off counterpart of addWriteOffLog, with the same keys and the same image
        // filtering; listImage must be non-null.
        List<String> imgs = new ArrayList<>();
        for (ImageListBean item : listImage) {
            if (item.getImage_url() != null && !item.getImage_url().isEmpty()) {
                imgs.add(item.getImage_url());
            }
        }

        String imgJson = JsonUtils.getGson().toJson(imgs);
        String imgEncode = URLEncoder.encode(imgJson);

        Map params = new HashMap();
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("contract_id", id);
        params.put("reason_late", reason);
        params.put("promise", promise);
        params.put("promise_paid_amount", promise_paid_amount);
        params.put("promise_paid_date", promise_paid_date);
        params.put("remark", remark);
        params.put("coord_x", x);
        params.put("coord_y", y);
        params.put("possibility", possibility);
        params.put("image_list", imgEncode);

        String url = "https://api.lender.example/microbank/api/v3/co/submit.write.off.old.trace.log.php?";
        Logger.d("add_old_write_off_log", url + withoutToken(params));
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onCallback.onSuccess();
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Pages the trace logs of a past write-off contract; the int page values become decimal text
     * just as in getWriteOffLogHistory.
     */
    public void getOldWriteOffLogHistory(String id, int page, int pageSize, final OnHttpBeanListener<WriteOffLogHistoryWrapper> onCallback) {
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_id", id);
        map.put("page_number", String.valueOf(page));
        map.put("page_size", String.valueOf(pageSize));

        String url = "https://api.lender.example/microbank/api/v3/co/get.write.off.old.log.list.php?";
        Logger.d("get_old_write_off_log_history", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            WriteOffLogHistoryWrapper instance = JsonUtils.getGson().fromJson(str, WriteOffLogHistoryWrapper.class);
                            onCallback.onSuccess(instance);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Same shape as getWriteOffLogDetail but on the past write-off endpoint; the log is named by
     * log_id only.
     */
    public void getOldWriteOffLogDetail(String id, final OnHttpBeanListener<WriteOffLogDetailBean> onCallback) {
        Map map = new HashMap();
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("log_id", id);
        String url = "https://api.lender.example/microbank/api/v3/co/get.write.off.old.log.detail.php?";
        Logger.d("get_old_write_off_log_detail", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            WriteOffLogDetailBean instance = JsonUtils.getGson().fromJson(str, WriteOffLogDetailBean.class);
                            onCallback.onSuccess(instance);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * query Falling due list
     */
    public void getFallingDueList(String isAssign, String preLogDue, String overdueType, String overdueDay, String overdueStartDate, String overdueEndDate,
                                  String scorePer, String startScore, String endScore,
                                  String lastPaidBehavior, String settleType, String branchId, String clientName,
                                  String coId, String phone, String clientCid, String contractNo,
                                  String searchText, String logAndPayState, String pageNumber, String pageSize, final OnHttpBeanListener<FallingDueListWrapper> onCallback) {
        // Sends every filter of the falling-due list, renaming several: overdueType to
        // due_date_type, overdueDay to due_day, overdueStartDate and overdueEndDate to date_start
        // and date_end, scorePer to credit_score_type, lastPaidBehavior to last_repayment_behavior
        // and settleType to availe_settlement. All values go as given; unlike the write-off lists,
        // branchId is not normalized, so "-1" is sent unchanged.
        Map map = new HashMap();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("type", isAssign);
        map.put("pre_log_due", preLogDue);
        map.put("due_date_type", overdueType);
        map.put("due_day", overdueDay);
        map.put("date_start", overdueStartDate);
        map.put("date_end", overdueEndDate);
        map.put("credit_score_type", scorePer);
        map.put("credit_score_start", startScore);//Credit score starts from
        map.put("credit_score_end", endScore);//Credit score to
        map.put("last_repayment_behavior", lastPaidBehavior);
        map.put("availe_settlement", settleType);
        map.put("page_number", pageNumber);
        map.put("page_size", pageSize);
        map.put("branch_id", branchId);
        map.put("client_name", clientName);
        // coId is sent as co_id here. The write-off lists send the same kind of value as co_name.
        map.put("co_id", coId);
        map.put("phone", phone);
        map.put("client_cid", clientCid);
        map.put("contract_no", contractNo);
        map.put("search_text", searchText);
        map.put("log_and_pay_state", logAndPayState);


        String url = "https://api.lender.example/microbank/api/v3/co/get.check.falling.due.list.php?";
        Logger.d("getFallingDueList", url + withoutToken(map));
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        // DATA is parsed as one FallingDueListWrapper object; parse errors give -1
                        // with the exception's message.
                        FallingDueListWrapper instance = JsonUtils.getGson().fromJson(str, FallingDueListWrapper.class);
                        onCallback.onSuccess(instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCallback.onFailed(-1, e.getMessage());
                    }
                } else {
                    onCallback.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onCallback.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * Available Falling due Details
     */
    public void getFallingDueDetail(String paymentSchemeId, final OnHttpBeanListener<FallingDueBean> onCallback) {
        // Fetches one falling-due payment scheme; paymentSchemeId is sent as scheme_id next to
        // officer_id and the token.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("scheme_id", paymentSchemeId);
        String url = "https://api.lender.example/microbank/api/v3/co/get.check.falling.due.detail.php?";
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            FallingDueBean bean = JsonUtils.getGson().fromJson(str, FallingDueBean.class);
                            onCallback.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * search credit officers
     */
    public void getFallingDueOfficerList(String searchText, final OnHttpListListener<OfficerBean> onCallback) {
        // Searches officers by free text and returns a list of OfficerBean; an empty search text
        // is sent as it is.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("search_text", searchText);
        String url = "https://api.lender.example/microbank/api/v3/co/search.officer.php?";
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            // DATA must be a JSON array; the TypeToken keeps OfficerBean as the
                            // element type.
                            List<OfficerBean> list = JsonUtils.getGson().fromJson(str, new TypeToken<List<OfficerBean>>() {
                            }.getType());
                            onCallback.onSuccess(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * get the falling due trace log detail
     */
    public void getFallingDueLogDetail(String fellingDueLogId, String fellingDueMemberId, String fellingDueSchemeId, final OnHttpBeanListener<FallingDueLogBean> onCallback) {
        // A log is addressed by three ids at once, log, member and scheme, all sent as given.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("log_id", fellingDueLogId);
        map.put("member_id", fellingDueMemberId);
        map.put("scheme_id", fellingDueSchemeId);
        String url = "https://api.lender.example/microbank/api/v3/co/get.check.falling.due.trace.log.detail.php?";
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            FallingDueLogBean bean = JsonUtils.getGson().fromJson(str, FallingDueLogBean.class);
                            onCallback.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onCallback.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Falling due, submit the trace log
     */
    public void submitFallingDueLog(
            String fellingDueType,
            String fellingDueSchemeId,
            String fellingDueLogId,
            String fellingDueWhoId,
            String fellingDueWhoType,
            String fellingDueWhoName,
            String fellingDuePhone,
            String fellingDueLateReason,
            String fellingDueCustomerPromise,
            String fellingDuePromiseAmount,
            String fellingDuePromiseDate,
            String fellingDueRemark,
            double fellingDueRealX,
            double fellingDueRealY,
            String fellingDuePossibility,
            String fellingDuePaidState,
            String fellingDueContactState,
            String customCodeInfo,
            List<ImageListBean> mImageList,
            List<UploadFileBean> attachmentSuccessList,
            List<String> joinUserIds,
            final OnHttpEmptyListener onCallback
    ) {

        // Images are packed only when the list is non-null and non-empty; otherwise image_list is
        // sent as an empty string, not as an empty JSON array.
        String imageList = "";
        if (mImageList != null && !mImageList.isEmpty()) {
            JSONArray array = new JSONArray();
            try {
                for (ImageListBean item : mImageList) {
                    // An image is sent only when its path is non-empty, is not the text "null",
                    // and its uid is exactly "-1". Example: three images with paths and uids "-1",
                    // "8" and "-1" give an array of two objects.
                    if (!TextUtils.isEmpty(item.getImageUrlPathValue()) && !"null".equalsIgnoreCase(item.getImageUrlPathValue())) {
                        if ("-1".equals(item.getUid())) {
                            String imageItemName = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                            JSONObject obj = item.getUploadPictureJson(item.getImageUrlPathValue(), imageItemName);
                            array.put(obj);
                        }
                    }
                }
                // If building or encoding the array throws, the listener gets code 0 with "parse
                // error" and the method returns before any request is made.
                imageList = array.toString();
                imageList = URLEncoder.encode(imageList, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                onCallback.onFailed(0, "parse error");
                imageList = "";
                return;
            }
        }

        String submitFiles = "";
        // Attachment paths go in as plain JSON strings, such as ["p1","p2"], then URL-encoded in
        // UTF-8; entries with an empty online path are skipped.
        if (attachmentSuccessList != null && !attachmentSuccessList.isEmpty()) {
            JSONArray array = new JSONArray();
            try {
                for (UploadFileBean item : attachmentSuccessList) {
                    String fileUrl = item.getFileOnlinePath();
                    if (!TextUtils.isEmpty(fileUrl)) {
                        array.put(fileUrl);
                    }
                }
                submitFiles = array.toString();
                submitFiles = URLEncoder.encode(submitFiles, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                onCallback.onFailed(0, "parse error");
                submitFiles = "";
            }
        }

        String userIds = "";
        // The ids of joining users are collected the same way, skipping empty ids, and go out as
        // join_user_id; a null or empty list sends "".
        if (joinUserIds != null && !joinUserIds.isEmpty()) {
            JSONArray array = new JSONArray();
            try {
                for (String item : joinUserIds) {
                    String fileUrl = item;
                    if (!TextUtils.isEmpty(fileUrl)) {
                        array.put(fileUrl);
                    }
                }
                userIds = array.toString();
                userIds = URLEncoder.encode(userIds, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                onCallback.onFailed(0, "parse error");
                userIds = "";
            }
        }


        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // fellingDueType travels as state and the who-fields as relation_id, relation_type and
        // relation_name; the other text values are sent unencoded.
        map.put("state", fellingDueType);
        map.put("scheme_id", fellingDueSchemeId);
        map.put("log_id", fellingDueLogId);
        map.put("relation_id", fellingDueWhoId);
        map.put("relation_type", fellingDueWhoType);
        map.put("relation_name", fellingDueWhoName);
        map.put("input_phone_number", fellingDuePhone);
        map.put("reason_late", fellingDueLateReason);
        map.put("promise", fellingDueCustomerPromise);
        map.put("promise_paid_amount", fellingDuePromiseAmount);
        map.put("promise_paid_date", fellingDuePromiseDate);
        map.put("remark", fellingDueRemark);
        // The coordinates are doubles turned into text by concatenation: 11.5 becomes "11.5" and a
        // zero position becomes "0.0", never an empty string.
        map.put("coord_x", "" + fellingDueRealX);
        map.put("coord_y", "" + fellingDueRealY);
        map.put("possibility", fellingDuePossibility);
        // fellingDuePaidState travels as status_id and fellingDueContactState as result_id.
        map.put("status_id", fellingDuePaidState);
        map.put("result_id", fellingDueContactState);
        map.put("custom_code_info", customCodeInfo);
        map.put("join_user_id", userIds);
        map.put("image_list", imageList);
        map.put("attachment_files", submitFiles);


        String url = "https://api.lender.example/microbank/api/v3/co/submit.falling.due.trace.log.php?";
        Logger.d("getFallingDueList", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onCallback.onSuccess();
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * falling due trace log history list
     */
    public void getFallingDueLogHistoryList(String fellingDueSchemeId, String fellingDueResultType, String fellingDueFirstPage, String fellingDuePageSize, final OnHttpBeanListener<FallingDueLogHistoryWrapper> onCallback) {
        // Pages the trace logs of one scheme. The result type goes as type, and the paging values
        // are strings passed through unchanged.
        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("scheme_id", fellingDueSchemeId);
        map.put("type", fellingDueResultType);
        map.put("page_number", fellingDueFirstPage);
        map.put("page_size", fellingDuePageSize);
        String url = "https://api.lender.example/microbank/api/v3/co/get.check.falling.due.trace.log.list.php?";
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        // DATA is parsed as one FallingDueLogHistoryWrapper; Gson gives null for
                        // empty DATA and that null reaches onSuccess.
                        FallingDueLogHistoryWrapper logHistory = JsonUtils.getGson().fromJson(str, FallingDueLogHistoryWrapper.class);
                        onCallback.onSuccess(logHistory);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCallback.onFailed(-1, e.getMessage());
                    }
                } else {
                    onCallback.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onCallback.onFailed(status, "Network request error");
            }
        });
    }


    /**
     * 车辆追踪列表.
     */
    public void getVehicleTrackingList(
            String isTask,
            String isPlanTask,
            String queryType,
            String queryField,
            String garageName,
            String searchGarageId,
            String searchVisitResult,
            String searchVehicleResult,
            String logType,
            String assetType,
            String searchBranch,
            String clientCid,
            String contractNo,
            String clientName,
            String phone,
            String searchCoName,
            String searchAssetSn,
            String searchAssetName,
            String searchFrameNo,
            String pageNumber,
            String pageSize,
            final OnHttpBeanListener<VehicleTrackingListWrapper> onCallback
    ) {
        // Maps the vehicle tracking filters to server keys: isTask as is_to_do, isPlanTask as
        // is_plan, queryType and queryField as search_text_type and search_text, searchGarageId as
        // garage_id, searchBranch as branch_id and searchFrameNo as frame_no. Values are sent as
        // given.
        Map map = new HashMap();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("is_to_do", isTask);
        map.put("search_text_type", queryType);
        map.put("search_text", queryField);
        map.put("is_plan", isPlanTask);

        map.put("garage_name", garageName);
        map.put("garage_id", searchGarageId);
        map.put("visit_result", searchVisitResult);
        map.put("vehicle_result", searchVehicleResult);

        // co_id is always sent as an empty string; the officer filter of this list travels only as
        // search_co_name.
        map.put("co_id", "");
        map.put("asset_type", assetType);
        map.put("log_type", logType);

        map.put("branch_id", searchBranch);
        map.put("client_cid", clientCid);
        map.put("contract_no", contractNo);
        map.put("frame_no", searchFrameNo);
        map.put("client_name", clientName);
        map.put("phone", phone);
        map.put("search_co_name", searchCoName);
        map.put("asset_sn", searchAssetSn);
        map.put("asset_name", searchAssetName);

        //分页标识
        map.put("page_number", pageNumber);
        map.put("page_size", pageSize);

        String url = "https://api.lender.example/microbank/api/v3/schedule_task/get.schedule.task.asset.list.php";
        Logger.d("getVehicleTrackingList", url + withoutToken(map));
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        // DATA is parsed as one VehicleTrackingListWrapper; parse errors are
                        // reported as -1 with the exception's message.
                        VehicleTrackingListWrapper instance = JsonUtils.getGson().fromJson(str, VehicleTrackingListWrapper.class);
                        onCallback.onSuccess(instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onCallback.onFailed(-1, e.getMessage());
                    }
                } else {
                    onCallback.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onCallback.onFailed(status, "Network request error");
            }
        });

    }

    /**
     * asset id
     * contract id
     */
    public void getVehicleTrackingDetail(String uid, String uid_contract, final OnHttpBeanListener<VehicleTrackingBean> onhttpBeanListener) {
        // An asset id and a contract id are sent together, so one tracked vehicle is named by the
        // pair.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("asset_id", uid);
        map.put("contract_id", uid_contract);
        String url = "https://api.lender.example/microbank/api/v3/schedule_task/get.schedule.task.asset.detail.php?";
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            VehicleTrackingBean bean = JsonUtils.getGson().fromJson(str, VehicleTrackingBean.class);
                            onhttpBeanListener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onhttpBeanListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onhttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onhttpBeanListener.onFailed(status, "Network request error");
                }
            }
        });
    }


    /**
     * 添加车辆跟踪日志所需要的配置.
     */
    public void getVehicleTrackingAddLogConfig(String uid, String uid_contract, final OnHttpBeanListener<VehicleTrackingConfigBean> onhttpBeanListener) {
        // Takes the same two ids as getVehicleTrackingDetail but posts to a different endpoint and
        // parses the result as VehicleTrackingConfigBean.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("asset_id", uid);
        map.put("contract_id", uid_contract);
        String url = "https://api.lender.example/microbank/api/v3/schedule_task/get.vehicle.log.detail.php?";
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            VehicleTrackingConfigBean bean = JsonUtils.getGson().fromJson(str, VehicleTrackingConfigBean.class);
                            onhttpBeanListener.onSuccess(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onhttpBeanListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onhttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onhttpBeanListener.onFailed(status, "Network request error");
                }
            }
        });
    }

    /**
     * Submits one vehicle tracking log. The image list is packed first, and a failure there
     * returns early with code 0, so nothing is posted. Coordinates are doubles concatenated into
     * text, such as 104.9 to "104.9". The remaining values, including customCodeInfo and the
     * take-in and take-out dates, are sent as given.
     */
    public void submitVehicleTrackingLog(
            String uid,
            String memberId,
            String contractId,
            String assetId,
            String businessId,
            String mileage,
            String vehicleResult,
            String nextVisitDate,
            double coordX,
            double coordY,
            String address,
            String takeInDate,
            String takeOutDate,
            String totalVehicle,
            String customCodeInfo,
            List<ImageListBean> mImageList,
            List<String> joinUserIds,
            final OnHttpEmptyListener onCallback
    ) {

        String imageList = "";
        if (mImageList != null && !mImageList.isEmpty()) {
            JSONArray array = new JSONArray();
            try {
                for (ImageListBean item : mImageList) {
                    if (!TextUtils.isEmpty(item.getImageUrlPathValue()) && !"null".equalsIgnoreCase(item.getImageUrlPathValue())) {
                        // Concatenating "" with getImage_key turns a null key into the text
                        // "null", which is why the check below compares against "null" as well as
                        // empty. Images that already carry a key keep it; others get image_item_
                        // followed by a yyyyMMddHHmmss stamp.
                        String imageItemName = "" + item.getImage_key();
                        if (imageItemName.isEmpty() || "null".equalsIgnoreCase(imageItemName)) {
                            imageItemName = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                        }
                        // Unlike submitFallingDueLog, no uid filter applies here, so every image
                        // with a usable path is sent.
                        JSONObject obj = item.getUploadPictureJson(item.getImageUrlPathValue(), imageItemName);
                        array.put(obj);
                    }
                }
                imageList = array.toString();
                imageList = URLEncoder.encode(imageList, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                onCallback.onFailed(0, "parse error");
                imageList = "";
                return;
            }
        }


        String userIds = "";
        // Joining users are packed into a JSON array of non-empty ids, URL-encoded in UTF-8 and
        // sent as join_user_id; a null or empty list sends "".
        if (joinUserIds != null && !joinUserIds.isEmpty()) {
            JSONArray array = new JSONArray();
            try {
                for (String item : joinUserIds) {
                    String fileUrl = item;
                    if (!TextUtils.isEmpty(fileUrl)) {
                        array.put(fileUrl);
                    }
                }
                userIds = array.toString();
                userIds = URLEncoder.encode(userIds, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                onCallback.onFailed(0, "parse error");
                userIds = "";
            }
        }

        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        map.put("uid", uid);
        map.put("member_id", memberId);
        map.put("contract_id", contractId);
        map.put("asset_id", assetId);
        map.put("business_id", businessId);
        map.put("current_mileage", mileage);
        map.put("vehicle_result", vehicleResult);
        map.put("next_visit_date", nextVisitDate);
        // The coordinate keys here are log_coord_x and log_coord_y, not the coord_x and coord_y of
        // the write-off and falling-due logs.
        map.put("log_coord_x", "" + coordX);
        map.put("log_coord_y", "" + coordY);
        map.put("log_address_detail", address);

        map.put("take_in_date", takeInDate);
        map.put("take_out_date", takeOutDate);
        map.put("total_vehicle", totalVehicle);
        map.put("image_list", imageList);

        map.put("join_user_id", userIds);
        map.put("custom_code_info", customCodeInfo);


        String url = "https://api.lender.example/microbank/api/v3/schedule_task/add.vehicle.tracking.log.php?";
        Logger.d("URL_SUBMIT_VEHICLE_TRACKING_LOG", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        onCallback.onSuccess();
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }


    /**
     * Pages the logs of one contract and asset. isplan goes as is_plan, and the paging values are
     * strings passed through unchanged.
     */
    public void getVehicleTrackingLogHistoryList(String contractId, String assetId, String isplan, String page, String size, final OnHttpBeanListener<VehicleTrackingLogHistoryWrapper> onhttpBeanListener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_id", contractId);
        map.put("asset_id", assetId);
        map.put("is_plan", isplan);
        map.put("page_number", page);
        map.put("page_size", size);
        String url = "https://api.lender.example/microbank/api/v3/schedule_task/get.vehicle.tracking.history.log.list.php?";
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        VehicleTrackingLogHistoryWrapper instance = JsonUtils.getGson().fromJson(str, VehicleTrackingLogHistoryWrapper.class);
                        onhttpBeanListener.onSuccess(instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onhttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onhttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onhttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * Fetches one tracking log; its uid is sent as vehicle_id.
     */
    public void getVehicleTrackingLogDetail(String uid, final OnHttpBeanListener<VehicleTrackingLogDetailBean> onHttpBeanListener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("vehicle_id", uid);

        String url = "https://api.lender.example/microbank/api/v3/schedule_task/get.vehicle.tracking.history.log.detail.php?";
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            VehicleTrackingLogDetailBean instance = JsonUtils.getGson().fromJson(str, VehicleTrackingLogDetailBean.class);
                            onHttpBeanListener.onSuccess(instance);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpBeanListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpBeanListener.onFailed(status, "Network request error");
                }
            }
        });
    }


    /**
     * 获取信审抽查的列表页的默认页面参数
     */
    public void getAuditSpotCheckLogIndex(final OnHttpBeanListener<AuditPostCheckIndexBean> onHttpBeanListener) {
        // Needs only the officer and the token; DATA is parsed as one AuditPostCheckIndexBean.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        String url = "https://api.lender.example/microbank/api/v3/trace_log/get.audit.spot.check.log.index.php?";
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        AuditPostCheckIndexBean check = JsonUtils.getGson().fromJson(str, AuditPostCheckIndexBean.class);
                        onHttpBeanListener.onSuccess(check);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * 审核抽查列表
     */
    public void getAuditSpotCheckLogList(String assetType, int isPlan, int isTodo, int isSelf, List<String> coBranchList, String searchType, String searchVal,
                                         String visit_result, String vehicle_result, List<String> coList,
                                         int pageNumber, int pageSize,
                                         final OnHttpBeanListener<AuditPostCheckListWrapper> onHttpBeanListener) {
        // Builds the filter set of the audit spot check list.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        map.put("asset_type", assetType);//资产类型
        // The int flags are sent as decimal text through String.valueOf, so isTodo 1 becomes "1"
        // and isSelf 0 becomes "0".
        map.put("is_plan", String.valueOf(isPlan));//是否是计划
        map.put("is_to_do", String.valueOf(isTodo));//是否是待办
        map.put("is_own", String.valueOf(isSelf));//是否是自己

        // The branch and officer lists are turned into strings by JsonUtils.stringListToArray
        // before sending.
        map.put("branch_id", JsonUtils.stringListToArray(coBranchList));//branch_id
        map.put("search_type", searchType);//searchType
        map.put("search_text", searchVal);//searchVal
        // visit_result is the only filter here that is replaced by "" when null; other null
        // strings go into the map as null.
        map.put("visit_result", visit_result==null? "":visit_result);//巡查结果
        map.put("vehicle_result", vehicle_result);//车辆跟踪结果

        map.put("search_co_id", JsonUtils.stringListToArray(coList));
        map.put("page_number", String.valueOf(pageNumber));
        map.put("page_size", String.valueOf(pageSize));

        Logger.d("spotCheckList", "Params: " + withoutToken(map));
        String url = "https://api.lender.example/microbank/api/v3/trace_log/get.audit.spot.check.log.list.php?";
        HttpUtils.post(url, map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        // DATA is parsed as one AuditPostCheckListWrapper; parse errors give -1
                        // with the exception's message.
                        AuditPostCheckListWrapper check = JsonUtils.getGson().fromJson(str, AuditPostCheckListWrapper.class);
                        onHttpBeanListener.onSuccess(check);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });

    }


    /**
     * 某个具体侧率的抽查
     * officer_id
     * token
     * asset_id资产id
     * contract_id订单id
     */
    public void getAuditSpotCheckLogDetail(String uid_asset, String uid_contract, final OnHttpBeanListener<AuditPostCheckDetailBean> onhttpBeanListener) {
        // A spot check is named by the asset id and contract id together; both are sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("asset_id", uid_asset);
        map.put("contract_id", uid_contract);

        String url = "https://api.lender.example/microbank/api/v3/trace_log/get.audit.spot.check.log.detail.php?";
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            AuditPostCheckDetailBean instance = JsonUtils.getGson().fromJson(str, AuditPostCheckDetailBean.class);
                            onhttpBeanListener.onSuccess(instance);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onhttpBeanListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onhttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onhttpBeanListener.onFailed(status, "Network request error");
                }
            }
        });
    }


    /**
     * 信审抽查配置的获取
     */
    public void getAuditSpotCheckLogAddPageDataByList(List<AuditPostCheckBean> taskItems, final OnHttpBeanListener<AuditPostCheckAddPageBean> onhttpBeanListener) {
        // Asks for the add-log form data of several selected checks at once. The selection is
        // serialized by buildContractAssetIdArr, which gives "" for a null or empty list.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_asset_id_arr", buildContractAssetIdArr(taskItems));


        // Logged with android.util.Log directly instead of Logger, still as a token-free copy of
        // the map.
        Log.i("SpotCheckAddData", withoutToken(map).toString());
        String url = "https://api.lender.example/microbank/api/v3/trace_log/get.audit.spot.check.log.add.page.data.by.list.php?";
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            // Handle case where backend returns empty data
                            if (TextUtils.isEmpty(str) ||
                                "[]".equals(str) ||
                                "null".equalsIgnoreCase(str)) {
                                onhttpBeanListener.onFailed(2,
                                    "No data available for selected items");
                                return;
                            }

                            // Check for invalid JSON array format (backend error response)
                            if (JsonUtils.IsCanJsonArr(str)) {
                                onhttpBeanListener.onFailed(2,
                                    "Invalid data format returned");
                                return;
                            }

                            // Only DATA that passed both checks reaches Gson; the two early
                            // returns give code 2, and onSuccess is not called for them.
                            AuditPostCheckAddPageBean instance = JsonUtils.getGson().fromJson(str, AuditPostCheckAddPageBean.class);
                            onhttpBeanListener.onSuccess(instance);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onhttpBeanListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onhttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onhttpBeanListener.onFailed(status, "Network request error");
                }
            }
        });
    }


    /**
     * Serializes the selected checks for the contract_asset_id_arr key. A null or empty list gives
     * "", and items whose toContractAssetJson returns null are dropped, so three items with one
     * null result give a two-element array. getAuditSpotCheckLogAddPageDataByList and
     * submitAuditSpotCheckLog both use it, so the two calls send the same selection format.
     */
    private String buildContractAssetIdArr(List<AuditPostCheckBean> taskItems) {
        if (taskItems == null || taskItems.isEmpty()) {
            return "";
        } else {
            List<JSONObject> jsonObjects = new ArrayList<>();
            for (AuditPostCheckBean item : taskItems) {
                JSONObject jsonObject = item.toContractAssetJson();
                if (jsonObject != null) {
                    jsonObjects.add(jsonObject);
                }
            }
            return JsonUtils.jsonObjectListToArray(jsonObjects);
        }
    }


    /**
     * Submits one spot check log for a batch of selected records and answers with a
     * SubmitBatchDataBean instead of an empty success. Images are prepared as in
     * submitVehicleTrackingLog, and an image failure returns early with code 0. The joining users
     * are sent as join_user_id_list, a different key from the join_user_id of the other two submit
     * methods.
     */
    public void submitAuditSpotCheckLog(
            String uid,
            List<AuditPostCheckBean> listSelectItem,
            String businessSelectId,
            String vehicleResult,
            String nextVisitDate,
            String takeInDate,
            String takeOutDate,
            double logCoordX,
            double logCoordY,
            String logAddressDetail,
            String customCodeInfo,
            List<ImageListBean> mImageList,
            List<String> joinUserIds,
            final OnHttpBeanListener<SubmitBatchDataBean> onCallback
    ) {

        String imageList = "";
        if (mImageList != null && !mImageList.isEmpty()) {
            JSONArray array = new JSONArray();
            try {
                for (ImageListBean item : mImageList) {
                    if (!TextUtils.isEmpty(item.getImageUrlPathValue()) && !"null".equalsIgnoreCase(item.getImageUrlPathValue())) {
                        // 使用服务端返回的完整 key(含前缀)进行提交
                        String imageItemName = "" + item.getImage_key();
                        // The "" prefix turns a null key into "null", so both empty and "null"
                        // fall back to an image_item_ key with a yyyyMMddHHmmss stamp; images with
                        // a key keep it.
                        if (imageItemName.isEmpty() || "null".equalsIgnoreCase(imageItemName)) {
                            imageItemName = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                        }
                        JSONObject obj = item.getUploadPictureJson(item.getImageUrlPathValue(), imageItemName);
                        array.put(obj);
                    }
                }
                imageList = array.toString();
                imageList = URLEncoder.encode(imageList, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                onCallback.onFailed(0, "parse error");
                imageList = "";
                return;
            }
        }


        String userIds = "";
        // Joining users become a URL-encoded JSON array of non-empty ids; a null or empty list
        // sends "".
        if (joinUserIds != null && !joinUserIds.isEmpty()) {
            JSONArray array = new JSONArray();
            try {
                for (String item : joinUserIds) {
                    String fileUrl = item;
                    if (!TextUtils.isEmpty(fileUrl)) {
                        array.put(fileUrl);
                    }
                }
                userIds = array.toString();
                userIds = URLEncoder.encode(userIds, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                onCallback.onFailed(0, "parse error");
                userIds = "";
            }
        }

        // 将选中的抽查记录生成 contract_asset_id_arr
        String contractAssetIdArr = buildContractAssetIdArr(listSelectItem);

        final Map<String, String> map = new HashMap<String, String>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("uid", uid);
        map.put("contract_asset_id_arr", contractAssetIdArr);
        map.put("business_id", businessSelectId);
        map.put("vehicle_result", vehicleResult);
        map.put("next_visit_date", nextVisitDate);
        // Coordinates are doubles concatenated into text, so 0 becomes "0.0".
        map.put("log_coord_x", "" + logCoordX);
        map.put("log_coord_y", "" + logCoordY);
        map.put("log_address_detail", logAddressDetail);
        // takeInDate and takeOutDate are sent as take_in_date and take_out_date, the same
        // keys the vehicle log uses.
        map.put("take_in_date", takeInDate);
        map.put("take_out_date", takeOutDate);
        map.put("image_list", imageList);
        map.put("join_user_id_list", userIds);
        map.put("custom_code_info", customCodeInfo);

        String url = "https://api.lender.example/microbank/api/v3/trace_log/submit.audit.spot.check.log.by.list.php?";
        Logger.d("postCheckSubmit", url + withoutToken(map));
        HttpUtils.post(url, map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            SubmitBatchDataBean bean = JsonUtils.getGson().fromJson(str, SubmitBatchDataBean.class);
                            // Gson returns null for a null or empty DATA, so an empty bean is put
                            // in its place; with STS true the listener gets a non-null bean.
                            if (bean == null) {
                                bean = new SubmitBatchDataBean();
                            }
                            onCallback.onSuccess(bean);
                        } catch (Exception e) {
                            // fall back to an empty result when the data cannot be parsed
                            onCallback.onSuccess(new SubmitBatchDataBean());
                        }
                    } else {
                        onCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onCallback.onFailed(status, "Network request error");
                }
            }
        });
    }


    //audit_tracking_history_log_list
    public void getAuditTrackingHistoryLogList(String uid_contract, String uid_asset,
                                               String page, String size,
                                               final OnHttpBeanListener<AuditPostCheckHistoryWrapper> onHttpBeanListener) {
        // Pages the audit tracking logs of one contract and asset; note the contract id comes
        // first in the arguments. Paging strings go through unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("contract_id", uid_contract);
        map.put("asset_id", uid_asset);
        map.put("page_number", page);
        map.put("page_size", size);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/trace_log/get.audit.tracking.history.log.list.php", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        AuditPostCheckHistoryWrapper instance = JsonUtils.getGson().fromJson(str, AuditPostCheckHistoryWrapper.class);
                        onHttpBeanListener.onSuccess(instance);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }


    //audit_tracking_history_log_detail
    public void getAuditTrackingHistoryLogDetail(String uid, final OnHttpBeanListener<AuditPostCheckLogDetailBean> onHttpBeanListener
    ) {
        // Fetches one audit tracking log; uid is sent as log_id.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("log_id", uid);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/trace_log/get.audit.tracking.history.log.detail.php", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int status, ResponseData data) {
                if (status == 200) {
                    if (data.getSTS()) {
                        try {
                            String str = data.getDATA();
                            AuditPostCheckLogDetailBean instance = JsonUtils.getGson().fromJson(str, AuditPostCheckLogDetailBean.class);
                            onHttpBeanListener.onSuccess(instance);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpBeanListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    onHttpBeanListener.onFailed(status, "Network request error");
                }
            }
        });
    }


    /**
     * Lists branches; type is sent as is_search. Empty DATA or the exact text "null" gives
     * onSuccess(null), so callers must accept a null list. This comparison is case-sensitive,
     * unlike the equalsIgnoreCase check in the register calls.
     */
    public void getBranchList(String type, final OnHttpListListener<Branch> onHttpListListener
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("is_search", type);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.branch.list.php?", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        if (TextUtils.isEmpty(str) || "null".equals(str)) {
                            onHttpListListener.onSuccess(null);
                        } else {
                            // DATA must be a JSON array of Branch; other text throws and is
                            // reported as -1.
                            List<Branch> list = JsonUtils.getGson().fromJson(str, new TypeToken<List<Branch>>() {
                            }.getType());
                            onHttpListListener.onSuccess(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpListListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpListListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpListListener.onFailed(status, "Network request error");
            }
        });
    }


    /**
     * Loads the filter options of the supporting task list. Empty or "null" DATA gives
     * onSuccess(null) instead of a failure.
     */
    public void getSupportingTaskSearchItem(final OnHttpBeanListener<SupportingTaskSearchItemBean> onHttpBeanListener) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://api.lender.example/microbank/api/v3/trace_log/get.support.task.search.item.php?", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        if (TextUtils.isEmpty(str) || "null".equals(str)) {
                            onHttpBeanListener.onSuccess(null);
                        } else {
                            SupportingTaskSearchItemBean list = JsonUtils.getGson().fromJson(str, SupportingTaskSearchItemBean.class);
                            onHttpBeanListener.onSuccess(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }


    /**
     * Lists supporting tasks. The ints go as decimal text, so page_size 20 becomes "20", and the
     * four filter lists go through JsonUtils.stringListToArray. search_text is sent as given.
     */
    public void getSupportingTaskList(
            int page_size, int page_number,
            List<String> main_branch_id, List<String> branch_id,
            List<String> state, List<String> task_type,
            String search_text,
            final OnHttpBeanListener<SupportingTaskListBean> onHttpBeanListener
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        map.put("page_size", "" + page_size);
        map.put("page_number", "" + page_number);

        map.put("main_branch_id", JsonUtils.stringListToArray(main_branch_id));
        map.put("branch_id", JsonUtils.stringListToArray(branch_id));
        map.put("state", JsonUtils.stringListToArray(state));
        map.put("task_type", JsonUtils.stringListToArray(task_type));

        map.put("search_text", search_text);

        Logger.d("URL_GET_SUPPORT_TASK_ITEM", "https://api.lender.example/microbank/api/v3/trace_log/get.support.task.list.php?" + withoutToken(map));
        HttpUtils.post("https://api.lender.example/microbank/api/v3/trace_log/get.support.task.list.php?", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        if (TextUtils.isEmpty(str) || "null".equals(str)) {
                            onHttpBeanListener.onSuccess(null);
                        } else {
                            // A non-empty DATA is parsed as one SupportingTaskListBean; empty or
                            // "null" DATA is answered with null.
                            SupportingTaskListBean list = JsonUtils.getGson().fromJson(str, SupportingTaskListBean.class);
                            onHttpBeanListener.onSuccess(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }


    /**
     * Lists a member's addresses.
     */
    public void getLocationDetailList(String memberId, String requestId, final OnHttpListListener<LocationDetailBean> onHttpListListener) {
        // Lists the addresses of a member for a request; both ids are sent. Empty or "null" DATA
        // gives onSuccess(null) instead of an empty list.
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("member_id", memberId);
        map.put("request_id", requestId);

        HttpUtils.post("https://api.lender.example/microbank/api/v3/member_co/get.member.address.all.base.info.list.php?", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        if (TextUtils.isEmpty(str) || "null".equals(str)) {
                            onHttpListListener.onSuccess(null);
                        } else {
                            List<LocationDetailBean> list = JsonUtils.getGson().fromJson(str, new TypeToken<List<LocationDetailBean>>() {
                            }.getType());
                            onHttpListListener.onSuccess(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpListListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpListListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpListListener.onFailed(status, "Network request error");
            }
        });
    }


    /**
     * Fetches the detail settings of one supporting task by support_id. Empty or "null" DATA gives
     * onSuccess(null).
     */
    public void getSupportingTaskDetailParams(String support_id, final OnHttpBeanListener<SupportingTaskDetailParamsBean> onHttpBeanListener
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("support_id", support_id);

        Logger.d("URL_GET_SUPPORT_TASK_DETAIL_PARAMS", "https://api.lender.example/microbank/api/v3/trace_log/check.support.task.detail.params.php?" + withoutToken(map));
        HttpUtils.post("https://api.lender.example/microbank/api/v3/trace_log/check.support.task.detail.params.php?", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        if (TextUtils.isEmpty(str) || "null".equals(str)) {
                            onHttpBeanListener.onSuccess(null);
                        } else {
                            SupportingTaskDetailParamsBean list = JsonUtils.getGson().fromJson(str, SupportingTaskDetailParamsBean.class);
                            onHttpBeanListener.onSuccess(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }


    /**
     * Loads the advance tracking report index with only the officer and the token. Empty or "null"
     * DATA gives onSuccess(null).
     */
    public void getAdvanceTrackingIndex(final OnHttpBeanListener<AdvanceTrackingIndexBean> onHttpBeanListener
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://api.lender.example/microbank/api/v3//trace_log/get.advance.tracking.report.index.php", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        if (TextUtils.isEmpty(str) || "null".equals(str)) {
                            onHttpBeanListener.onSuccess(null);
                        } else {
                            AdvanceTrackingIndexBean list = JsonUtils.getGson().fromJson(str, AdvanceTrackingIndexBean.class);
                            onHttpBeanListener.onSuccess(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * Lists advance tracking reports. The string filters are sent as given, and page_size and
     * page_number become decimal text, so 1 becomes "1".
     */
    public void getAdvanceTrackingList(
            String branch_id,
            String user_id,
            String currency,
            String date_start,
            String date_end,
            String loan_cycle_type,
            String quick_state,
            String credit_request_process_state,
            String order_by_type,
            String search_text,

            int page_size,
            int page_number,
            final OnHttpBeanListener<AdvanceTrackingListWrapper> onHttpBeanListener
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        map.put("branch_id", branch_id);
        map.put("user_id", user_id);

        map.put("currency", currency);
        map.put("date_start", date_start);

        map.put("date_end", date_end);
        map.put("loan_cycle_type", loan_cycle_type);

        map.put("quick_state", quick_state);
        map.put("credit_request_process_state", credit_request_process_state);
        map.put("order_by_type", order_by_type);
        map.put("search_text", search_text);

        map.put("page_size", "" + page_size);
        map.put("page_number", "" + page_number);

        HttpUtils.post("https://api.lender.example/microbank/api/v3//trace_log/get.advance.tracking.report.list.php", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        if (TextUtils.isEmpty(str) || "null".equals(str)) {
                            onHttpBeanListener.onSuccess(null);
                        } else {
                            // A non-empty DATA is parsed as one AdvanceTrackingListWrapper; parse
                            // errors give -1 with the exception's message.
                            AdvanceTrackingListWrapper list = JsonUtils.getGson().fromJson(str, AdvanceTrackingListWrapper.class);
                            onHttpBeanListener.onSuccess(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }


    /**
     * Fetches one advance tracking report by its request register id, sent as request_id. Empty or
     * "null" DATA gives onSuccess(null).
     */
    public void getAdvanceTrackingDetail(
            String request_register_id,//请求报告的id
            final OnHttpBeanListener<AdvanceTrackingDetailBean> onHttpBeanListener
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        map.put("request_id", request_register_id);

        HttpUtils.post("https://api.lender.example/microbank/api/v3//trace_log/get.advance.tracking.report.detail.php", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        if (TextUtils.isEmpty(str) || "null".equals(str)) {
                            onHttpBeanListener.onSuccess(null);
                        } else {
                            AdvanceTrackingDetailBean list = JsonUtils.getGson().fromJson(str, AdvanceTrackingDetailBean.class);
                            onHttpBeanListener.onSuccess(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }

    /**
     * Lists the attachments of one advance tracking report, named by the same request_id as
     * getAdvanceTrackingDetail. Empty or "null" DATA gives onSuccess(null).
     */
    public void getAdvanceTrackingAttachmentList(
            String request_register_id,//请求报告的id
            final OnHttpBeanListener<AdvanceTrackingAttachmentWrapperBean> onHttpBeanListener
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());

        map.put("request_id", request_register_id);

        HttpUtils.post("https://api.lender.example/microbank/api/v3//trace_log/get.advance.tracking.report.attachment.list.php", map, (int status, ResponseData data) -> {
            if (status == 200) {
                if (data.getSTS()) {
                    try {
                        String str = data.getDATA();
                        if (TextUtils.isEmpty(str) || "null".equals(str)) {
                            onHttpBeanListener.onSuccess(null);
                        } else {
                            AdvanceTrackingAttachmentWrapperBean list = JsonUtils.getGson().fromJson(str, AdvanceTrackingAttachmentWrapperBean.class);
                            onHttpBeanListener.onSuccess(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        onHttpBeanListener.onFailed(-1, e.getMessage());
                    }
                } else {
                    onHttpBeanListener.onFailed(data.getCODE(), data.getMSG());
                }
            } else {
                onHttpBeanListener.onFailed(status, "Network request error");
            }
        });
    }

}
