/*
 * Forwards each family-survey request unchanged to one FamilySurveyAPI instance and adapts the
 * caller's callback: calls that return data go through Callbacks.bean with a typed callback, and
 * the rest go through Callbacks.empty. The presenter keeps no state beyond that API object, so
 * calls are independent and results come back only through the callbacks. Methods taking memberId
 * read or add to the survey as a whole, while familyMemberId, transportId and imageId address
 * single records in it.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.http.api.FamilySurveyAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

import java.util.List;

/**
 * A client's family survey (members with their photos, transport, indoor photos), over
 * FamilySurveyAPI.
 */
public class FamilySurveyPresenter {

    /**
     * Created with the presenter and shared by every method; no arguments are checked here, so a
     * null or empty value reaches the API as given.
     */
    private final FamilySurveyAPI mApi = new FamilySurveyAPI();

    public void getFamilySurveyData(String memberId, IHttpBeanCallback<FamilySurveyBean> callback) {
        mApi.getFamilySurveyData(memberId, Callbacks.bean(callback));
    }

    /**
     * imageList is passed with the basic fields, so a new member's photos go in the same call.
     */
    public void addFamilyMember(String memberId, String name, String gender, String birthday, String relationType,
                                List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        mApi.addFamilyMember(memberId, name, gender, birthday, relationType, imageList, Callbacks.empty(callback));
    }

    /**
     * Takes no image list; an existing member's photos change only through addFamilyMemberPhoto
     * and deleteFamilyMemberPhoto.
     */
    public void editFamilyMemberBasicInfo(String familyMemberId, String name, String gender, String birthday,
                                          String relationType, IHttpEmptyCallback callback) {
        mApi.editFamilyMemberBasicInfo(familyMemberId, name, gender, birthday, relationType, Callbacks.empty(callback));
    }

    public void getFamilyMemberData(String familyMemberId, IHttpBeanCallback<FamilyMembersBean> callback) {
        mApi.getFamilyMemberData(familyMemberId, Callbacks.bean(callback));
    }

    public void deleteFamilyMember(String familyMemberId, IHttpEmptyCallback callback) {
        mApi.deleteFamilyMember(familyMemberId, Callbacks.empty(callback));
    }

    public void addFamilyMemberPhoto(String familyMemberId, List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        mApi.addFamilyMemberPhoto(familyMemberId, imageList, Callbacks.empty(callback));
    }

    /**
     * Keys on the photo's own imageId, not the member's id.
     */
    public void deleteFamilyMemberPhoto(String imageId, IHttpEmptyCallback callback) {
        mApi.deleteFamilyMemberPhoto(imageId, Callbacks.empty(callback));
    }

    /**
     * Takes the same fields as editFamilyTransport but keys on memberId; price and buyTime stay
     * strings and are not parsed here.
     */
    public void addFamilyTransport(String memberId, String transportType, String brand, String model, String licenseNumber,
                                   String price, String buyTime, IHttpEmptyCallback callback) {
        mApi.addFamilyTransport(memberId, transportType, brand, model, licenseNumber, price, buyTime, Callbacks.empty(callback));
    }

    public void editFamilyTransport(String transportId, String transportType, String brand, String model, String licenseNumber,
                                    String price, String buyTime, IHttpEmptyCallback callback) {
        mApi.editFamilyTransport(transportId, transportType, brand, model, licenseNumber, price, buyTime, Callbacks.empty(callback));
    }

    public void deleteFamilyTransport(String transportId, IHttpEmptyCallback callback) {
        mApi.deleteFamilyTransport(transportId, Callbacks.empty(callback));
    }

    public void addFamilyIndoorPhoto(String memberId, List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        mApi.addFamilyIndoorPhoto(memberId, imageList, Callbacks.empty(callback));
    }

    public void deleteFamilyIndoorPhoto(String imageId, IHttpEmptyCallback callback) {
        mApi.deleteFamilyIndoorPhoto(imageId, Callbacks.empty(callback));
    }
}
