package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.mou.MouBusinessBean;
import com.selvovik.co.bean.mou.MouBusinessEditWrapper;
import com.selvovik.co.bean.mou.MouContractListWrapper;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.bean.mou.MouFeeEditWrapper;
import com.selvovik.co.bean.mou.MouLocationListWrapper;
import com.selvovik.co.bean.mou.MouMemberEditWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.utils.JsonUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class ClientAPI {

    /**
     * Submit MOU contract info. API: /microbank/api/v3/member_co/submit.mou.contract.info.php.
     * Every field is always sent, blank when empty, and on success the listener receives the raw
     * DATA string.
     */
    public void submitMouContractInfo(String mouId, String mouContractId, String type, String branchId, String userId,
                                      String state, String startDate, String endDate, String term, String limitAmount,
                                      String interestRate, String loanTerm, String totalInitVehicle, String totalInitStaff,
                                      String mouTitle, String customCodeInfo, OnHttpBeanListener<Object> listener) {
        Map<String, String> params = new HashMap<>();
        // A current user must be set before any call. officer_id and token are read from it on
        // every request, and a null user throws here on the calling thread before anything is
        // sent.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Every optional field goes through TextUtils.isEmpty, which treats null and "" alike. The
        // map therefore never holds null values, and each key is always present.
        params.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        params.put("type", TextUtils.isEmpty(type) ? "" : type);
        params.put("branch_id", TextUtils.isEmpty(branchId) ? "" : branchId);
        params.put("user_id", TextUtils.isEmpty(userId) ? "" : userId);
        params.put("state", TextUtils.isEmpty(state) ? "" : state);
        params.put("start_date", TextUtils.isEmpty(startDate) ? "" : startDate);
        params.put("end_date", TextUtils.isEmpty(endDate) ? "" : endDate);
        params.put("term", TextUtils.isEmpty(term) ? "" : term);
        params.put("limit_amount", TextUtils.isEmpty(limitAmount) ? "" : limitAmount);
        params.put("interest_rate", TextUtils.isEmpty(interestRate) ? "" : interestRate);
        params.put("loan_term", TextUtils.isEmpty(loanTerm) ? "" : loanTerm);
        params.put("total_init_vehicle", TextUtils.isEmpty(totalInitVehicle) ? "" : totalInitVehicle);
        params.put("total_init_staff", TextUtils.isEmpty(totalInitStaff) ? "" : totalInitStaff);
        params.put("mou_title", TextUtils.isEmpty(mouTitle) ? "" : mouTitle);
        params.put("custom_code_info", TextUtils.isEmpty(customCodeInfo) ? "" : customCodeInfo);

        HttpUtils.post("https://api.example/microbank/api/v3/member_co/submit.mou.contract.info.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData responseData) {
                // Result codes: a non-200 HTTP status is passed on as-is with a fixed message. A
                // 200 with STS false passes the server's CODE and MSG. -1 marks a client-side
                // failure while handling DATA. Every method repeats this three-way split.
                if (code == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String strJSON = responseData.getDATA();
                            // DATA is not parsed. The listener gets the raw string, which may be
                            // null or empty. The try only catches exceptions thrown by the
                            // listener itself, and those are then reported through onFailed.
                            listener.onSuccess(strJSON);
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(code, "Network request error");
                }
            }
        });
    }

/**
 * Get MOU Contract List
 * API: /microbank/api/v3/member_co/get.mou.contract.list.php
 */
