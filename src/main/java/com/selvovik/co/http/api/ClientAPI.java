package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.ActivateBean;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.AssetsEvaluate;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.ClientRequestAssetPageWrapper;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestPageWrapper;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.ClientWrapper;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.ContactBean;
import com.selvovik.co.bean.DocumentDetail;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.bean.FollowUp;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.OfficerResearchResult;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.asset.AssetSimpleInfoBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.bean.custom.CustomContractListItem;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.bean.mou.MouBusinessBean;
import com.selvovik.co.bean.mou.MouBusinessEditWrapper;
import com.selvovik.co.bean.mou.MouContractEditWrapper;
import com.selvovik.co.bean.mou.MouContractListWrapper;
import com.selvovik.co.bean.mou.MouDetailWrapper;
import com.selvovik.co.bean.mou.MouFeeBean;
import com.selvovik.co.bean.mou.MouFeeEditWrapper;
import com.selvovik.co.bean.mou.MouHistoryIndexDataWrapper;
import com.selvovik.co.bean.mou.MouHistoryListWrapper;
import com.selvovik.co.bean.mou.MouIndexDataWrapper;
import com.selvovik.co.bean.mou.MouListTotalBean;
import com.selvovik.co.bean.mou.MouListWrapper;
import com.selvovik.co.bean.mou.MouLocationAddressEditWrapper;
import com.selvovik.co.bean.mou.MouLocationEditWrapper;
import com.selvovik.co.bean.mou.MouLocationListWrapper;
import com.selvovik.co.bean.mou.MouMainEditWrapper;
import com.selvovik.co.bean.mou.MouMemberEditWrapper;
import com.selvovik.co.bean.mou.SearchMemberWrapper;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.OnHttpAssetEvaluateListener;
import com.selvovik.co.http.listener.OnHttpBeanAndListListener;
import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;
import com.selvovik.co.http.listener.OnHttpListRelativeListenerV2;
import com.selvovik.co.http.listener.OnHttpLoanCategoryListListener;
import com.selvovik.co.http.listener.OnHttpOldLoanPageListener;
import com.selvovik.co.http.listener.OnHttpResidentListener;
import com.selvovik.co.http.listener.OnIncomeBusinessListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListPageListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListTypeListener;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.Logger;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrappers over HttpUtils for the officer's follow-up, document, asset survey and credit request
 * endpoints. Each method builds form parameters, starts one request and reports the outcome only
 * through the listener it is given. Nothing is returned or cached here.
 */
public class ClientAPI {
    /**
     * Log tag for the raw DATA payloads printed before parsing.
     */
    private String TAG = "ClientAPI";


