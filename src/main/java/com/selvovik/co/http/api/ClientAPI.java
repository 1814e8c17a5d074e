package com.selvovik.co.http.api;

import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.ClientRequestAssetPageWrapper;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.DocumentDetail;
import com.selvovik.co.bean.FollowUp;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.asset.AssetSimpleInfoBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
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
     * @param currentSituationId  Evaluation
     * @param remark              Remarks
     * @param uid                 UID
     * @param onHttpEmptyListener
     */
    public void updateAssetSurvey(String assetId, String interviewerName, String interviewerType, String currentSituationId,
                                  String remark, String uid, OnHttpEmptyListener onHttpEmptyListener) {
        // Creating and updating a survey both use this add endpoint, and uid is sent exactly as
        // given.
        String url = "https://api.lender.example/microbank/api/v3/co/member.asset.social.survey.add.php?";
        Map<String, String> params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("asset_id", assetId);
        // Java and form names differ here: interviewerName is sent as respondent_name,
        // interviewerType as respondent_type and currentSituationId as evaluation.
        params.put("respondent_name", interviewerName);
        params.put("respondent_type", interviewerType);
        params.put("evaluation", currentSituationId);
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
}
