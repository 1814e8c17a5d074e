package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnIncomeBusinessListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds form parameters for the officer's member income and attachment requests and posts them
 * through HttpUtils. Each call reads the current user's uid and token from GlobalModel at call
 * time, so a current user must be set before any call. Results arrive only through the listener
 * passed in.
 */
public class ClientAPI {
    private String TAG = "ClientAPI";


    /**
     * Modify  the address of income business
     */
    public void editIncomeBusinessAddress(String incomeBusinessId,double coordx,double coordy,String address,OnHttpEmptyListener onHttpEmptyListener){
        // Coordinates are sent as Java's decimal text of the double. For example, 11.5564 goes as
        // "11.5564", but a magnitude below 0.001, such as 0.0001, goes as "1.0E-4".
        Map params = new HashMap();
        params.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        params.put("income_business_id", incomeBusinessId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("coord_x", String.valueOf(coordx));
        params.put("coord_y", String.valueOf(coordy));
        params.put("address_detail", address);
        Logger.d(TAG, "---URL_EDIT_MEMBER_INCOME_BUSINESS_ADDRESS---" + "https://api.lender.example/microbank/api/v3/co/edit.member.business.address.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/edit.member.business.address.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                // All callbacks in this class follow the same listener rules. A non-200 transport
                // code is passed through unchanged with a fixed message, and a 200 with STS false
                // passes the server's own CODE and MSG. Only a 200 with STS true counts as
                // success.
                if (resultCode == 200) {
                    Logger.d(TAG, "------" + result.getSTS());
                    Logger.d(TAG, "------" + result.getCODE());
                    Logger.d(TAG, "------" + result.getDATA());
                    Logger.d(TAG, "------" + result.getMSG());
                    if (result.getSTS()) { //success
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(resultCode, "Network request error");
                }
            }
        });

    }