    /**
     * Deletes one business scene picture by uid. On success the listener receives no data.
     */
    public void deleteBusinessPicture(String uid, OnHttpEmptyListener onHttpEmptyListener) {
        String url = "https://api.lender.example/microbank/api/v3/officer.delete.business.scene.php?";
        Map<String, String> params = new HashMap<>();
        // officer_id and token are read from the current user on every call, so each request
        // carries whoever is signed in at that moment. getCurUser() is dereferenced directly, so a
        // signed-in user is required.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", uid);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                // Only requestCode 200 goes on to read the response. STS then decides between
                // onSuccess and the server's own CODE and MSG. Any other requestCode goes to
                // onFailed with a fixed message.
                if (requestCode == 200) {
                    if (responseData.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    /**
     * Deletes one follow-up log picture.
     */
    public void deleteFollowUpPic(String uid, OnHttpEmptyListener onHttpEmptyListener) {
        String url = "https://api.lender.example/microbank/api/v3/co/loan.follow.up.log.image.delete.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The picture id goes under "image_id" here, not "uid" as in the other delete calls.
        params.put("image_id", uid);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    if (responseData.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    /**
     * Submits the follow-up log with this uid for audit.
     */
    public void submitFollowUp(String uid, OnHttpEmptyListener onHttpEmptyListener) {
        String url = "https://api.lender.example/microbank/api/v3/co/loan.follow.up.log.submit.audit.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", uid);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    if (responseData.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    /**
     * Loads a single follow-up log by uid.
     */
    public void getFollowUpDetail(String uid, OnHttpBeanListener<FollowUpDetail> onHttpBeanListener) {
        String url = "https://api.lender.example/microbank/api/v3/co/get.loan.follow.up.log.detail.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", uid);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    String dataStr = responseData.getDATA();
                    // DATA is logged before STS is checked, so rejected responses with status 200
                    // are logged as well.
                    Logger.d(TAG, dataStr);
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                            onHttpBeanListener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // The detail object is nested under "detail_info". A missing key
                                // gives "", which Gson turns into null, so this is reported as a
                                // successful null result.
                                String detailInfoStr = jsonObject.optString("detail_info");
                                FollowUpDetail followUpDetail = JsonUtils.getGson().fromJson(detailInfoStr, FollowUpDetail.class);
                                onHttpBeanListener.onSuccess(followUpDetail);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onHttpBeanListener.onFailed(-1, "json error");
                            }
                        }
                    } else {
                        onHttpBeanListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpBeanListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    public void editFollowUp(String uid, String contractId, String followUpTypeId, String familySituationId, String debtSituationId,
                             String collateralSituationId, String incomeSituationId, String coordX, String coordY, String address,
                             String remark, List<ImageListBean> imageList, String interviewerName, String interviewedType,
                             String fsOther, String dsOther, String csOther, String incOther, OnHttpEmptyListener onHttpEmptyListener) {
        // This posts to the same add endpoint as addFollowUp. Its only differences are the uid
        // parameter and the image_key tag on new pictures.
        String url = "https://api.lender.example/microbank/api/v3/co/loan.follow.up.log.add.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("contract_sn", contractId);
        params.put("follow_up_type_id", followUpTypeId);
        params.put("family_situation_id", familySituationId);
        params.put("debt_situation_id", debtSituationId);
        params.put("collateral_situation_id", collateralSituationId);
        params.put("income_situation_id", incomeSituationId);
        params.put("coord_x", coordX);
        params.put("coord_y", coordY);
        params.put("address_detail", address);
        params.put("uid", uid);
        params.put("remark", remark);
        params.put("interviewer_name", interviewerName);
        params.put("interviewed_type", interviewedType);
        params.put("fs_other", fsOther);
        params.put("ds_other", dsOther);
        params.put("cs_other", csOther);
        params.put("inc_other", incOther);
        // Stays empty when imageList is null or empty, so image_list is always present in the
        // request.
        String imageListStr = "";
        if (imageList != null && !imageList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (ImageListBean imageListBean : imageList) {
                    // Only images that have a local path and no server uid yet are sent, so
                    // pictures already stored on the server are not uploaded a second time. The
                    // literal string "null" counts as missing, both for the path and for the uid.
                    if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())
                            && (imageListBean.getUid() == null || imageListBean.getUid().equals("null") || imageListBean.getUid().isEmpty())) {
                        JSONObject jsonObject = imageListBean.getUploadLibPictureJson();
                        // In the edit call each new picture is tagged with image_key "follow_up".
                        // addFollowUp sends the same picture JSON without this key.
                        jsonObject.put("image_key", "follow_up");
                        jsonArray.put(jsonObject);
                    }
                }
                imageListStr = jsonArray.toString();
                // The JSON array is URL-encoded as UTF-8 before it goes into the form parameters.
                // If every image is filtered out, the empty array is still sent: "[]" becomes
                // "%5B%5D".
                imageListStr = URLEncoder.encode(imageListStr, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while building or encoding the list falls back to an empty string.
                // The follow-up is still submitted, just without new images.
                imageListStr = "";
            }
        }
        params.put("image_list", imageListStr);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    if (responseData.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    /**
     * Creates a new follow-up log. No uid is sent, and new pictures go without an image_key.
     */
    public void addFollowUp(String contractId, String followUpTypeId, String familySituationId, String debtSituationId,
                            String collateralSituationId, String incomeSituationId, String coordX, String coordY, String address,
                            String remark, List<ImageListBean> imageList, String interviewerName, String interviewedType,
                            String fsOther, String dsOther, String csOther, String incOther, OnHttpEmptyListener onHttpEmptyListener) {
        String url = "https://api.lender.example/microbank/api/v3/co/loan.follow.up.log.add.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        params.put("contract_sn", contractId);
        params.put("follow_up_type_id", followUpTypeId);
        params.put("family_situation_id", familySituationId);
        params.put("debt_situation_id", debtSituationId);
        params.put("collateral_situation_id", collateralSituationId);
        params.put("income_situation_id", incomeSituationId);
        params.put("coord_x", coordX);
        params.put("coord_y", coordY);
        params.put("address_detail", address);
        params.put("remark", remark);
        params.put("interviewer_name", interviewerName);
        params.put("interviewed_type", interviewedType);
        params.put("fs_other", fsOther);
        params.put("ds_other", dsOther);
        params.put("cs_other", csOther);
        params.put("inc_other", incOther);
        String imageListStr = "";
        if (imageList != null && !imageList.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            try {
                for (ImageListBean imageListBean : imageList) {
                    if (!TextUtils.isEmpty(imageListBean.getImageUrlPathValue()) && !"null".equalsIgnoreCase(imageListBean.getImageUrlPathValue())
                            && (imageListBean.getUid() == null || imageListBean.getUid().equals("null") || imageListBean.getUid().isEmpty())) {
                        JSONObject jsonObject = imageListBean.getUploadLibPictureJson();
                        jsonArray.put(jsonObject);
                    }
                }
                imageListStr = jsonArray.toString();
                imageListStr = URLEncoder.encode(imageListStr, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                imageListStr = "";
            }
        }
        params.put("image_list", imageListStr);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    if (responseData.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    /**
     * Loads the follow-up logs of one status group, chosen by typeIndex. The request itself is the
     * same for every group. Only the key read from the response differs.
     */
    public void getFollowUpList(int typeIndex, OnHttpListListener<IFollowUp> onHttpListListener) {
        String url = "https://api.lender.example/microbank/api/v3/co/get.loan.follow.up.log.list.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    String dataStr = responseData.getDATA();
                    Logger.d(TAG, dataStr);
                    if (responseData.getSTS()) {
                        // An empty body, or the literal "null", counts as success with a null list
                        // rather than an empty one. Callers must handle null.
                        if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                            onHttpListListener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                List<IFollowUp> resultList = new ArrayList<>();
                                List<FollowUp> dataList;
                                String listStr;
                                // typeIndex selects the JSON key: 1 reads "new", 2 reads "pending"
                                // and 3 reads "agree". Any other value reports "json error"
                                // through onFailed.
                                switch (typeIndex) {
                                    case 1:
                                        listStr = jsonObject.optString("new");
                                        // optString returns "" for a missing key, and Gson returns
                                        // null for empty input. The null check therefore leaves
                                        // resultList empty instead of throwing.
                                        dataList = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<FollowUp>>() {
                                        }.getType());
                                        if (dataList != null) {
                                            resultList.addAll(dataList);
                                        }
                                        break;
                                    case 2:
                                        listStr = jsonObject.optString("pending");
                                        dataList = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<FollowUp>>() {
                                        }.getType());
                                        if (dataList != null) {
                                            resultList.addAll(dataList);
                                        }
                                        break;
                                    case 3:
                                        listStr = jsonObject.optString("agree");
                                        dataList = JsonUtils.getGson().fromJson(listStr, new TypeToken<List<FollowUp>>() {
                                        }.getType());
                                        if (dataList != null) {
                                            resultList.addAll(dataList);
                                        }
                                        break;
                                    default:
                                        onHttpListListener.onFailed(-1, "json error");
                                }
                                onHttpListListener.onSuccess(resultList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onHttpListListener.onFailed(-1, "json error");
                            }
                        }
                    } else {
                        onHttpListListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpListListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    /**
     * Loads the list of documents required from a client.
     */
    public void getDocumentList(OnHttpListListener<IDocumentDetail> onHttpListListener) {
        String url = "https://api.lender.example/microbank/api/v3/co/get.client.document.required.help.php?";
        // This call uses GET and sends no officer_id or token, unlike every other request in this
        // class.
        HttpUtils.get(url, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    String dataStr = responseData.getDATA();
                    Logger.d(TAG, dataStr);
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                            onHttpListListener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // Documents are read from the "list" key. A missing key leads to
                                // an empty result list, as in the follow-up list.
                                String documentListStr = jsonObject.optString("list");
                                Logger.d(TAG, "---documentListStr---" + documentListStr);
                                List<IDocumentDetail> resultList = new ArrayList<>();
                                // Each DocumentDetail is added to a list typed by the
                                // IDocumentDetail interface that the listener expects.
                                List<DocumentDetail> dataList = JsonUtils.getGson().fromJson(documentListStr, new TypeToken<List<DocumentDetail>>() {
                                }.getType());
                                if (dataList != null) {
                                    resultList.addAll(dataList);
                                }
                                onHttpListListener.onSuccess(resultList);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onHttpListListener.onFailed(-1, "json error");
                            }
                        }
                    } else {
                        onHttpListListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpListListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    /**
     * Get asset small info by id
     *
     * @param assetSimpleInfoListener
     * @param uid
     */
    public void getAssetSimpleInfo(String uid, OnHttpBeanListener<AssetSimpleInfoBean> assetSimpleInfoListener) {
        String url = "https://api.lender.example/microbank/api/v3/officer.get.member.asset.simple.info.php";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The asset uid is sent under the form name asset_id.
        params.put("asset_id", uid);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    if (responseData.getSTS()) {
                        try {
                            String dataStr = responseData.getDATA();
                            // The whole DATA string maps to AssetSimpleInfoBean without a wrapper
                            // key. A parse failure passes the exception message to onFailed with
                            // code -1.
                            AssetSimpleInfoBean dataBean = JsonUtils.getGson().fromJson(dataStr, AssetSimpleInfoBean.class);
                            assetSimpleInfoListener.onSuccess(dataBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            assetSimpleInfoListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        assetSimpleInfoListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    assetSimpleInfoListener.onFailed(requestCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * Delete asset social research by id
     *
     * @param uid
     * @param onHttpEmptyListener
     */
    public void deleteAssetSurvey(String uid, OnHttpEmptyListener onHttpEmptyListener) {
        // Deletes one asset social survey entry by its uid.
        String url = "https://api.lender.example/microbank/api/v3/co/member.asset.social.survey.delete.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", uid);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    if (responseData.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(responseData.getCODE(), responseData.getMSG());

                    }
                } else {
                    onHttpEmptyListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }


    /**
     * Get asset social research list
     *
     * @param assetId            asset uid
     * @param onHttpListListener
     */
    public void getAssetSurveyList(String assetId, OnHttpListListener<IAssetSocialSurvey> onHttpListListener) {
        // Loads the social survey entries of one asset.
        String url = "https://api.lender.example/microbank/api/v3/co/member.asset.social.survey.list.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("asset_id", assetId);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    String dataStr = responseData.getDATA();
                    Logger.d(TAG, dataStr);
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                            onHttpListListener.onSuccess(null);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // Survey entries are read from the "list" key of DATA. A missing
                                // key gives an empty result list.
                                String surveyListStr = jsonObject.optString("list");
                                Logger.d(TAG, "---surveyListStr---" + surveyListStr);
                                List<IAssetSocialSurvey> resultList = new ArrayList<>();
                                // Each AssetSocialSurveyBean is added to a list typed by the
                                // IAssetSocialSurvey interface that the listener expects.
                                List<AssetSocialSurveyBean> dataList = JsonUtils.getGson().fromJson(surveyListStr, new TypeToken<List<AssetSocialSurveyBean>>() {
                                }.getType());
                                if (dataList != null) {
                                    resultList.addAll(dataList);
                                }
                                onHttpListListener.onSuccess(resultList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onHttpListListener.onFailed(-1, "json error");
                            }
                        }
                    } else {
                        onHttpListListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpListListener.onFailed(requestCode, "NetWork request error");
                }
            }
        });
    }



    /**
     * @param assetId             Asset UID
     * @param interviewerName     Respondent Name
     * @param interviewerType     Respondent type
     * @param evaluation          Evaluation
     * @param remark              Remarks
     * @param uid                 UID
     * @param onHttpEmptyListener
     */
    public void updateAssetSurvey(String assetId, String interviewerName, String interviewerType, String evaluation,
                                  String remark, String uid, OnHttpEmptyListener onHttpEmptyListener) {
        // Creating and updating a survey both use this add endpoint, and uid is sent exactly as
        // given.
        String url = "https://api.lender.example/microbank/api/v3/co/member.asset.social.survey.add.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("asset_id", assetId);
        // Java and form names differ here: interviewerName is sent as respondent_name and
        // interviewerType as respondent_type.
        params.put("respondent_name", interviewerName);
        params.put("respondent_type", interviewerType);
        params.put("evaluation", evaluation);
        params.put("remark", remark);
        params.put("uid", uid);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    if (responseData.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    /**
     * Get the default asset list for a credit request page
     * @param contractId
     * @param onHttpListListener
     */
    public void getMemberAddRequestAssetPageData(String contractId, OnHttpListListener<ClientRequestAssetSelectBean> onHttpListListener) {
        String url = "https://api.lender.example/microbank/api/v3/officer.get.member.add.request.asset.page.data.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // contractId is sent under the form name repay_contract_id.
        params.put("repay_contract_id", contractId);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    String dataStr = responseData.getDATA();
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                            // Here an empty or "null" body yields an empty list rather than null,
                            // unlike the follow-up, document and survey lists.
                            onHttpListListener.onSuccess(new ArrayList<>());
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // The asset list is read from "default_asset_list". A missing key
                                // gives "", which Gson turns into null, and that null is passed to
                                // onSuccess.
                                String assetList = jsonObject.optString("default_asset_list");
                                List<ClientRequestAssetSelectBean> assetListBeans = JsonUtils.getGson()
                                        .fromJson(assetList, new TypeToken<List<ClientRequestAssetSelectBean>>() {}.getType());
                                onHttpListListener.onSuccess(assetListBeans);
                            } catch (JSONException e) {
                                onHttpListListener.onFailed(responseData.getCODE(), e.getMessage());
                            }
                        }
                    } else {
                        onHttpListListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpListListener.onFailed(requestCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * Get the default relative id list for a credit request page
     * @param contractId
     * @param onHttpListListener
     */
    public void getMemberAddRequestRelativePageData(String contractId, OnHttpListListener<String> onHttpListListener) {
        // This endpoint sits under the credit_request path, unlike the asset page data call above.
        String url = "https://api.lender.example/microbank/api/v3/credit_request/get.member.add.request.relative.page.data.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("repay_contract_id", contractId);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    String dataStr = responseData.getDATA();
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                            onHttpListListener.onSuccess(new ArrayList<>());
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(dataStr);
                                // The relative ids are read from "default_relative_id_arr" as
                                // plain strings, not beans.
                                String relativeStr = jsonObject.optString("default_relative_id_arr");
                                List<String> relativeList = JsonUtils.getGson()
                                        .fromJson(relativeStr, new TypeToken<List<String>>() {}.getType());
                                onHttpListListener.onSuccess(relativeList);
                            } catch (JSONException e) {
                                onHttpListListener.onFailed(responseData.getCODE(), e.getMessage());
                            }
                        }
                    } else {
                        onHttpListListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpListListener.onFailed(requestCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * Get member asset list for page
     * @param uid
     * @param searchKey
     * @param currentPage
     * @param pageSize
     * @param onHttpBeanListener
     */
    public void getMemberAssetListPage(String uid, String searchKey, int currentPage, int pageSize,
                                       OnHttpBeanListener<ClientRequestAssetPageWrapper> onHttpBeanListener) {
        String url = "https://api.lender.example/microbank/api/v3/officer.get.member.asset.list.page.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // uid is sent as member_id, and searchKey is passed unchanged.
        params.put("member_id", uid);
        params.put("search_text", searchKey);
        // Paging values are sent as decimal strings. For example, page 2 with size 20 sends "2"
        // and "20".
        params.put("page_number", String.valueOf(currentPage));
        params.put("page_size", String.valueOf(pageSize));
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    String dataStr = responseData.getDATA();
                    if (responseData.getSTS()) {
                        if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                            onHttpBeanListener.onSuccess(null);
                        } else {
                            // The whole DATA object maps to the page wrapper with no nested key.
                            ClientRequestAssetPageWrapper pageWrapper = JsonUtils.getGson()
                                    .fromJson(dataStr, ClientRequestAssetPageWrapper.class);
                            onHttpBeanListener.onSuccess(pageWrapper);
                        }
                    } else {
                        onHttpBeanListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpBeanListener.onFailed(requestCode, "NetWork request error");
                }
            }
        });
    }

    /**
     * Delete asset social survey images
     * @param assetId
     * @param uid
     * @param onHttpEmptyListener
     */
    public void deleteAssetSurveyImage(String assetId, String uid, OnHttpEmptyListener onHttpEmptyListener) {
        // Deletes one image of an asset social survey.
        String url = "https://api.lender.example/microbank/api/v3/co/delete.credit.request.asset.research.image.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("uid", uid);
        // Both the image uid and the asset id it belongs to are sent.
        params.put("asset_id", assetId);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int requestCode, ResponseData responseData) {
                if (requestCode == 200) {
                    if (responseData.getSTS()) {
                        onHttpEmptyListener.onSuccess();
                    } else {
                        onHttpEmptyListener.onFailed(responseData.getCODE(), responseData.getMSG());
                    }
                } else {
                    onHttpEmptyListener.onFailed(requestCode, "Network request error");
                }
            }
        });
    }