public void getMouContractList(String mouId, String contractDateState, int pageNumber, int pageSize, OnHttpBeanListener<MouContractListWrapper> listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_id", TextUtils.isEmpty(mouId) ? "" : mouId);
    params.put("contract_date_state", TextUtils.isEmpty(contractDateState) ? "" : contractDateState);
    // Paging values are sent as decimal text with no range check, so 0 or a negative number goes
    // to the server verbatim.
    params.put("page_number", String.valueOf(pageNumber));
    params.put("page_size", String.valueOf(pageSize));

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.contract.list.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    try {
                        String strJSON = responseData.getDATA();
                        if (TextUtils.isEmpty(strJSON) || "null".equalsIgnoreCase(strJSON)) {
                            // Empty or "null" DATA yields an empty wrapper, never a null one.
                            listener.onSuccess(new MouContractListWrapper());
                            return;
                        }
                        // Trimming first lets a payload with leading whitespace still be
                        // recognised as an array. Any string starting with "[" matches, so "[]" is
                        // also covered by the second test.
                        String trimDATA = strJSON.trim();
                        if ("[]".equals(trimDATA) || trimDATA.startsWith("[")) {
                            // An array payload is reported as an empty wrapper.
                            MouContractListWrapper emptyWrapper = new MouContractListWrapper();
                            listener.onSuccess(emptyWrapper);
                            return;
                        }
                        // Only payloads that do not start with "[" reach Gson here, since array
                        // payloads were handled above.
                        MouContractListWrapper wrapper = JsonUtils.getGson().fromJson(strJSON, MouContractListWrapper.class);
                        // Exceptions thrown by listener.onSuccess are caught here as well. A
                        // listener that throws therefore receives onFailed(-1, ...) after its
                        // onSuccess call.
                        listener.onSuccess(wrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}


/**
 * Get MOU Contract Fee List
 * API: /microbank/api/v3/member_co/get.mou.fee.list.php
 */
public void getMouFeeList(String mouContractId, OnHttpListListener<MouFeeBean> listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.fee.list.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    try {
                        String strJSON = responseData.getDATA();
                        // The "null" comparison uses the untrimmed string, while "[]" is compared
                        // after trimming. Other padded forms fall through to Gson.
                        if (TextUtils.isEmpty(strJSON) || "null".equalsIgnoreCase(strJSON) || "[]".equals(strJSON.trim())) {
                            listener.onSuccess(new ArrayList<>());
                            return;
                        }
                        List<MouFeeBean> list = JsonUtils.getGson().fromJson(strJSON, new TypeToken<List<MouFeeBean>>() {}.getType());
                        // Gson returns null for a JSON null literal. That result is mapped to an
                        // empty list, so list listeners never receive null.
                        listener.onSuccess(list == null ? new ArrayList<>() : list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}

/**
 * Get MOU Fee Edit Data
 * API: /microbank/api/v3/member_co/get.mou.fee.edit.data.php
 */
public void getMouFeeEditData(String mouContractId, String feeId, OnHttpBeanListener<MouFeeEditWrapper> listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
    // When feeId is empty, the fee_id key is left out of the request entirely instead of being
    // sent as an empty string like the other fields. The server therefore sees a missing key, not
    // a blank one.
    if (!TextUtils.isEmpty(feeId)) {
        params.put("fee_id", feeId);
    }

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.fee.edit.data.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    try {
                        String strJSON = responseData.getDATA();
                        if (TextUtils.isEmpty(strJSON) || "null".equalsIgnoreCase(strJSON)) {
                            // Unlike the list and wrapper calls, empty or "null" DATA reaches the
                            // listener here as a null wrapper. Callers must null-check before
                            // reading fields.
                            listener.onSuccess(null);
                            return;
                        }
                        MouFeeEditWrapper wrapper = JsonUtils.getGson().fromJson(strJSON, MouFeeEditWrapper.class);
                        listener.onSuccess(wrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}

/**
 * Submit MOU Fee Add
 * API: /microbank/api/v3/member_co/submit.mou.fee.add.php
 */
public void submitMouFeeAdd(String mouContractId, String ifcId, String currency, String amount, String amountType, String remark, OnHttpEmptyListener listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
    params.put("ifc_id", TextUtils.isEmpty(ifcId) ? "" : ifcId);
    params.put("currency", TextUtils.isEmpty(currency) ? "" : currency);
    params.put("amount", TextUtils.isEmpty(amount) ? "" : amount);
    // An empty amountType is sent as "1", not as a blank value. submitMouFeeEdit applies the same
    // default.
    params.put("amount_type", TextUtils.isEmpty(amountType) ? "1" : amountType);
    params.put("remark", TextUtils.isEmpty(remark) ? "" : remark);

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/submit.mou.fee.add.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    // Calls with an empty listener ignore DATA completely. Success depends only on
                    // the HTTP code and the outer STS flag.
                    listener.onSuccess();
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}

/**
 * Submit MOU Fee Edit
 * API: /microbank/api/v3/member_co/submit.mou.fee.edit.php
 */
public void submitMouFeeEdit(String feeId, String ifcId, String currency, String amount, String amountType, String remark, OnHttpEmptyListener listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("fee_id", TextUtils.isEmpty(feeId) ? "" : feeId);
    params.put("ifc_id", TextUtils.isEmpty(ifcId) ? "" : ifcId);
    params.put("currency", TextUtils.isEmpty(currency) ? "" : currency);
    params.put("amount", TextUtils.isEmpty(amount) ? "" : amount);
    params.put("amount_type", TextUtils.isEmpty(amountType) ? "1" : amountType);
    params.put("remark", TextUtils.isEmpty(remark) ? "" : remark);

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/submit.mou.fee.edit.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}

/**
 * Delete MOU fee. API: /microbank/api/v3/member_co/delete.mou.fee.php. fee_id is always sent,
 * blank when empty.
 */
public void deleteMouFee(String feeId, OnHttpEmptyListener listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("fee_id", TextUtils.isEmpty(feeId) ? "" : feeId);
    HttpUtils.post("https://api.example/microbank/api/v3/member_co/delete.mou.fee.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}


/**
 * Get MOU business list. API: /microbank/api/v3/member_co/get.mou.business.list.php. Empty, "null"
 * or "[]" DATA gives an empty list.
 */
public void getMouBusinessList(String mouContractId, OnHttpListListener<MouBusinessBean> listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.business.list.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    try {
                        String strJSON = responseData.getDATA();
                        if (TextUtils.isEmpty(strJSON) || "null".equalsIgnoreCase(strJSON) || "[]".equals(strJSON.trim())) {
                            listener.onSuccess(new ArrayList<>());
                            return;
                        }
                        List<MouBusinessBean> list = JsonUtils.getGson().fromJson(strJSON, new TypeToken<List<MouBusinessBean>>() {}.getType());
                        listener.onSuccess(list == null ? new ArrayList<>() : list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}

/**
 * Get MOU business edit data. API: /microbank/api/v3/member_co/get.mou.business.edit.data.php.
 */
public void getMouBusinessEditData(String mouContractId, String businessId, OnHttpBeanListener<MouBusinessEditWrapper> listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
    // Same rule as fee_id: business_id is only sent when present. submitMouBusiness, by contrast,
    // always sends it, blank when empty.
    if (!TextUtils.isEmpty(businessId)) {
        params.put("business_id", businessId);
    }

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.business.edit.data.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    try {
                        String strJSON = responseData.getDATA();
                        if (TextUtils.isEmpty(strJSON) || "null".equalsIgnoreCase(strJSON)) {
                            // Same null contract as getMouFeeEditData: empty or "null" DATA yields
                            // onSuccess(null).
                            listener.onSuccess(null);
                            return;
                        }
                        MouBusinessEditWrapper wrapper = JsonUtils.getGson().fromJson(strJSON, MouBusinessEditWrapper.class);
                        listener.onSuccess(wrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}

/**
 * Submit MOU business. API: /microbank/api/v3/member_co/submit.mou.business.php. All fields are
 * always sent, blank when empty.
 */
public void submitMouBusiness(String mouContractId, String businessId, String businessName, String terms, String income, String expense, OnHttpEmptyListener listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
    params.put("business_id", TextUtils.isEmpty(businessId) ? "" : businessId);
    params.put("business_name", TextUtils.isEmpty(businessName) ? "" : businessName);
    params.put("terms", TextUtils.isEmpty(terms) ? "" : terms);
    params.put("income", TextUtils.isEmpty(income) ? "" : income);
    params.put("expense", TextUtils.isEmpty(expense) ? "" : expense);
    HttpUtils.post("https://api.example/microbank/api/v3/member_co/submit.mou.business.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}


/**
 * Get MOU Location List
 * API: /microbank/api/v3/member_co/get.mou.location.list.php
 */
public void getMouLocationList(String mouContractId, int pageNumber, int pageSize, int isActive, OnHttpBeanListener<MouLocationListWrapper> listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
    params.put("page_number", String.valueOf(pageNumber));
    params.put("page_size", String.valueOf(pageSize));
    // isActive is sent as its integer text, so 1 becomes "1".
    params.put("is_active", String.valueOf(isActive));

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.location.list.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    try {
                        String strJSON = responseData.getDATA();
                        if (TextUtils.isEmpty(strJSON) || "null".equalsIgnoreCase(strJSON)) {
                            // Same empty-input rule as getMouContractList: empty or "null" DATA
                            // gives an empty wrapper.
                            listener.onSuccess(new MouLocationListWrapper());
                            return;
                        }
                        String trimDATA = strJSON.trim();
                        if ("[]".equals(trimDATA) || trimDATA.startsWith("[")) {
                            // An array payload is reported as an empty wrapper.
                            MouLocationListWrapper emptyWrapper = new MouLocationListWrapper();
                            listener.onSuccess(emptyWrapper);
                            return;
                        }
                        MouLocationListWrapper wrapper = JsonUtils.getGson().fromJson(strJSON, MouLocationListWrapper.class);
                        listener.onSuccess(wrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}
/**
 * Get MOU member edit data.
 * API: /microbank/api/v3/member_co/get.mou.member.edit.data.php
 */
public void getMouMemberEditData(String mouContractId, String mouMemberId, OnHttpBeanListener<MouMemberEditWrapper> listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
    params.put("mou_member_id", TextUtils.isEmpty(mouMemberId) ? "" : mouMemberId);

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/get.mou.member.edit.data.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    try {
                        String strJSON = responseData.getDATA();
                        if (TextUtils.isEmpty(strJSON) || "null".equalsIgnoreCase(strJSON)) {
                            // Empty or "null" DATA yields a fresh wrapper rather than null, unlike
                            // the fee and business edit-data calls.
                            listener.onSuccess(new MouMemberEditWrapper());
                            return;
                        }
                        // The JSONObject constructor throws when DATA is not a JSON object, for
                        // example an array, and that is reported as onFailed(-1, ...) by the catch
                        // below. DATA is parsed twice: here for the flag and again by Gson for the
                        // wrapper.
                        JSONObject dataJson = new JSONObject(strJSON);
                        // The DATA payload can carry its own status flag. Uppercase STS is checked
                        // first, lowercase sts is the fallback, and a payload with neither counts
                        // as success. An outer STS of true can therefore still end in onFailed(-1,
                        // ...) when this inner flag is false.
                        boolean dataSts = dataJson.optBoolean("STS", dataJson.optBoolean("sts", true));
                        if (!dataSts) {
                            // Message lookup follows the same order as the flag: MSG first, then
                            // msg, then the fixed text when neither key exists.
                            listener.onFailed(-1, dataJson.optString("MSG", dataJson.optString("msg", "MOU member edit data load failed")));
                            return;
                        }
                        MouMemberEditWrapper wrapper = JsonUtils.getGson().fromJson(strJSON, MouMemberEditWrapper.class);
                        listener.onSuccess(wrapper);
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(-1, e.getMessage());
                    }
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}

/**
 * Submit MOU member.
 * API: /microbank/api/v3/member_co/submit.mou.member.php
 */
public void submitMouMember(String mouContractId, String mouMemberId, String memberId, String type, String relationNameCode, String sort, OnHttpEmptyListener listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
    // mou_member_id is omitted when empty here, whereas getMouMemberEditData and deleteMouMember
    // always send it, blank when absent.
    if (!TextUtils.isEmpty(mouMemberId)) {
        params.put("mou_member_id", mouMemberId);
    }
    params.put("member_id", TextUtils.isEmpty(memberId) ? "" : memberId);
    params.put("type", TextUtils.isEmpty(type) ? "" : type);
    params.put("relation_name_code", TextUtils.isEmpty(relationNameCode) ? "" : relationNameCode);
    // An empty sort is sent as "999". Any other value is passed through unchanged.
    params.put("sort", TextUtils.isEmpty(sort) ? "999" : sort);

    HttpUtils.post("https://api.example/microbank/api/v3/member_co/submit.mou.member.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}

/**
 * Delete MOU member.
 * API: /microbank/api/v3/member_co/delete.mou.member.php
 */
public void deleteMouMember(String mouMemberId, OnHttpEmptyListener listener) {
    Map<String, String> params = new HashMap<>();
    params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
    params.put("token", GlobalModel.getInstance().getCurUser().getToken());
    params.put("mou_member_id", TextUtils.isEmpty(mouMemberId) ? "" : mouMemberId);
    HttpUtils.post("https://api.example/microbank/api/v3/member_co/delete.mou.member.php?", params, new HttpUtils.OnJsonCallBack() {
        @Override
        public void onResult(int code, ResponseData responseData) {
            if (code == 200) {
                if (responseData.getSTS()) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(code, "Network request error");
            }
        }
    });
}

}
