package com.selvovik.co.presenter;

import com.selvovik.co.bean.GuaranteeDetailBean;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.RelativeDetail;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.http.listener.OnAddFramilyMemberListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.http.api.UpLoadFileAPI;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.bean.VerAllAssetsFile;

import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.List;

/**
 * Files, pictures and the network check, over UpLoadFileAPI.
 */
public class UpLoadFilePresenter {

    private final UpLoadFileAPI mUpLoadFileAPI = new UpLoadFileAPI();

    /**
     * Whether the bank's server can be reached.
     */
    public void testNet(IHttpEmptyCallback callback) {
        mUpLoadFileAPI.testNet(Callbacks.empty(callback));
    }

    // videos

    /**
     * The videos of a record (videoType one of Constants.videoType, relativeId the record's id).
     */
    public void getVideoInfoList(String videoType, String relativeId, IHttpListCallback<VideoListBean> callback) {
        mUpLoadFileAPI.getVideoInfoList(videoType, relativeId, Callbacks.list(callback));
    }

    /**
     * Saves the uploaded videos of the list that are not saved yet (uid "-1") to a record.
     */
    public void addVideoInfo(String videoType, String relativeId, List<VideoListBean> videos, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.addVideoInfo(videoType, relativeId, videos, Callbacks.empty(callback));
    }

    public void deleteVideoInfo(String uid, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.deleteVideoInfo(uid, Callbacks.empty(callback));
    }

    // request assets and pictures

    /**
     * One page of a member's assets, grouped by asset type.
     */
    public void getAssetsListPage(String memberId, String keyWord, int page, int pageSize,
                                  IHttpBeanCallback<AssetListWrapper> callback) {
        mUpLoadFileAPI.getAssetsListPage(memberId, keyWord, String.valueOf(page), String.valueOf(pageSize),
                Callbacks.bean(callback));
    }

    /**
     * Adds the new assets and pictures of these lists (those without a uid) to a request; a
     * failure (-2) when there are none.
     */
    public void clientRequestAddAssetsAndImage(String requestId, List<AssetsAddRequset> assets,
                                               List<ImageListBean> images, IHttpEmptyCallback callback) {
        OnHttpEmptyListener listener = Callbacks.empty(callback);
        try {
            mUpLoadFileAPI.clientRequestAddAssetsAndImage(requestId, assets, images, listener);
        } catch (UnsupportedEncodingException | JSONException e) {
            listener.onFailed(-1, e.getMessage());
        }
    }

    /**
     * Takes an asset (its uid) off a request.
     */
    public void deleteClientRequestAssetsList(String requestId, String uid, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.deleteClientRequestAssetsList(requestId, uid, Callbacks.empty(callback));
    }

    // guarantors

    /**
     * The cert types of a guarantee relative's documents, with its results ("" for a new one).
     */
    public void getGuaranteeRelativeFile(String relativeId, IHttpListCallback<PersonalFile> callback) {
        mUpLoadFileAPI.getGuaranteeRelativeFile(relativeId, Callbacks.list(callback));
    }

    /**
     * A guarantee relative's details and its cert files.
     */
    public void getGuaranteeRelativeFileDetail(String relativeId, IHttpBeanCallback<GuaranteeDetailBean> callback) {
        mUpLoadFileAPI.getGuaranteeRelativeFileDetail(relativeId, Callbacks.bean(callback));
    }

    /**
     * Submits one cert file (its fields and images) of a guarantee relative.
     */
    public void subGuaranteeFile(String relativeId, String type, List<PersonalFile.InputFieldListBean> fields,
                                 List<PersonalFile.UploadImageListBean> images, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.subGuaranteeFile(relativeId, type, fields, images, uploaded(callback));
    }