    /*
     * Wraps the loan-officer endpoints. Every call adds the current user's uid as officer_id along
     * with its token, and reports the result through the given listener from HttpUtils' callback.
     */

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
                                listener.onFailed(-1, e.getMessage());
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
                               listener.onFailed(1, "Failed to data analysis");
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
                                listener.onFailed(1, "Failed to data analysis");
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
                                listener.onFailed(1, "Failed to data analysis");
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
                .append("&remark=").append(encodeQueryValue(remark))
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
                .append("&remark=").append(encodeQueryValue(remark))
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
                                listener.onFailed(1, "Failed to data analysis");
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

    /*
     * Each call builds its request from the current user's token and uid, read at call time, and
     * reports back through its listener. A transport result other than 200 gives onFailed with that
     * code and a fixed message. A false STS gives onFailed with the server's CODE and MSG. Only a true
     * STS reaches onSuccess.
     */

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
                                listener.onFailed(1, "Failed to data analysis");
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
                                       String leaseContractNum, String searchText, String dayLateType, String logAndPayState,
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
        map.put("search_text",searchText);
        map.put("day_late_list_type",dayLateType);
        map.put("log_and_pay_state",logAndPayState);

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
                                listener.onFailed(1, "Failed to data analysis");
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
                                listener.onFailed(1, "Failed to data analysis");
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

