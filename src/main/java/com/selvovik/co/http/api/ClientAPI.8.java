package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.custom.CustomContractListItem;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.custom.ICustomContractListItem;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc  : 客户相关接口
 * </pre>
 */
public class ClientAPI {

    /**
     * Every call reports failures through the same paths. A non-200 HTTP status is passed on as
     * the code with a fixed message. A false STS passes on the server's CODE and MSG. A local
     * parse error uses a small local code: 1, 2 or -1.
     */
    private String TAG = "ClientAPI";

    /**
     * 删除附加资料
     */
    public void deleteExtendAttachment(String uid, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // A current user must be set. If getCurUser() returns null, this line throws before any
        // request is sent, and the listener is never called.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/officer.delete.member.attachment.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }


    /**
     * 获取担保人指纹信息
     *
     */
    public void getGuaranteeCollectFingerprintList(String relativeId, OnHttpBeanListener<FingerprintBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("relative_id", relativeId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/get.member.relative.collect.fingerprint.by.co.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        String data = responseData.getDATA();
                        // An empty DATA or the literal text "null" counts as success with no
                        // fingerprint record, so callers must accept a null bean. org.json turns a
                        // JSON null into the string "null", which is why both checks are needed.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // The bean sits one level deeper, under a second "data" key.
                                // optString gives "" when that key is missing and "null" when it
                                // holds JSON null, and the check below maps both to a null result.
                                data = jsonObject.optString("data");
                                if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                    listener.onSuccess(null);
                                } else {
                                    // The bean is filled from the inner object by the shared Gson
                                    // instance. A malformed inner value throws and is reported as
                                    // code 1 with a fixed message.
                                    FingerprintBean fingerprintBean = JsonUtils.getGson().fromJson(data, FingerprintBean.class);
                                    listener.onSuccess(fingerprintBean);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }


    /**
     * 获取指纹信息
     *
     */
    public void getCollectFingerprintList(String memberId, OnHttpBeanListener<FingerprintBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/get.member.collect.fingerprint.by.co.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        String data = responseData.getDATA();
                        // This follows the same rule as the guarantor variant: empty or "null"
                        // DATA means no record yet and is delivered as onSuccess(null), not as a
                        // failure.
                        if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                            listener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                // The record is nested under an inner "data" key. A missing key
                                // yields "" and a JSON null yields "null", and both are treated as
                                // no record.
                                data = jsonObject.optString("data");
                                if (TextUtils.isEmpty(data) || "null".equalsIgnoreCase(data)) {
                                    listener.onSuccess(null);
                                } else {
                                    FingerprintBean fingerprintBean = JsonUtils.getGson().fromJson(data, FingerprintBean.class);
                                    listener.onSuccess(fingerprintBean);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 提交担保人指纹信息
     *
     */
    public void submitGuaranteeFingerprintData(String relativeId, String imageList, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("relative_id", relativeId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("finger_index", "0");
        try {
            // image_list is URL-encoded as UTF-8 before it goes into the parameter map. A null
            // imageList throws inside encode and lands in the catch, which reports code 1 to the
            // listener.
            params.put("image_list", URLEncoder.encode(imageList, "UTF-8"));
        } catch (Exception exception) {
            listener.onFailed(1, "Failed to data analysis");
        }
        String URL = "https://api.service.example/microbank/api/v3/co/submit.member.relative.collect.fingerprint.by.co.php?";
        Logger.d(TAG, "---URL_GUARANTEE_SUBMIT_COLLECT_FINGERPRINT---" + URL);
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 提交指纹信息
     *
     */
    public void submitFingerprintData(String memberId, String imageList, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("finger_index", "0");
        try {
            // The image list is URL-encoded as UTF-8 here, the same way as in the guarantor
            // variant. A null value throws inside encode and is reported as code 1.
            params.put("image_list", URLEncoder.encode(imageList, "UTF-8"));
        } catch (Exception exception) {
            listener.onFailed(1, "Failed to data analysis");
        }
        String URL = "https://api.service.example/microbank/api/v3/co/submit.member.collect.fingerprint.by.co.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取会员激活信息
     *
     */
    public void getActivateData(final String memberId, OnHttpBeanListener<ActivateBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/get.member.activate.list.state.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        String dataStr = responseData.getDATA();
                        if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                            // Unlike the fingerprint lookups, missing data is an error here.
                            // Callers get code 2 and never receive a null ActivateBean.
                            listener.onFailed(2, "Return to null data");
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                ActivateBean activateBean = new ActivateBean();

                                // The list is created before the loop and always set on the bean,
                                // so a successful result never carries a null activate list, only
                                // an empty one.
                                List<ActivateBean.ActivateListBean> list = new ArrayList<>();
                                // activate_list must be a JSON object whose values are the items.
                                // If the key is missing or holds something else, optJSONObject
                                // returns null, keys() throws, and the catch reports the whole
                                // response as code 1.
                                JSONObject activateListJSONObj = jsonObject.optJSONObject("activate_list");
                                Iterator<String> iterator = activateListJSONObj.keys();
                                String key = "";
                                ActivateBean.ActivateListBean activateListBean;
                                JSONObject activateListItemJSONObj;
                                // Items are appended in the order the object's keys are iterated.
                                // The key strings themselves are not stored in the beans.
                                while (iterator.hasNext()) {
                                    key = iterator.next();
                                    String dataJsonStr = activateListJSONObj.optString(key);
                                    // Entries whose value is empty or JSON null are skipped. The
                                    // list can therefore be shorter than the number of keys, and
                                    // it may be empty.
                                    if (TextUtils.isEmpty(dataJsonStr) || "null".equalsIgnoreCase(dataJsonStr)) {
                                        continue;
                                    }
                                    // Each value is parsed again from its string form. A value
                                    // that is not a JSON object throws JSONException and fails the
                                    // whole response with code 1, not just this entry.
                                    activateListItemJSONObj = new JSONObject(dataJsonStr);
                                    activateListBean = new ActivateBean.ActivateListBean();
                                    activateListBean.setUid(AppUtil.nullif(activateListItemJSONObj.optString("uid"), "null"));
                                    activateListBean.setCheck_item(AppUtil.nullif(activateListItemJSONObj.optString("check_item"), "null"));
                                    activateListBean.setMember_id(AppUtil.nullif(activateListItemJSONObj.optString("member_id"), "null"));
                                    // optInt yields 0 when "state" is missing or not a number, so
                                    // a state of 0 cannot be told apart from an absent one.
                                    activateListBean.setState(activateListItemJSONObj.optInt("state"));
                                    activateListBean.setCreate_time(AppUtil.nullif(activateListItemJSONObj.optString("create_time"), "null"));
                                    activateListBean.setTarget_task_id(AppUtil.nullif(activateListItemJSONObj.optString("target_task_id"), "null"));
                                    activateListBean.setOperator_id(AppUtil.nullif(activateListItemJSONObj.optString("operator_id"), "null"));
                                    activateListBean.setOperator_name(AppUtil.nullif(activateListItemJSONObj.optString("operator_name"), "null"));
                                    activateListBean.setUpdate_time(AppUtil.nullif(activateListItemJSONObj.optString("update_time"), "null"));
                                    activateListBean.setRemark(AppUtil.nullif(activateListItemJSONObj.optString("remark"), "null"));
                                    list.add(activateListBean);
                                }
                                activateBean.setActivate_list(list);
                                String certInfo = jsonObject.optString("cert_info");
                                // A missing cert_info gives "" and a null bean. A JSON null gives
                                // the string "null", which Gson also parses to null, so cert_info
                                // ends up null in both cases.
                                if (TextUtils.isEmpty(certInfo)) {
                                    activateBean.setCert_info(null);
                                } else {
                                    // This uses a fresh Gson instance instead of
                                    // JsonUtils.getGson() as elsewhere in this class. Any settings
                                    // on the shared instance therefore do not apply to the
                                    // certificate bean.
                                    ActivateBean.CertInfoBeam certInfoBeam = new Gson().fromJson(certInfo, ActivateBean.CertInfoBeam.class);
                                    activateBean.setCert_info(certInfoBeam);
                                }
                                listener.onSuccess(activateBean);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 提交客户征信记录给主管审批
     *
     */
    public void submitClientRequestToAudit(String requestId, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/member.credit.request.submit.to.audit.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 取消提交客户征信记录给主管审批
     *
     */
    public void cancelClientRequestToAudit(String requestId, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/member.credit.request.cancel.submit.to.audit.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }


    /**
     * 获取利息费用列表（展示）
     *
     */
    public void getInterestFeeList(String requestId, final OnHttpBeanListener<InterestFeeMixtureBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/credit.request.ifc.list.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        String dataStr = responseData.getDATA();
                        // Only JSONException is caught here. The message given to onFailed is the
                        // parser's own text rather than the fixed "Failed to data analysis" used
                        // by other methods.
                        try {
                            JSONObject jsonObject = new JSONObject(dataStr);
                            String ifcList = jsonObject.optString("ifc_list");
                            // ifc_list is an object whose values are the fee types. Its keys are
                            // dropped, and only feeTypeMap.values() reaches the result bean.
                            Map<String, FeeType> feeTypeMap = JsonUtils.getGson().fromJson(ifcList, new TypeToken<Map<String, FeeType>>() {
                            }.getType());
                            String requestFeeList = jsonObject.optString("request_fee_list");
                            List<InterestFeeBean> interestFeeBeans = JsonUtils.getGson().fromJson(requestFeeList,new TypeToken<List<InterestFeeBean>>() {
                            }.getType());
                            // This endpoint returns no custom codes, so the third slot is null. In
                            // getInterestFeeCustomCodeList the roles are reversed and the first
                            // two slots are empty lists.
                            InterestFeeMixtureBean resultData = new InterestFeeMixtureBean(feeTypeMap.values(), interestFeeBeans, null);
                            listener.onSuccess(resultData);

                        } catch (JSONException exception) {
                            exception.printStackTrace();
                            listener.onFailed(1, exception.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取自定义费用编码相关列表
     *
     */
    public void getInterestFeeCustomCodeList(String ifcSettingId, String requestIfcId, final OnHttpBeanListener<InterestFeeMixtureBean> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("ifc_setting_id", ifcSettingId);
        // "0" is treated like an absent id, so the parameter is left out entirely rather than sent
        // as zero. For example, null, "" and "0" all send only ifc_setting_id plus the officer
        // fields.
        if (requestIfcId != null && !requestIfcId.isEmpty() && !requestIfcId.equals("0")) {
            params.put("request_ifc_id", requestIfcId);
        }
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/credit_request/credit.request.ifc.custom.code.list.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        String dataStr = responseData.getDATA();
                        try {
                            List<CustomDataBean> customDataList = null;
                            // With empty DATA the custom code list stays null instead of becoming
                            // an empty list, so callers must handle both null and empty.
                            if (!TextUtils.isEmpty(dataStr)) {
                                customDataList = JsonUtils.getGson().fromJson(dataStr, new TypeToken<List<CustomDataBean>>() {
                                }.getType());
                            }
                            // This call only fills the custom code part. The fee type and fee
                            // entry slots are always empty lists here, never null.
                            InterestFeeMixtureBean resultData = new InterestFeeMixtureBean(new ArrayList<>(), new ArrayList<>(), customDataList);
                            listener.onSuccess(resultData);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            listener.onFailed(1, exception.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * （新增）
     * 添加利息费用
     *
     */
    public void addInterestFee(String
                                       requestId,
                               String
                                       ifcId, String
                                       currency, String
                                       amount, String
                                       remark, String
                                       customCodeInfo, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("ifc_id", ifcId);
        params.put("currency", currency);
        params.put("amount", amount);
        params.put("remark", remark);
        // customCodeInfo is sent as given, without the URL encoding that the fingerprint calls
        // apply to image_list.
        params.put("custom_code_info", customCodeInfo);

        String URL = "https://api.service.example/microbank/api/v3/co/credit.request.add.ifc.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }


    /**
     * （编辑）
     * 删除利息费用
     *
     */
    public void deleteInterestFee(String uid, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/credit.request.delete.ifc.php?";
        // This lambda behaves the same as the anonymous callbacks in the other methods: 200 with
        // STS true is the only success path.
        HttpUtils.post(URL, params, (responseCode, responseData) -> {
            if (responseCode == 200) {
                if (responseData.getSTS()) {
                    listener.onSuccess();
                } else {
                    listener.onFailed(responseData.getCODE(), responseData.getMSG());
                }
            } else {
                listener.onFailed(responseCode, "Network request error");
            }
        });
    }

    /**
     * （编辑）
     * 编辑利息费用
     *
     */
    public void editInterestFee(String
                                        uid, String
                                        ifcId, String
                                        currency, String
                                        amount, String
                                        remark, String
                                        customCodeInfo, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("ifc_id", ifcId);
        params.put("currency", currency);
        params.put("amount", amount);
        params.put("remark", remark);
        // As in addInterestFee, the custom code info is passed through unchanged. The record is
        // addressed by uid instead of request_id.
        params.put("custom_code_info", customCodeInfo);

        String URL = "https://api.service.example/microbank/api/v3/co/credit.request.edit.ifc.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 提交到
     * 不动产（待审核）
     *
     */
    public void submitAssetToRealEstate(String
                                                requestId,
                                        OnHttpBeanListener<String> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/member.credit.request.submit.real.estate.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        String dataStr = responseData.getDATA();
                        try {
                            JSONObject jsonObject = new JSONObject(dataStr);
                            // The only value handed back is submit_time. If DATA is not a JSON
                            // object the constructor throws and the catch reports -1. If the key
                            // is missing, optString yields "", which is still reported as success.
                            String submitTime = jsonObject.optString("submit_time");
                            listener.onSuccess(submitTime);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // Parse failures in this method and the contract list use -1, while
                            // the other parsing methods use 1. Callers that branch on the code
                            // must allow for both.
                            listener.onFailed(-1, exception.getMessage());
                        }

                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 修改登陆密码
     *
     */
    public void changePassword(String
                                       loginCode,
                               String
                                       oldPassword, String
                                       newPassword, String
                                       confirmNewPassword, OnHttpEmptyListener listener) {
        // Unlike every other call in this class, no officer_id or token is sent. The account is
        // identified by login_code together with the old password.
        Map<String, String> params = new HashMap<>();
        params.put("login_code", loginCode);
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        params.put("confirm_new_password", confirmNewPassword);

        String URL = "https://api.service.example/microbank/api/v3/co/change.login.password.by.account.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 获取业主合约code列表
     *
     */
    public void getContractListData(String memberId, OnHttpListListener<ICustomContractListItem> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/officer.get.member.credit.request.contract.code.list.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        String dataStr = responseData.getDATA();
                        try {
                            // Gson cannot create instances of an interface, so the list is read as
                            // the concrete CustomContractListItem type and handed out as the
                            // interface type. An empty DATA makes Gson return null, which is
                            // passed on as a null list.
                            List<ICustomContractListItem> list = JsonUtils.getGson().fromJson(dataStr, new TypeToken<List<CustomContractListItem>>() {
                            }.getType());
                            listener.onSuccess(list);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            listener.onFailed(-1, exception.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }


    /**
     * 获取业主合约code接口(编辑前详情)
     *
     */
    public void getContractDataDetail(String requestId, OnHttpBeanListener<String> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/officer.get.member.credit.request.contract.code.info.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        String dataStr = responseData.getDATA();
                        try {
                            // DATA is returned as the raw string without any parsing. Callers must
                            // decode the contract code info themselves, and the string may be
                            // empty or the text "null".
                            listener.onSuccess(dataStr);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            listener.onFailed(-1, exception.getMessage());
                        }
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }

    /**
     * 编辑业主合约
     *
     */
    public void submitCustomContractEdit(String requestId, String contractInfo, OnHttpEmptyListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("contract_code_info", contractInfo);
        params.put("request_id", requestId);
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        String URL = "https://api.service.example/microbank/api/v3/co/officer.submit.credit.request.contract.code.php?";
        HttpUtils.post(URL, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int responseCode, ResponseData responseData) {
                if (responseCode == 200) {
                    if (responseData.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    listener.onFailed(responseCode, "Network request error");
                }
            }
        });
    }
}