    /**
     * Fetches the data for adding an income business record. When hasResearch is false, the
     * researchId argument is ignored and "0" is sent in its place.
     */
    public void getAddIncomeBusinessInfo(boolean hasResearch, String branchCode, String memberId, String researchId, String industryId, OnIncomeBusinessListener listener) {
        Map map = new HashMap();
        if (hasResearch) {
            map.put("research_id", researchId);
        } else {
            map.put("research_id", "0");
        }
        map.put("branch_code", branchCode);
        map.put("member_id", memberId);
        map.put("industry_id", industryId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG, "---mUrl-----" + "https://api.lender.example/microbank/api/v3/co/get.member.income.business.research.detail.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/get.member.income.business.research.detail.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "--getDATA--" + result.getDATA());
                    Logger.d(TAG, "--getSTS--" + result.getSTS());
                    Logger.d(TAG, "--getCODE--" + result.getCODE());
                    Logger.d(TAG, "--getMSG--" + result.getMSG());
                    String dataStr = result.getDATA();
                    if (result.getSTS()) { //success
                        // DATA can be the literal text "null" as well as empty. Both are treated
                        // as no data and reported as code 2 without any parse attempt.
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                JSONObject dataObj = new JSONObject(dataStr);
                                // optString returns "" for a missing key and the text "null" for a
                                // JSON null. Either value fails the shape checks below, so that
                                // section stays null instead of aborting the whole call.
                                String member_business_intfo_json = dataObj.optString("member_industry_info");
                                String last_business_research_json = dataObj.optString("last_research_info");
                                String member_relatives_json = dataObj.optString("relative_list");
                                String business_place_json = dataObj.optString("business_place");
                                String label_json = dataObj.optString("label");
                                Gson gson = JsonUtils.getGson();
                                IncomeBusiness incomeBusines = null;
                                List<Relative> relativeList = null;
                                IncomeBusinessResult incomeBusinessResult = null;
                                List<IncomeBusinessPlace> incomeBusinessPlaceList = null;
                                IncomeBusinessLabel incomeBusinessLabel = null;

                                // Each section is parsed on its own and only when it has the
                                // expected shape, object or array. The listener can therefore
                                // receive any mix of nulls.
                                if (JsonUtils.IsCanJsonObj(member_business_intfo_json)) {
                                    incomeBusines = gson.fromJson(member_business_intfo_json, IncomeBusiness.class);
                                }
                                if (JsonUtils.IsCanJsonArr(member_relatives_json)) {
                                    // TypeToken keeps the generic element type, which Gson needs
                                    // to build a List of Relative rather than a list of maps.
                                    Type releativesType = new TypeToken<List<Relative>>() {
                                    }.getType();
                                    relativeList = gson.fromJson(member_relatives_json, releativesType);
                                }
                                if (JsonUtils.IsCanJsonObj(last_business_research_json)) {
                                    incomeBusinessResult = gson.fromJson(last_business_research_json, IncomeBusinessResult.class);
                                }
                                if (JsonUtils.IsCanJsonArr(business_place_json)) {
                                    Type releativesType = new TypeToken<List<IncomeBusinessPlace>>() {
                                    }.getType();
                                    incomeBusinessPlaceList = gson.fromJson(business_place_json, releativesType);
                                }
                                if (JsonUtils.IsCanJsonObj(label_json)) {
                                    incomeBusinessLabel = gson.fromJson(label_json, IncomeBusinessLabel.class);
                                }
                                listener.onSuccess(incomeBusines, incomeBusinessResult, relativeList, incomeBusinessPlaceList, incomeBusinessLabel);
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

    /**
     * Extend attachment - Get member attachments
     */
    public void getExtendAttachmentList(String memberId, String requestId, final OnHttpBeanListener<ExtendAttachmentDataBean> listener) {
        Map map = new HashMap();
        map.put("member_id", memberId);
        map.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        map.put("token", GlobalModel.getInstance().getCurUser().getToken());
        map.put("request_id", requestId);
        Logger.d(TAG, "---Constants.URL_GET_EXTEND_ATTACHMENT_LIST----" + "https://api.lender.example/microbank/api/v3/officer.get.member.attachment.list.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.get.member.attachment.list.php?", map, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String dataStr = result.getDATA();
                    if (result.getSTS()) { //success
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                // Data that is present but is not a JSON object still counts as
                                // success, and the listener receives null instead of a bean.
                                if (JsonUtils.IsCanJsonObj(dataStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    ExtendAttachmentDataBean loanDetailInfo = gson.fromJson(dataStr, ExtendAttachmentDataBean.class);
                                    listener.onSuccess(loanDetailInfo);
                                } else {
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
                        listener.onFailed(result.getCODE(), result.getMSG());
                    }
                } else {
                    listener.onFailed(resultCode, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑扩展附件
     */
    public void editExtendAttachmentSalary(String deleteImageId, String uid, String memberId,String relationId,int extType, String loanId,
                                           String extendAmount, String remark,List<ImageListBean> imageUploadList, List<UploadFileBean> attachmentList,
                                           String incomesAttachmentList,final OnHttpEmptyListener listener) {
        // Parameter names map unevenly to keys: relationId goes out as title_id and loanId as
        // relative_id. This edit call also sends uid and delete_image_ids.
        HashMap params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("delete_image_ids", deleteImageId);
        params.put("uid", uid);
        params.put("member_id", memberId);
        params.put("title_id", relationId);
        // extType is sent as its decimal text, so 3 goes out as "3".
        params.put("ext_type", extType + "");
        params.put("relative_id", loanId);
        params.put("ext_amount", extendAmount);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("custom_code_info", incomesAttachmentList);
        // attachment_list is sent only when attachmentList has entries. Entries without an online
        // path are skipped, so a list in which nothing was uploaded still sends the encoded empty
        // array "%5B%5D".
        if (attachmentList != null && !attachmentList.isEmpty()) {
            JSONArray array = new JSONArray();
            try {
                for (UploadFileBean uploadFileBean : attachmentList) {
                    if (!TextUtils.isEmpty(uploadFileBean.getFileOnlinePath())) {
                        JSONObject object = new JSONObject();
                        object.put("attachment_file", uploadFileBean.getFileOnlinePath());
                        // In org.json, putting a null value removes the key, so each attachment
                        // entry ends up carrying only attachment_file and attachment_name.
                        object.put("attachment_key", null);
                        // Only the last segment of the local path is sent as the name, so
                        // "/sdcard/docs/id.pdf" becomes "id.pdf". A null local path throws here
                        // and lands in the catch below.
                        object.put("attachment_name", new File(uploadFileBean.getFileLocalPath()).getName());
                        array.put(object);
                    }
                }
                // The JSON array is URL-encoded as UTF-8 before it goes into the form, so
                // [{"a":1}] is sent as %5B%7B%22a%22%3A1%7D%5D.
                params.put("attachment_list", URLEncoder.encode(array.toString(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }
        // image_list is always attempted, and an empty list sends the encoded empty array
        // "%5B%5D". If imageUploadList is null or any step inside throws, the exception is
        // swallowed, image_list is left out and the request is still posted.
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < imageUploadList.size(); i++) {
                UploadBean image = imageUploadList.get(i);
                // The custom code is "image_item_" followed by the current time formatted to whole
                // seconds as fourteen digits.
                String customeCode = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject picObject = image.getUploadPictureJson(image.getImageUrlPathValue(), customeCode);
                array.put(picObject);
            }
            params.put("image_list", URLEncoder.encode(array.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/edit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) { //success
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

    /**
     * 提交扩展附件
     */
    public void subExtendAttachmentSalary(String mRequestId, String memberId, String relationId,int extType, String loanId,
                                          String extendAmount, String remark,List<ImageListBean> imageUploadList, List<UploadFileBean> attachmentList,
                                          String incomesAttachmentList,final OnHttpEmptyListener listener) {
        // Same request shape as editExtendAttachmentSalary, but the record is named by request_id,
        // and no uid or delete_image_ids are sent.
        HashMap params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("member_id", memberId);
        params.put("request_id", mRequestId);
        params.put("title_id", relationId);
        params.put("ext_type", extType + "");
        params.put("relative_id", loanId);
        params.put("ext_amount", extendAmount);
        params.put("remark", remark);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("custom_code_info", incomesAttachmentList);
        if (attachmentList != null && !attachmentList.isEmpty()) {
            JSONArray array = new JSONArray();
            try {
                for (UploadFileBean uploadFileBean : attachmentList) {
                    if (!TextUtils.isEmpty(uploadFileBean.getFileOnlinePath())) {
                        JSONObject object = new JSONObject();
                        object.put("attachment_file", uploadFileBean.getFileOnlinePath());
                        object.put("attachment_key", null);
                        object.put("attachment_name", new File(uploadFileBean.getFileLocalPath()).getName());
                        array.put(object);
                    }
                }
                params.put("attachment_list", URLEncoder.encode(array.toString(), "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFailed(0, "parse error");
            }
        }
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < imageUploadList.size(); i++) {
                UploadBean image = imageUploadList.get(i);
                String customeCode = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject picObject = image.getUploadPictureJson(image.getImageUrlPathValue(), customeCode);
                array.put(picObject);
            }
            params.put("image_list", URLEncoder.encode(array.toString(), "UTF-8"));
        } catch (Exception e) {

        }

        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/submit.member.attachment.research.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    if (result.getSTS()) { //success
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

    /**
     * 编辑salary income
     */
    public void editClientIncomeSalary(String mMonthText, List<String> address, String custGroup, String streetName, String houseNo,
                                       String relativeId, String relativeName, double coordx, double coordy, String address1,
                                       String imageDeleteId, String uid, String memberId, String companyName, String companyMobile,
                                       String position, String salary, List<ImageListBean> imageUploadList, final OnHttpEmptyListener listener) {
        HashMap params = new HashMap();
        params.put("service_month", mMonthText);

        // The address list must hold at least four ids, and only the first four are read. With
        // fewer, the four ids and address_group, street and house_number are all left out. A null
        // list throws before anything is sent.
        if (address.size() >= 4) {
            params.put("id1", address.get(0));
            params.put("id2", address.get(1));
            params.put("id3", address.get(2));
            params.put("id4", address.get(3));
            params.put("address_group", custGroup);
            params.put("street", streetName);
            params.put("house_number", houseNo);
        }
        // coordx + "" yields the same text as String.valueOf, including E notation for very small
        // magnitudes.
        params.put("coord_x", coordx + "");
        params.put("coord_y", coordy + "");
        params.put("address_detail", address1);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("uid", uid);

        params.put("relative_id", relativeId);
        params.put("relative_name", relativeName);
        // Only this edit call carries uid and delete_image_ids. The submit call below sends
        // request_id instead.
        params.put("delete_image_ids", imageDeleteId);

        params.put("member_id", memberId);
        params.put("company_name", companyName);
        params.put("company_phone", companyMobile);
        params.put("position", position);
        params.put("salary", salary);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());


        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < imageUploadList.size(); i++) {
                ImageListBean image = imageUploadList.get(i);
                String customeCode = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject picObject = image.getUploadPictureJson(image.getImageUrlPathValue(), customeCode);
                array.put(picObject);
            }
            params.put("image_list", URLEncoder.encode(array.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        Logger.d(TAG, "---123456---" + "https://api.lender.example/microbank/api/v3/co/edit.member.income.salary.v2.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/edit.member.income.salary.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) { //success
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

    /**
     * 编辑income salary的地址
     */

    public void editIncomeSalaryAddress(String mRequestId, double coordx, double coordy, String address1,
                                        final OnHttpEmptyListener listener) {
        // mRequestId is sent as income_salary_id, not as request_id.
        Map params = new HashMap();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("income_salary_id", mRequestId);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("coord_x", String.valueOf(coordx));
        params.put("coord_y", String.valueOf(coordy));
        params.put("address_detail", address1);

        Logger.d(TAG, "---Constants.URL_EDIT_MEMBER_INCOME_SALARY_ADDRESS---" + "https://api.lender.example/microbank/api/v3/co/edit.member.income.salary.address.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/edit.member.income.salary.address.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) { //success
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

    /**
     * 提交salary income
     */

    public void subClientIncomeSalary(String mRequestId, String mMonthText, List<String> address, String custGroup, String streetName, String houseNo, double coordx, double coordy, String address1,
                                      String relativeId, String relativeName, String memberId, String companyName, String companyMobile,
                                      String position, String salary, List<ImageListBean> imageUploadList, final OnHttpEmptyListener listener) {
        // Mirrors editClientIncomeSalary, but the record is identified by request_id instead of
        // uid, and no delete_image_ids are sent.
        HashMap params = new HashMap();
        params.put("request_id", mRequestId);
        params.put("service_month", mMonthText);

        // Same four-id rule as in editClientIncomeSalary. With fewer than four entries, none of
        // the address fields are sent, and a null list throws before the post.
        if (address.size() >= 4) {
            params.put("id1", address.get(0));
            params.put("id2", address.get(1));
            params.put("id3", address.get(2));
            params.put("id4", address.get(3));
            params.put("address_group", custGroup);
            params.put("street", streetName);
            params.put("house_number", houseNo);
        }

        params.put("coord_x", coordx + "");
        params.put("coord_y", coordy + "");
        params.put("address_detail", address1);

        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());

        params.put("relative_id", relativeId);
        params.put("relative_name", relativeName);

        params.put("member_id", memberId);
        params.put("company_name", companyName);
        params.put("company_phone", companyMobile);
        params.put("position", position);
        params.put("salary", salary);
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());


        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < imageUploadList.size(); i++) {
                ImageListBean image = imageUploadList.get(i);
                String customeCode = "image_item_" + AppUtil.currentTime("yyyyMMddHHmmss");
                JSONObject picObject = image.getUploadPictureJson(image.getImageUrlPathValue(), customeCode);
                array.put(picObject);
            }
            params.put("image_list", URLEncoder.encode(array.toString(), "UTF-8"));
        } catch (Exception e) {

        }
        Logger.d(TAG, "---123456---" + "https://api.lender.example/microbank/api/v3/co/submit.member.income.salary.v2.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/co/submit.member.income.salary.v2.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    Logger.d(TAG, "-----resultCode----" + resultCode);
                    Logger.d(TAG, "-----result.getCODE----" + result.getCODE());
                    Logger.d(TAG, "-----getMSG----" + result.getMSG());
                    Logger.d(TAG, "-----getDATA----" + result.getDATA());
                    Logger.d(TAG, "-----getSTS----" + result.getSTS());
                    if (result.getSTS()) { //success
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


    public void getClientIncomeSalaryList(String memberId, String requestId, final OnHttpListTypeListener<IncomeSalary> listener) {
        HashMap params = new HashMap();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("request_id", requestId);
        Logger.d(TAG, "---Constants.URL_GET_MEMBER_INCOME_SALARY_LIST---" + "https://api.lender.example/microbank/api/v3/officer.get.last.member.income.salary.php?");
        HttpUtils.post("https://api.lender.example/microbank/api/v3/officer.get.last.member.income.salary.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int resultCode, ResponseData result) {
                if (resultCode == 200) {
                    String dataStr = result.getDATA();

                    if (result.getSTS()) { //success
                        if (!TextUtils.isEmpty(dataStr) && !"null".equalsIgnoreCase(dataStr)) {
                            try {
                                // DATA must be a JSON object here. An array or plain text throws
                                // and is reported as code 1.
                                JSONObject data = new JSONObject(dataStr);
                                String listStr = data.optString("list");
                                String totalIncome = data.optString("total_income");
                                // A missing or null list still counts as success. The listener
                                // gets null for the list together with total_income, which is ""
                                // when the key is absent.
                                if (!TextUtils.isEmpty(listStr) && !"null".equalsIgnoreCase(listStr)) {
                                    Gson gson = JsonUtils.getGson();
                                    Type listType = new TypeToken<List<IncomeSalary>>() {
                                    }.getType();
                                    List<IncomeSalary> clientIncomeList = gson.fromJson(listStr, listType);
                                    listener.onSuccess(clientIncomeList, totalIncome);
                                } else {
                                    listener.onSuccess(null, totalIncome);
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


}