    /*
     * Builds form parameters for the officer's member income and attachment requests and posts them
     * through HttpUtils. Each call reads the current user's uid and token from GlobalModel at call
     * time, so a current user must be set before any call. Results arrive only through the listener
     * passed in.
     */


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
                return;
            }
        }
        // image_list is attempted once the attachments are built, and an empty list sends the encoded empty array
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

    /*
     * Every call below follows one result scheme: a non-200 HTTP code goes to onFailed with that code,
     * and a 200 with a false STS goes to onFailed with the server's CODE and MSG. Codes 1 and 2 are
     * local: 1 means the DATA payload could not be parsed, and 2 means DATA was empty.
     */

    //日志输出用：去掉 token 的请求参数副本
    private static Map<String, String> withoutToken(Map<String, String> map) {
        // A copy is needed because removing "token" from the caller's map would strip it from the
        // request that is posted right after the log line.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("token");
        return copy;
    }

    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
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

    /*
     * Each method posts form parameters that always include officer_id and token. It reports back only
     * through the given listener, whose success or failure arguments are chosen in the callback.
     */
    //=================================获取钱包列表=========================================================================
    //贷款申请
    public void  getLoanCategoryList(String member_id,final OnHttpLoanCategoryListListener<LoanProductBean> onListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("member_id",member_id);//客户ID
        // officer_id and token are read from the current user each time a call is made, so a call
        // made with no logged-in user throws before any request is sent.
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());//CO ID
        param.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // Only the parameter names are logged, not their values, so the token value does not
        // appear in this log line.
        Logger.d(TAG,"---URL_CHANGE_CLIENT_GET_LOAN_CATEGORY_LIST---https://api.example/microbank/api/v3/co/get.member.loan.category.list.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/co/get.member.loan.category.list.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                // Results are checked in three steps: HTTP status, then the STS flag, then DATA. A
                // non-200 status reports that HTTP code, and STS false passes the server's CODE
                // and MSG through unchanged.
                if (code==200){
                    String dataStr=data.getDATA();
                    if(data.getSTS()){
                        // A JSON null, or a field the server writes as the text "null", reaches
                        // this point as the string "null". It is treated the same as an empty
                        // DATA, in every method in this class.
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {
                            try{
                                JSONObject jobj = new JSONObject(dataStr);
                                //返回的钱包产品
                                List<LoanProductBean> loanCategoryList =null;
                                //返回的钱包产品
                                String loanCategoryListStr=jobj.optString("list");
                                // optString gives "" for a missing key and "null" for a JSON null.
                                // Both leave the list as null, so each argument of onSuccess may
                                // be null and the listener has to allow for that.
                                if (!TextUtils.isEmpty(loanCategoryListStr)&&!"null".equalsIgnoreCase(loanCategoryListStr)) {
                                    loanCategoryList = JsonUtils.getGson().fromJson(loanCategoryListStr,new TypeToken<List<LoanProductBean>>(){}.getType());
                                }
                                //返回的附属产品
                                List<LoanProductBean> loanSlaveCategoryList =null;
                                //返回的附属产品
                                String loanSlaveCategoryListStr=jobj.optString("slave_list");
                                if (!TextUtils.isEmpty(loanSlaveCategoryListStr)&&!"null".equalsIgnoreCase(loanSlaveCategoryListStr)) {
                                    loanSlaveCategoryList = JsonUtils.getGson().fromJson(loanSlaveCategoryListStr,new TypeToken<List<LoanProductBean>>(){}.getType());
                                }

                                //有效合约数量（openloan contract number）
                                int active_contract_num = jobj.optInt("active_contract_num",0);
                                //返回的有效合约数据
                                List<OldLoanContractBean> activeContractBeanList =null;
                                //返回的有效合约数据
                                String active_contract_bean_str=jobj.optString("active_contract_list");
                                if (!TextUtils.isEmpty(active_contract_bean_str)&&!"null".equalsIgnoreCase(active_contract_bean_str)) {
                                    activeContractBeanList = JsonUtils.getGson().fromJson(active_contract_bean_str,new TypeToken<List<OldLoanContractBean>>(){}.getType());
                                }
                                //返回的默认额度
                                ClientRequestSettingInfoBean clientRequestSettingInfoBean =null;
                                //返回的默认额度
                                String detailInfoBeanStr=jobj.optString("detail_info");
                                if (!TextUtils.isEmpty(detailInfoBeanStr)&&!"null".equalsIgnoreCase(detailInfoBeanStr)) {
                                    clientRequestSettingInfoBean = JsonUtils.getGson().fromJson(detailInfoBeanStr, ClientRequestSettingInfoBean.class);
                                }
                                //返回担保人数据
                                List<GuaranteeRelativeV2> relativeBeanList =null;
                                String guaranteeRelativeV2ListBeanStr=jobj.optString("relative_list");
                                if (!TextUtils.isEmpty(guaranteeRelativeV2ListBeanStr)&&!"null".equalsIgnoreCase(guaranteeRelativeV2ListBeanStr)) {
                                    relativeBeanList = JsonUtils.getGson().fromJson(guaranteeRelativeV2ListBeanStr,new TypeToken<List<GuaranteeRelativeV2>>(){}.getType());
                                }
                                // active_contract_num defaults to 0 when it is missing, even if
                                // active_contract_list is present.
                                onListener.onSuccess(loanCategoryList,loanSlaveCategoryList,active_contract_num,activeContractBeanList,clientRequestSettingInfoBean,relativeBeanList );
                            }catch (Exception ex){
                                ex.printStackTrace();
                                // Codes 1 (parse failure) and 2 (empty DATA) are set locally. They
                                // sit in the same parameter as HTTP status codes and the server's
                                // own CODE, so the message is what tells them apart.
                                onListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            onListener.onFailed(2,"Return to null data");
                        }
                    }else {
                        onListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 获取旧贷款列表
     * @param member_id 客户ID
     * @param contract_sn 合约编号，为空时不传
     * @param loan_state 贷款状态，为空时为 active
     * @param page_number 分页
     * @param page_size 每一页的显示条数
     */
    public void getOldLoanPageData(String member_id, String contract_sn, String loan_state, final int page_number, int page_size, final OnHttpOldLoanPageListener onHttpOldLoanPageListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("member_id",member_id);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());//CO ID
        param.put("token",GlobalModel.getInstance().getCurUser().getToken());
        // An empty loan_state is sent as "active". An empty contract_sn leaves the key out
        // completely rather than sending "".
        param.put("loan_state",TextUtils.isEmpty(loan_state)?"active":loan_state);
        if (!TextUtils.isEmpty(contract_sn)){
            param.put("contract_sn",contract_sn);//contract_sn
        }
        // page_number is also captured by the callback as the fallback page number.
        param.put("page_number", String.valueOf(page_number));//分页
        param.put("page_size",String.valueOf(page_size));

        Logger.d(TAG,"---URL_GET_OLD_LOAN_PAGE_DATA---https://api.example/microbank/api/v3/credit_request/get.member.add.request.old.loan.page.data.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/credit_request/get.member.add.request.old.loan.page.data.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    String dataStr=data.getDATA();
                    if(data.getSTS()){
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {
                            try{
                                JSONObject jobj = new JSONObject(dataStr);
                                //旧贷款的数据
                                List<OldLoanContractBean> mData =null;
                                //旧贷款的原始数据
                                String serverList=jobj.optString("data");
                                if (!TextUtils.isEmpty(serverList)&&!"null".equalsIgnoreCase(serverList)) {
                                    mData = JsonUtils.getGson().fromJson(serverList,new TypeToken<List<OldLoanContractBean>>(){}.getType());
                                }
                                //总数据量
                                int total = jobj.optInt("total",0);
                                //总页数
                                int pageTotal = jobj.optInt("pageTotal",0);
                                //当前页码
                                int pageNumber = jobj.optInt("pageNumber",page_number);
                                // The listener never receives a null list, only an empty one. The
                                // page number falls back to the page that was asked for when the
                                // server leaves "pageNumber" out.
                                onHttpOldLoanPageListener.onSuccess(mData==null?new ArrayList<OldLoanContractBean>():mData,total,pageTotal,pageNumber);
                            }catch (Exception ex){
                                ex.printStackTrace();
                                onHttpOldLoanPageListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            onHttpOldLoanPageListener.onFailed(2,"Return to null data");
                        }
                    }else {
                        onHttpOldLoanPageListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpOldLoanPageListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 获取默认费用
     * @param member_id 客户id
     * @param category_id 产品id
     * @param credit_usd usd 额度
     * @param credit_khr khr 额度
     * @param loan_time 期数
     */
    public void getCreditDefaultFee(String member_id,String category_id,String credit_usd,String credit_khr,String loan_time,final OnHttpBeanListener<CreditDefaultFeeBean> onHttpBeanListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("member_id",member_id);//客户ID
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());//CO ID
        param.put("token",GlobalModel.getInstance().getCurUser().getToken());
        param.put("member_category_id",category_id);//产品id
        param.put("credit_usd",credit_usd);//usd 额度
        param.put("credit_khr",credit_khr);//khr 额度
        param.put("credit_terms",loan_time);//期数
        Logger.d(TAG,"---URL_CREDIT_DEFAULT_FEE---https://api.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/co/get.member.credit.request.fee.default.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    String dataStr=data.getDATA();
                    if(data.getSTS()){
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {
                            try{
                                // The whole DATA string is parsed as one bean. A Gson parse error
                                // is reported as code 1.
                                CreditDefaultFeeBean creditDefaultFeeBean = JsonUtils.getGson().fromJson(dataStr, CreditDefaultFeeBean.class);
                                onHttpBeanListener.onSuccess(creditDefaultFeeBean);
                            }catch (Exception ex){
                                ex.printStackTrace();
                                onHttpBeanListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            // Unlike the other read calls, an empty DATA here counts as success
                            // with a null bean, not onFailed(2, ...). Callers must accept
                            // onSuccess(null).
                            onHttpBeanListener.onSuccess(null);
                        }
                    }else {
                        onHttpBeanListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpBeanListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 修改客户额度申请
     * @param purpose_type 申请类型
     * @param is_repay_old_loan 是否还旧贷款
     * @param repay_contract_id 还款合约ID
     * @param loan_cycle_type 贷款周期类型
     * @param isSlave 是否附属产品
     * @param loanSlaveProductBeanList 附属产品列表
     * @param member_category_id 贷款产品ID
     * @param category_name 贷款产品名称
     * @param member_id 客户ID
     * @param uid 申请ID
     * @param credit_usd usd额度
     * @param credit_khr khr额度
     * @param credit_terms 期数
     * @param interest_rate 利率
     * @param purpose 说明
     * @param assetsList 固定资产数据，只提交uid为空的资产
     * @param mImageList 图片列表，只提交uid为空的图片
     * @param longitude 客户详细地址坐标X
     * @param latitude 客户详细地址坐标Y
     * @param location 客户详细地址
     * @param total_income 月度总收入
     * @param total_expense 月度总支出
     * @param mIncomeExpenseList 收入支出列表
     * @param mortgage_assets_ids 固定资产ID列表
     * @param mGuaranteeRelativeV2ListBeanID 担保人ID列表
     * @param incomeSourceId 收入来源
     * @param subIncomeSourceId 子收入来源
     * @param purposeTypeId 用途类型
     * @param subPurposeTypeId 子用途类型
     * @param feeListStr 费用列表数据
     */

    public void changeClientRequest(String purpose_type,int is_repay_old_loan,String repay_contract_id,String loan_cycle_type,boolean isSlave,List<LoanSlaveProductBean> loanSlaveProductBeanList,
                                    String member_category_id,String category_name,String member_id,String uid,String credit_usd,String credit_khr,String credit_terms,
                                    String interest_rate,String purpose,List<AssetsAddRequset> assetsList,List<ImageListBean> mImageList,double longitude, double latitude,String location
            , String total_income, String total_expense,List<IncomeExpenseInterf> mIncomeExpenseList, List<String> mortgage_assets_ids,List<String> mGuaranteeRelativeV2ListBeanID,
                                    String incomeSourceId, String subIncomeSourceId, String purposeTypeId, String subPurposeTypeId, String feeListStr,
                                    final OnHttpEmptyListener onHttpEmptyListener) throws UnsupportedEncodingException, JSONException {
        // Builds a form post that edits a credit request with every part attached: slave products,
        // fees, new assets, new images, location, mortgage assets and guarantor ids. JSON building
        // errors in the asset and image sections are thrown to the caller.
        Map<String,String> param = new HashMap<String,String>();
        param.put("purpose_type",purpose_type);
        param.put("is_repay_old_loan",is_repay_old_loan+"");
        param.put("repay_contract_id",repay_contract_id);
        param.put("loan_cycle_type",loan_cycle_type);//贷款周期类型
        param.put("member_id",member_id);
        param.put("uid",uid);
        param.put("credit_usd",credit_usd);
        param.put("credit_khr",credit_khr);

        param.put("interest_rate",interest_rate);
        param.put("credit_terms",credit_terms);

        param.put("purpose",purpose);
        // Longitude is sent as X and latitude as Y, formatted with String.valueOf, so 104.9
        // becomes "104.9".
        param.put("request_coord_x",String.valueOf(longitude));
        param.put("request_coord_y",String.valueOf(latitude));
        param.put("request_location",location);
        param.put("total_income",total_income);
        param.put("total_expense",total_expense);

        param.put("member_category_id",member_category_id);
        param.put("category_name",category_name);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());

        param.put("income_source_id",incomeSourceId);
        param.put("sub_income_source_id",subIncomeSourceId);
        param.put("purpose_type_id",purposeTypeId);
        param.put("sub_purpose_type_id",subPurposeTypeId);
        //固定资产ID组装
        StringBuffer stringBuffer = new StringBuffer();
        // mortgage_assets_ids and mGuaranteeRelativeV2ListBeanID must not be null, and neither
        // must loanSlaveProductBeanList, assetsList, mImageList or feeListStr. Iterating or
        // encoding a null throws before the request is sent.
        for (String key : mortgage_assets_ids) {
            stringBuffer.append(",");
            stringBuffer.append(key);
        }
        //担保人ID组装
        StringBuffer sbGua = new StringBuffer();
        for (String key : mGuaranteeRelativeV2ListBeanID) {
            sbGua.append(",");
            sbGua.append(key);
        }
        // The leading comma from the loop is dropped here, so ["7","9"] becomes ",7,9" and then
        // "7,9". An empty list sends "" because substring(1) is only applied when the buffer has
        // content.
        param.put("mortgage_asset_list", stringBuffer.length()==0?stringBuffer.toString():stringBuffer.substring(1));
        param.put("relative_ids", sbGua.length()==0?sbGua.toString():sbGua.substring(1));

        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // The boolean is sent as "1" or "0".
        param.put("is_slave", (isSlave?"1":"0"));

        //附属产品json
        JSONArray jsonArray = new JSONArray();
        // Each slave product supplies its own JSON object, and the order of the list is kept in
        // the array.
        for (int i = 0; i <loanSlaveProductBeanList.size() ; i++) {
            jsonArray.put(loanSlaveProductBeanList.get(i).getLoanSlaveProductJson());
        }
        Logger.d(TAG,"------jsonArray-----"+jsonArray.toString());

        // JSON values are percent-encoded before they go into the form map. For example "[{"
        // becomes "%5B%7B" and a space becomes "+". Whoever reads these fields has to decode them
        // once more after normal form decoding.
        param.put("slave_category_list", URLEncoder.encode(jsonArray.toString(),"UTF-8"));

        // feeListStr must not be null, because URLEncoder.encode reads its length and throws
        // NullPointerException.
        param.put("fee_list",URLEncoder.encode(feeListStr,"UTF-8"));
        Logger.d(TAG,"------fee_list-----"+feeListStr);


        //组装AssertJSONArray
        JSONArray arr = new JSONArray();
        JSONObject obj;
        // Only assets without a uid are serialised, so assets already stored on the server are not
        // sent again in asset_list. A JSONException from put is not caught here, so it aborts the
        // call before any request is made.
        for (AssetsAddRequset asset : assetsList) {
            //只提交uid为空的资产
            if(TextUtils.isEmpty(asset.getUid())){
                obj = new JSONObject();
                obj.put("asset_type",asset.getAsset_type());
                obj.put("asset_name",asset.getAsset_name());
                obj.put("asset_sn",asset.getAsset_sn());
                obj.put("asset_cert_type",asset.getAsset_cert_type());
                obj.put("size",asset.getSize());
                obj.put("evaluation",asset.getEvaluation());
                obj.put("id1",asset.getId1());
                obj.put("id2",asset.getId2());
                obj.put("id3",asset.getId3());
                obj.put("id4",asset.getId4());
                obj.put("address_group",asset.getAddress_group());
                obj.put("street",asset.getStreet());
                obj.put("house_no",asset.getHouse_no());
                obj.put("coord_x",asset.getCoord_x());
                obj.put("coord_y",asset.getCoord_y());
                arr.put(obj);
            }
        }
        Logger.d(TAG,"---AssetsList---"+arr);
        param.put("asset_list",URLEncoder.encode(arr.toString(),"UTF-8"));

        //收入支出
        try {
            //组装IncomeExpenseList
            JSONArray array = new JSONArray();
            for (int i = 0; i < mIncomeExpenseList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("business_name",mIncomeExpenseList.get(i).getName());
                jsonObject.put("income",mIncomeExpenseList.get(i).getIncomeValue());
                jsonObject.put("expense",mIncomeExpenseList.get(i).getExpenseValue());
                jsonObject.put("terms",mIncomeExpenseList.get(i).getTerms());
                jsonObject.put("relative_id",mIncomeExpenseList.get(i).getRelativeId());
                array.put(jsonObject);
            }
            Logger.d(TAG,"------incomeJsonArray-----"+array.toString());
            // The income and expense array is percent-encoded like the other JSON fields.
            param.put("business_list", URLEncoder.encode(array.toString(),"UTF-8"));
        }catch (Exception ex){

        }


        //组装ImageJSONArray
        JSONArray mArray = new JSONArray();
        JSONObject mJSONObject;
        // Only images without a uid are sent. "image_key" is added only when it is non-empty, so
        // the server receives the key only for images that have one.
        for (ImageListBean image : mImageList) {
            mJSONObject = new JSONObject();
            if(TextUtils.isEmpty(image.getUid())){
                JSONObject dataKeyJSONObject = image.getUploadLibPictureJson();
                if (!TextUtils.isEmpty(image.getImage_key())) {
                    dataKeyJSONObject.put("image_key",image.getImage_key());
                }
                mArray.put(dataKeyJSONObject);
            }

        }
        Logger.d(TAG,"---ImageList---"+mArray);
        param.put("image_list",URLEncoder.encode(mArray.toString(),"UTF-8"));



        Logger.d(TAG,"------URL_CHANGE_CLIENT_REQUEST-----https://api.example/microbank/api/v3/officer.edit.member.credit.request.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/officer.edit.member.credit.request.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    if(data.getSTS()){
                        onHttpEmptyListener.onSuccess();
                    }else {
                        onHttpEmptyListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpEmptyListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 修改客户额度申请
     * @param purpose_type 申请类型
     * @param is_repay_old_loan 是否还旧贷款
     * @param repay_contract_id 还款合约ID
     * @param loan_cycle_type 贷款周期类型
     * @param isSlave 是否附属产品
     * @param loanSlaveProductBeanList 附属产品列表
     * @param member_category_id 贷款产品ID
     * @param category_name 贷款产品名称
     * @param member_id 客户ID
     * @param uid 申请ID
     * @param credit_usd usd额度
     * @param credit_khr khr额度
     * @param credit_terms 期数
     * @param interest_rate 利率
     * @param purpose 说明
     * @param total_income 月度总收入
     * @param total_expense 月度总支出
     * @param mIncomeExpenseList 收入支出列表
     * @param incomeSourceId 收入来源
     * @param subIncomeSourceId 子收入来源
     * @param purposeTypeId 用途类型
     * @param subPurposeTypeId 子用途类型
     */

    public void changeClientRequest(String purpose_type,int is_repay_old_loan,String repay_contract_id,String loan_cycle_type,boolean isSlave,List<LoanSlaveProductBean> loanSlaveProductBeanList,
                                    String member_category_id,String category_name,String member_id,String uid,String credit_usd,String credit_khr,String credit_terms,
                                    String interest_rate,String purpose,  String total_income, String total_expense,List<IncomeExpenseInterf> mIncomeExpenseList,
                                    String incomeSourceId, String subIncomeSourceId, String purposeTypeId, String subPurposeTypeId,
                                    final OnHttpEmptyListener onHttpEmptyListener){
        // This lighter overload posts the same edit endpoint without location, fees, assets,
        // images, mortgage ids or guarantor ids. Those keys are absent from the form, not sent
        // empty.
        Map<String,String> param = new HashMap<String,String>();
        param.put("purpose_type",purpose_type);
        param.put("is_repay_old_loan",is_repay_old_loan+"");
        param.put("repay_contract_id",repay_contract_id);
        param.put("loan_cycle_type",loan_cycle_type);//贷款周期类型
        param.put("member_id",member_id);
        param.put("uid",uid);
        param.put("credit_usd",credit_usd);
        param.put("credit_khr",credit_khr);

        param.put("interest_rate",interest_rate);
        param.put("credit_terms",credit_terms);

        param.put("purpose",purpose);
        param.put("total_income",total_income);
        param.put("total_expense",total_expense);

        param.put("member_category_id",member_category_id);
        param.put("category_name",category_name);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        param.put("token",GlobalModel.getInstance().getCurUser().getToken());
        param.put("income_source_id",incomeSourceId);
        param.put("sub_income_source_id",subIncomeSourceId);
        param.put("purpose_type_id",purposeTypeId);
        param.put("sub_purpose_type_id",subPurposeTypeId);
        param.put("is_slave", (isSlave?"1":"0"));

        //附属产品json
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i <loanSlaveProductBeanList.size() ; i++) {
                jsonArray.put(loanSlaveProductBeanList.get(i).getLoanSlaveProductJson());
            }
            Logger.d(TAG,"------jsonArray-----"+jsonArray.toString());
            param.put("slave_category_list",URLEncoder.encode(jsonArray.toString(),"UTF-8"));
        }catch (Exception ex){

        }
        //收入支出
        try {
            //组装IncomeExpenseList
            JSONArray array = new JSONArray();
            for (int i = 0; i < mIncomeExpenseList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("business_name",mIncomeExpenseList.get(i).getName());
                jsonObject.put("income",mIncomeExpenseList.get(i).getIncomeValue());
                jsonObject.put("expense",mIncomeExpenseList.get(i).getExpenseValue());
                jsonObject.put("terms",mIncomeExpenseList.get(i).getTerms());
                jsonObject.put("relative_id",mIncomeExpenseList.get(i).getRelativeId());
                array.put(jsonObject);
            }
            Logger.d(TAG,"------incomeJsonArray-----"+array.toString());
            param.put("business_list", URLEncoder.encode(array.toString(),"UTF-8"));
        }catch (Exception ex){

        }

        Logger.d(TAG,"------URL_CHANGE_CLIENT_REQUEST-----https://api.example/microbank/api/v3/officer.edit.member.credit.request.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/officer.edit.member.credit.request.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    if(data.getSTS()){
                        onHttpEmptyListener.onSuccess();
                    }else {
                        onHttpEmptyListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpEmptyListener.onFailed(code,"Network request error");
                }
            }
        });
    }



    /**
     * 获取评估历史
     */
    public void getAssetsEvaluateHistoryList(String mAssetUid, String requestId, final OnHttpListListener<AssetsEvaluateHistory> onListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("asset_id",mAssetUid);
        param.put("request_id",requestId);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_GET_MEMBER_EVALUATE_HISTORY_LIST---https://api.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/officer.get.member.asset.evaluate.history.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    // STS is checked before DATA is read. A missing or "null" list gives
                    // onSuccess(null), not an empty list.
                    if(data.getSTS()){
                        String dataStr=data.getDATA();
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {

                            try{
                                JSONObject jobj = new JSONObject(dataStr);
                                //返回的数据
                                String listDataStr=jobj.optString("list");
                                // The history list reaches the listener exactly as Gson returns
                                // it, with no substitution for an empty array.
                                if (!TextUtils.isEmpty(listDataStr)&&!"null".equalsIgnoreCase(listDataStr)) {
                                    List<AssetsEvaluateHistory> listData = JsonUtils.getGson().fromJson(listDataStr,new TypeToken<List<AssetsEvaluateHistory>>(){}.getType());
                                    onListener.onSuccess(listData);
                                }else{
                                    onListener.onSuccess(null);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                                onListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            onListener.onFailed(2,"Return to null data");
                        }
                    }else {
                        onListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /**
     * 提交资产评估
     * @param assetId 资产ID
     * @param requestId 申请ID
     * @param valuation 评估价
     * @param force_sale_price 强制出售价
     * @param market_price 市场价
     * @param remark 备注
     * @param owner_price 业主价
     * @param online_sale_price 网上售价
     * @param max_allow_pawn 最大可抵押额
     */
    public void subAssetsEvaluate(String assetId, String requestId, String valuation, String force_sale_price
            , String market_price, String remark, String owner_price, String online_sale_price, String max_allow_pawn, final OnHttpEmptyListener onHttpEmptyListener){
        // The asset is sent under "id", not "asset_id" as in the history call. All price fields
        // are passed on as the strings given, with no formatting applied.
        Map<String,String> param = new HashMap<String,String>();
        param.put("id",assetId);
        param.put("request_id",requestId);
        param.put("owner_price",owner_price);
        param.put("online_sale_price",online_sale_price);
        param.put("max_allow_pawn",max_allow_pawn);
        param.put("valuation",valuation);
        param.put("force_sale_price",force_sale_price);
        param.put("market_price",market_price);
        param.put("remark",remark);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_SUB_ASSETS_EVALUATE---https://api.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?"+param.keySet());

        // Only the STS flag matters for this submit. DATA is never read.
        HttpUtils.post("https://api.example/microbank/api/v3/officer.submit.member.assets.evaluate.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    if(data.getSTS()){
                        onHttpEmptyListener.onSuccess();
                    }else {
                        onHttpEmptyListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onHttpEmptyListener.onFailed(code,"Network request error");
                }
            }
        });
    }



    /**
     * Fetches a member's asset evaluations and their total. Both are returned together through one
     * callback.
     */
    public void getAssetsEvaluateList(String mMemberUid, final OnHttpAssetEvaluateListener<AssetsEvaluate> onListener){
        Map<String,String> param = new HashMap<String,String>();
        param.put("member_id",mMemberUid);
        param.put("officer_id",GlobalModel.getInstance().getCurUser().getUid());
        param.put("token", GlobalModel.getInstance().getCurUser().getToken());
        Logger.d(TAG,"---Constants.URL_GET_MEMBER_EVALUATE_LIST---https://api.example/microbank/api/v3/officer.get.member.assets.evaluate.php?"+param.keySet());
        HttpUtils.post("https://api.example/microbank/api/v3/officer.get.member.assets.evaluate.php?", param, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code==200){
                    String dataStr=data.getDATA();
                    if(data.getSTS()){
                        if (!TextUtils.isEmpty(dataStr)&&!"null".equalsIgnoreCase(dataStr)) {

                            try{
                                JSONObject jobj = new JSONObject(dataStr);
                                //总额
                                double totalAmount=jobj.optDouble("total_amount",0);

                                //返回的数据
                                String listDataStr=jobj.optString("list");
                                // A missing list gives onSuccess(totalAmount, null), so callers
                                // must check the list before using it.
                                if (!TextUtils.isEmpty(listDataStr)&&!"null".equalsIgnoreCase(listDataStr)) {
                                    List<AssetsEvaluate> listData = JsonUtils.getGson().fromJson(listDataStr,new TypeToken<List<AssetsEvaluate>>(){}.getType());
                                    onListener.onSuccess(totalAmount,listData);
                                }else{
                                    onListener.onSuccess(totalAmount,null);
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                                onListener.onFailed(1,"Failed to data analysis");
                            }
                        }else{
                            onListener.onFailed(2,"Return to null data");
                        }
                    }else {
                        onListener.onFailed(data.getCODE(),data.getMSG());
                    }
                }else{
                    onListener.onFailed(code,"Network request error");
                }
            }
        });
    }

    /*
     * Thin wrapper over the lender's HTTP endpoints. Every method follows the same result contract. A
     * non-200 HTTP status goes to onFailed with that status and "Network request error". A 200 with
     * STS false passes the server's CODE and MSG through. Where DATA is checked, an empty or literal
     * "null" DATA gives code 2, and any exception while parsing gives code 1. Exceptions thrown by a
     * listener's own onSuccess inside the try are caught too, so the listener can get onFailed(1)
     * right after onSuccess.
     */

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
                            listener.onFailed(1, "Failed to data analysis");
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
     * Nothing is logged for this call.
     */
    public void uploadMemberResidenceAddress(String member_id, String address_id, String id1, String id2, String id3, String id4, String full_text,
                                             String address_detail, String cord_x, String cord_y, String street, String address_group,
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
        params.put("address_group", address_group);//组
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

    /*
     * <pre>
     *     desc  : 客户相关接口
     * </pre>
     * Every call reports failures through the same paths. A non-200 HTTP status is passed on as
     * the code with a fixed message. A false STS passes on the server's CODE and MSG. A local
     * parse error uses a small local code: 1, 2 or -1.
     */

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
            return;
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
                        // Any exception while parsing is caught here. The message given to onFailed is the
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

    /*
     * Every call posts a form with the current user's officer_id and token and reports the outcome
     * only through the listener. Codes passed to onFailed are the HTTP status when it is not 200, the
     * server CODE when STS is false, or a local code (mostly -1) when DATA cannot be parsed.
     */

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

    /*
     * Every call posts the current user's officer_id and token with its own parameters. Results arrive
     * through the given listener, with onFailed taking either the HTTP code, the server CODE, or -1
     * for errors found while reading DATA.
     */

    /**
     * Get MOU location add/edit page data.
     */
    public void getMouLocationEditData(String mouContractId, String mouLocationId,
                                       OnHttpBeanListener<MouLocationEditWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        // getCurUser() is dereferenced directly, so a current user must be set before any call.
        // Otherwise the exception is thrown in the caller before any request is sent.
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // A null or empty contract id is still sent, as an empty string. The key is always present
        // in the request.
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        // mou_location_id is sent only when present.
        if (!TextUtils.isEmpty(mouLocationId)){
            // An absent id leaves the key out entirely rather than sending "". The server can tell
            // "no location" (add) apart from an empty value.
            params.put("mou_location_id", mouLocationId);
        }

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.location.edit.data.php?",params,new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                // Any HTTP code other than 200 is reported with that code and a fixed message. The
                // response body is not consulted.
                if (code==200){
                    // STS false is a server-side rejection, so the server's own CODE and MSG are
                    // forwarded unchanged.
                    if (json.getSTS()){
                        // An exception thrown by the listener's own onSuccess is also caught below
                        // and reported through onFailed. In that case the listener sees both
                        // callbacks.
                        try{
                            String dataStr = json.getDATA();

                            // A DATA that is null, empty or the literal text "null" (in any case)
                            // is reported as success with an empty wrapper, not as a failure.
                            // Callers must handle a wrapper whose fields were never filled.
                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)){
                                onHttpResponseListener.onSuccess(new MouLocationEditWrapper());
                                return;
                            }

                            JSONObject dataObj = new JSONObject(dataStr);
                            // The nested status is read from "STS", then from "sts", and is true
                            // when neither key is present. So a DATA object with no status flag
                            // counts as success. Only an explicit false (boolean, or the string
                            // "false") sends the call to onFailed with code -1.
                            boolean inner = dataObj.optBoolean("STS", dataObj.optBoolean("sts", true));

                            // An inner failure is reported with code -1 because the nested object
                            // carries no numeric code. Its message comes from "MSG", then "msg",
                            // then a fixed default.
                            if (!inner){
                                // The message comes from "MSG", then "msg", then the fixed default
                                // text.
                                String msg = dataObj.optString("MSG", dataObj.optString("msg", "Location edit data load failed"));
                                onHttpResponseListener.onFailed(-1, msg);
                                return;
                            }

                            // Gson maps the whole DATA object, so any STS or MSG keys in it are
                            // parsed alongside the page data.
                            MouLocationEditWrapper wrapper =
                                    JsonUtils.getGson().fromJson(dataStr,
                                            MouLocationEditWrapper.class);

                            onHttpResponseListener.onSuccess(wrapper);

                        }catch(Exception e){
                            e.printStackTrace();
                            // getMessage() can be null, so the listener may receive a null message
                            // with code -1.
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    }else{
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                }else{
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Submit MOU location add/edit.
     */
    public void submitMouLocation(String mouContractId, String mouLocationId, String locationTypeId,
                                  String state, String companyName, String phoneCountry,
                                  String phoneNumber, String companyOwnership, String totalVehicle,
                                  String totalStaff, String size, String rentalStartDate,
                                  String rentalEndDate, String noticeRental, String remark,
                                  OnHttpEmptyListener onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        // mou_location_id is sent only when present.
        if (!TextUtils.isEmpty(mouLocationId)){
            // Leaving mou_location_id out, rather than sending it empty, is what separates an add
            // from an edit of an existing location.
            params.put("mou_location_id", mouLocationId);
        }

        params.put("location_type_id", TextUtils.isEmpty(locationTypeId) ? "" : locationTypeId);
        params.put("state", TextUtils.isEmpty(state) ? "" : state);
        params.put("company_name", TextUtils.isEmpty(companyName) ? "" : companyName);

        // Optional fields are added only when they have values.
        if (!TextUtils.isEmpty(phoneCountry)){
            params.put("phone_country", phoneCountry);
        }
        if (!TextUtils.isEmpty(phoneNumber)){
            params.put("phone_number", phoneNumber);
        }
        if (!TextUtils.isEmpty(companyOwnership)){
            params.put("company_ownership", companyOwnership);
        }
        if (!TextUtils.isEmpty(totalVehicle)){
            params.put("total_vehicle", totalVehicle);
        }
        if (!TextUtils.isEmpty(totalStaff)){
            params.put("total_staff", totalStaff);
        }
        // size is always sent, as "" when empty, unlike the optional fields around it.
        params.put("size", TextUtils.isEmpty(size) ? "" : size);
        if (!TextUtils.isEmpty(rentalStartDate)){
            params.put("rental_start_date", rentalStartDate);
        }
        if (!TextUtils.isEmpty(rentalEndDate)){
            params.put("rental_end_date", rentalEndDate);
        }
        if (!TextUtils.isEmpty(noticeRental)){
            params.put("notice_rental", noticeRental);
        }
        if (!TextUtils.isEmpty(remark)){
            params.put("remark", remark);
        }

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/submit.mou.location.php?",params,new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if (json.getSTS()){
                        // Submit calls only check the status flag. Any DATA in the reply is
                        // ignored.
                        onHttpResponseListener.onSuccess();
                    }else{
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                }else{
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Get MOU location address add/edit page data.
     */
    public void getMouLocationAddressEditData(String mouLocationId, String locationAddressId,
                                              OnHttpBeanListener<MouLocationAddressEditWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Both ids are always sent here, as "" when missing, so a missing location_address_id
        // reaches the server as an empty value.
        params.put("mou_location_id", TextUtils.isEmpty(mouLocationId) ? "" : mouLocationId);
        params.put("location_address_id", TextUtils.isEmpty(locationAddressId) ? "" : locationAddressId);

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.location.address.edit.data.php?",params,new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                onHttpResponseListener.onSuccess(new MouLocationAddressEditWrapper());
                                return;
                            }

                            JSONObject dataObj = new JSONObject(dataStr);
                            // optJSONObject returns null when "DATA" is missing or is not an
                            // object, for example a string or an array. In both cases the fields
                            // are read from the outer object instead.
                            JSONObject data = dataObj.optJSONObject("DATA");
                            if (data == null) {
                                // Tolerate either shape: DATA wrapper or fields at top level.
                                data = dataObj;
                            }

                            MouLocationAddressEditWrapper wrapper = new MouLocationAddressEditWrapper();
                            // The parse helpers return an empty bean for a missing or non-object
                            // key. So address_data, map_data and their "last_" copies are never
                            // null on the returned wrapper.
                            wrapper.setAddress_data(parseAddressData(data.optJSONObject("address_data")));
                            wrapper.setMap_data(parseMapData(data.optJSONObject("map_data")));
                            wrapper.setLast_address_data(parseAddressData(data.optJSONObject("last_address_data")));
                            wrapper.setLast_map_data(parseMapData(data.optJSONObject("last_map_data")));
                            wrapper.setMou_member_id_str(data.optString("mou_member_id_str", ""));
                            // optInt falls back to 0 when the key is missing or not numeric. A
                            // numeric string such as "1" is converted to 1.
                            wrapper.setIs_edit(data.optInt("is_edit", 0));

                            onHttpResponseListener.onSuccess(wrapper);

                        } catch (Exception e) {
                            // Unlike the other parsers, this path prints no stack trace and
                            // prefixes the message with "Parse error: ".
                            onHttpResponseListener.onFailed(-1, "Parse error: " + e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Parse address_data JSON into a bean.
     */
    private MouLocationAddressEditWrapper.AddressData parseAddressData(JSONObject jsonObject) {
        // A null input yields a bean with no fields set, not null. Each field read below defaults
        // to "" when its key is absent.
        if (jsonObject == null) {
            return new MouLocationAddressEditWrapper.AddressData();
        }
        MouLocationAddressEditWrapper.AddressData data = new MouLocationAddressEditWrapper.AddressData();
        data.setUid(jsonObject.optString("uid", ""));
        data.setObj_type(jsonObject.optString("obj_type", ""));
        data.setObj_guid(jsonObject.optString("obj_guid", ""));
        data.setAddress_category(jsonObject.optString("address_category", ""));
        data.setId1(jsonObject.optString("id1", ""));
        data.setId1_text(jsonObject.optString("id1_text", ""));
        data.setId2(jsonObject.optString("id2", ""));
        data.setId2_text(jsonObject.optString("id2_text", ""));
        data.setId3(jsonObject.optString("id3", ""));
        data.setId3_text(jsonObject.optString("id3_text", ""));
        data.setId4(jsonObject.optString("id4", ""));
        data.setId4_text(jsonObject.optString("id4_text", ""));
        data.setCoord_x(jsonObject.optString("coord_x", ""));
        data.setCoord_y(jsonObject.optString("coord_y", ""));
        data.setAddress_detail(jsonObject.optString("address_detail", ""));
        data.setStreet(jsonObject.optString("street", ""));
        data.setHouse_number(jsonObject.optString("house_number", ""));
        data.setAddress_group(jsonObject.optString("address_group", ""));
        data.setFull_text(jsonObject.optString("full_text", ""));
        return data;
    }

    /**
     * Parse map_data JSON into a bean.
     */
    private MouLocationAddressEditWrapper.MapData parseMapData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return new MouLocationAddressEditWrapper.MapData();
        }
        MouLocationAddressEditWrapper.MapData data = new MouLocationAddressEditWrapper.MapData();
        data.setLocation_lib_id(jsonObject.optString("location_lib_id", ""));
        data.setCoord_x(jsonObject.optString("coord_x", ""));
        data.setCoord_y(jsonObject.optString("coord_y", ""));
        data.setAddress_detail(jsonObject.optString("address_detail", ""));
        return data;
    }

    /**
     * Submit MOU location address update.
     */
    public void submitMouLocationAddress(String mouLocationId, String id1, String id2, String id3,
                                         String id4, String street, String houseNumber,
                                         String addressGroup, String coordX, String coordY,
                                         String addressDetail, String locationLibId,
                                         OnHttpEmptyListener onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // Every address field is always sent, empty ones as "". This differs from
        // submitMouLocation, where empty optional fields are omitted.
        params.put("mou_location_id", TextUtils.isEmpty(mouLocationId) ? "" : mouLocationId);
        params.put("id1", TextUtils.isEmpty(id1) ? "" : id1);
        params.put("id2", TextUtils.isEmpty(id2) ? "" : id2);
        params.put("id3", TextUtils.isEmpty(id3) ? "" : id3);
        params.put("id4", TextUtils.isEmpty(id4) ? "" : id4);
        params.put("street", TextUtils.isEmpty(street) ? "" : street);
        params.put("house_number", TextUtils.isEmpty(houseNumber) ? "" : houseNumber);
        params.put("address_group", TextUtils.isEmpty(addressGroup) ? "" : addressGroup);
        params.put("coord_x", TextUtils.isEmpty(coordX) ? "" : coordX);
        params.put("coord_y", TextUtils.isEmpty(coordY) ? "" : coordY);
        params.put("address_detail", TextUtils.isEmpty(addressDetail) ? "" : addressDetail);
        params.put("location_lib_id", TextUtils.isEmpty(locationLibId) ? "" : locationLibId);

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/submit.mou.location.address.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        onHttpResponseListener.onSuccess();
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Global member search with paging.
     */
    public void searchMemberPage(String searchText, int pageNumber, int pageSize,
                                 OnHttpBeanListener<SearchMemberWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("search_text", TextUtils.isEmpty(searchText) ? "" : searchText);
        // The paging values are sent as decimal text with no range check. For example, page 2 of
        // size 20 is sent as "2" and "20".
        params.put("page_number", String.valueOf(pageNumber));
        params.put("page_size", String.valueOf(pageSize));

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/search.member.page.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if (json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                onHttpResponseListener.onSuccess(new SearchMemberWrapper());
                                return;
                            }

                            JSONObject dataObj = new JSONObject(dataStr);
                            // The same status rule applies as for location edit data. A missing
                            // flag counts as success, and an explicit false reports onFailed with
                            // code -1.
                            boolean inner = dataObj.optBoolean("STS", dataObj.optBoolean("sts", true));

                            if (!inner) {
                                String msg = dataObj.optString("MSG", dataObj.optString("msg", "Search member failed"));
                                onHttpResponseListener.onFailed(-1, msg);
                                return;
                            }

                            SearchMemberWrapper wrapper = JsonUtils.getGson().fromJson(dataStr, SearchMemberWrapper.class);
                            onHttpResponseListener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Get MOU attachment add/edit page data.
     */
    public void getMouAttachmentEditData(String attachmentId, String refTable, String refTableId,
                                         OnHttpBeanListener<Object> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        // attachment_id and ref_table_id are sent only when present.
        if (!TextUtils.isEmpty(attachmentId)) {
            params.put("attachment_id", attachmentId);
        }
        // ref_table is always sent, while ref_table_id is omitted when empty. submitMouAttachment
        // sends both unconditionally.
        params.put("ref_table", TextUtils.isEmpty(refTable) ? "" : refTable);
        if (!TextUtils.isEmpty(refTableId)) {
            params.put("ref_table_id", refTableId);
        }

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.attachment.edit.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                // An empty or "null" DATA reaches the listener as a null result,
                                // unlike the other getters, which pass an empty wrapper.
                                onHttpResponseListener.onSuccess(null);
                                return;
                            }

                            // DATA is handed over as its raw string without being parsed. The
                            // listener must decode it itself.
                            Object dataObj = json.getDATA();
                            onHttpResponseListener.onSuccess(dataObj);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Submit MOU attachment add/edit.
     */
    public void submitMouAttachment(String mouContractId, String attachmentId, String refTable,
                                    String refTableId, String titleId, String remark,
                                    String imageList, String attachmentList,
                                    OnHttpEmptyListener onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);

        // attachment_id is sent only when present.
        if (!TextUtils.isEmpty(attachmentId)) {
            params.put("attachment_id", attachmentId);
        }
        params.put("ref_table", TextUtils.isEmpty(refTable) ? "" : refTable);
        // ref_table_id, title_id and remark are always sent, as "" when empty.
        params.put("ref_table_id", TextUtils.isEmpty(refTableId) ? "" : refTableId);
        params.put("title_id", TextUtils.isEmpty(titleId) ? "" : titleId);
        params.put("remark", TextUtils.isEmpty(remark) ? "" : remark);

        // image_list and attachment_list are sent only when present.
        if (!TextUtils.isEmpty(imageList)) {
            params.put("image_list", imageList);
        }
        if (!TextUtils.isEmpty(attachmentList)) {
            params.put("attachment_list", attachmentList);
        }

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/submit.mou.attachment.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        onHttpResponseListener.onSuccess();
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Delete MOU attachment.
     */
    public void deleteMouAttachment(String attachmentId, OnHttpEmptyListener onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        // An empty attachment id is still posted, as "". The request goes out and the server's
        // reply decides the outcome.
        params.put("attachment_id", TextUtils.isEmpty(attachmentId) ? "" : attachmentId);

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/delete.mou.attachment.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        onHttpResponseListener.onSuccess();
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Get MOU history index data.
     */
    public void getMouHistoryIndexData(OnHttpBeanListener<MouHistoryIndexDataWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.history.index.data.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                onHttpResponseListener.onSuccess(new MouHistoryIndexDataWrapper());
                                return;
                            }

                            // DATA is passed to Gson with no nested STS check. A nested failure
                            // flag does not stop the parse here.
                            MouHistoryIndexDataWrapper wrapper = JsonUtils.getGson().fromJson(dataStr, MouHistoryIndexDataWrapper.class);
                            onHttpResponseListener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }

    /**
     * Get MOU history list data with paging.
     */
    public void getMouHistoryList(String mouContractId, String refTable, String dateStart,
                                  String dateEnd, int pageNumber, int pageSize,
                                  OnHttpBeanListener<MouHistoryListWrapper> onHttpResponseListener) {
        Map<String,String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("mou_contract_id", TextUtils.isEmpty(mouContractId) ? "" : mouContractId);
        params.put("ref_table", TextUtils.isEmpty(refTable) ? "" : refTable);
        params.put("date_start", TextUtils.isEmpty(dateStart) ? "" : dateStart);
        params.put("date_end", TextUtils.isEmpty(dateEnd) ? "" : dateEnd);
        params.put("page_number", String.valueOf(pageNumber));
        params.put("page_size", String.valueOf(pageSize));

        HttpUtils.post("https://api.microbank.example/microbank/api/v3/member_co/get.mou.history.list.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData json) {
                if (code==200){
                    if(json.getSTS()){
                        try {
                            String dataStr = json.getDATA();

                            if (TextUtils.isEmpty(dataStr) || "null".equalsIgnoreCase(dataStr)) {
                                onHttpResponseListener.onSuccess(new MouHistoryListWrapper());
                                return;
                            }

                            // An array payload yields an empty wrapper.
                            String trimmed = dataStr.trim();
                            // Any DATA that starts with "[" after trimming, such as "[]" or
                            // "[{...}]", yields an empty wrapper. The array contents are not read,
                            // and only an object payload reaches Gson.
                            if ("[]".equals(trimmed) || trimmed.startsWith("[")) {
                                MouHistoryListWrapper wrapper = new MouHistoryListWrapper();
                                onHttpResponseListener.onSuccess(wrapper);
                                return;
                            }

                            MouHistoryListWrapper wrapper = JsonUtils.getGson().fromJson(dataStr, MouHistoryListWrapper.class);
                            onHttpResponseListener.onSuccess(wrapper);
                        } catch (Exception e) {
                            e.printStackTrace();
                            onHttpResponseListener.onFailed(-1, e.getMessage());
                        }
                    } else {
                        onHttpResponseListener.onFailed(json.getCODE(), json.getMSG());
                    }
                } else {
                    onHttpResponseListener.onFailed(code, "Network request error");
                }
            }
        });
    }
}