    /**
     * Adds a guarantee relative to a member, with one cert file when isSubmitProfile is 1.
     */
    public void addGuaranteeRelativeV2(String memberId, String relationType, String relationName, String relationNameCode,
                                       String name, String sortIndex, String gender, String countryCode, String phone,
                                       UploadBean headshot, int type, List<PersonalFile.InputFieldListBean> fields,
                                       List<PersonalFile.UploadImageListBean> images, int isSubmitProfile,
                                       String civilStatus, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.addGuaranteeRelativeV2(memberId, relationType, relationName, relationNameCode, name, sortIndex,
                gender, countryCode, phone, headshot, "", "", "", "", "", "", "", "", "", type, fields, images,
                isSubmitProfile, civilStatus, saved(callback));
    }

    public void editGuaranteeRelativeInformation(RelativeDetail detail, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.editGuaranteeRelativeInformation(detail, "", "", saved(callback));
    }

    public void deleteGuaranteeRelative(String relativeId, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.deleteGuaranteeRelative(relativeId, Callbacks.empty(callback));
    }

    /**
     * Takes a guarantee relative off a credit request.
     */
    public void removeGuaranteeRelative(String requestId, String relativeId, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.removeGuaranteeRelative(requestId, relativeId, Callbacks.empty(callback));
    }

    private static OnUpLoadFileListener uploaded(final IHttpEmptyCallback callback) {
        final OnHttpEmptyListener listener = Callbacks.empty(callback);
        return new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onLoadFailed(int code, String msg) {
                listener.onFailed(code, msg);
            }

            @Override
            public void onLoadProgress(long currentLength, long countLength) {
            }
        };
    }

    private static OnAddFramilyMemberListener saved(final IHttpEmptyCallback callback) {
        final OnHttpEmptyListener listener = Callbacks.empty(callback);
        return new OnAddFramilyMemberListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                listener.onFailed(code, msg);
            }

            @Override
            public void onProgress(long currentLength, long countLength) {
            }
        };
    }

    // assets

    /**
     * Adds an asset of a type to a member: its address (ids/names province to village, or none),
     * map point, field values, cert images and extra images.
     */
    public void upLoadAssets(double coordX, double coordY, String addressDetail, String memberId, String type,
                             List<String> ids, List<String> names, String group, String street, String houseNo,
                             List<AllAssInputFieldBean> fields, List<AllAssUploadImageBean> images,
                             List<AssetsAddOther> others, String gradeUid, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.upLoadAssets(coordX, coordY, addressDetail, memberId, type, "", "", ids, names, group, street,
                houseNo, fields, images, others, gradeUid, uploaded(callback));
    }

    /**
     * One asset of a member with its fields, images, survey and research answers.
     */
    public void getAllAssetsDetail(String memberId, String assetId, IHttpBeanCallback<VerAllAssetsFile> callback) {
        mUpLoadFileAPI.getAllAssetsDetail(memberId, assetId, Callbacks.bean(callback));
    }

    /**
     * Saves an asset's research answers (a JSON object, one value per survey key).
     */
    public void subAssetsResearch(String assetId, String researchJson, String requestId, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.subAssetsResearch(assetId, researchJson, requestId, Callbacks.empty(callback));
    }

    // personal files

    /**
     * A member's personal cert files, one card a cert type (member_cert_result -10: none yet).
     */
    public void getPersonalFileList(String memberId, IHttpListCallback<PersonalFile> callback) {
        mUpLoadFileAPI.getPersonalFileList(memberId, Callbacks.list(callback));
    }

    /**
     * The versions uploaded of one of a member's cert types, newest first.
     */
    public void getPersonalFileHistory(String memberId, int certType,
                                       IHttpListCallback<com.selvovik.co.bean.PersonalFileHistory> callback) {
        mUpLoadFileAPI.getPersonalFileHistory(memberId, certType, Callbacks.list(callback));
    }

    /**
     * Submits one personal cert file of a member: its fields and its uploaded images.
     */
    public void upLoadPersonalFile(String memberId, String type, String file, List<PersonalFile.InputFieldListBean> fields,
                                   List<PersonalFile.UploadImageListBean> images, IHttpEmptyCallback callback) {
        mUpLoadFileAPI.upLoadPersonalFile(memberId, type, file, fields, images, uploaded(callback));
    }
}
