package com.selvovik.co.presenter;

import com.selvovik.co.http.api.ClientAPI;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.http.listener.OnHttpResidentListener;
import com.selvovik.co.presenter.imp.IHttpResidentCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.bean.FollowUpDetail;
import com.selvovik.co.bean.IDocumentDetail;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.http.listener.OnHttpBeanAndListListener;
import com.selvovik.co.presenter.imp.IHttpBeanAndListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

import java.util.List;

/**
 * The client and officer calls of the screens, over ClientAPI: each shows the loading state, then
 * reports the outcome to the screen's callback.
 */
public class ClientPresenter {

    private final ClientAPI mClientAPI = new ClientAPI();

    public void changePassword(String loginCode, String oldPassword, String newPassword,
                               String confirmNewPassword, IHttpEmptyCallback callback) {
        mClientAPI.changePassword(loginCode, oldPassword, newPassword, confirmNewPassword, Callbacks.empty(callback));
    }

    // part E: addresses

    /**
     * The areas under pid ("0": the provinces), each with its per-language names as one text.
     */
    public void getSelectAddress(String pid, IHttpListCallback<AddressSelect> callback) {
        mClientAPI.getSelectAddress(pid, Callbacks.list(callback));
    }

    /**
     * The areas under pid ("0": the provinces), with their names split by language.
     */
    public void getSelectAddress1(String pid, IHttpListCallback<AddressSelectBean> callback) {
        mClientAPI.getSelectAddress1(pid, Callbacks.list(callback));
    }

    // part F: residence

    /**
     * A member's place of residence and its map point; either is null when the member has none.
     */
    public void getMemberResidence(String memberId, final IHttpResidentCallback callback) {
        callback.onShowing();
        mClientAPI.getMemberResidence(memberId, new OnHttpResidentListener() {
            @Override
            public void onSuccess(MemberResidence address, MemberResidenceLocation location) {
                callback.onHideing();
                callback.onSuccess(address, location);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Sets (addressId "0": adds) a member's residence: the four region ids, the one-line address,
     * the street, group and house number and the house photos.
     */
    public void uploadMemberResidenceAddress(String memberId, String addressId, String id1, String id2, String id3,
                                             String id4, String fullText, String addressDetail, String cordX,
                                             String cordY, String street, String group, String houseNumber,
                                             List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        mClientAPI.uploadMemberResidenceAddress(memberId, addressId, id1, id2, id3, id4, fullText, addressDetail,
                cordX, cordY, street, group, houseNumber, imageList, Callbacks.empty(callback));
    }

    /**
     * Sets the map point of a residence (addressId "0": a point before any address).
     */
    public void uploadMemberResidenceAddressLocation(String addressId, String location, String cordX, String cordY,
                                                     IHttpEmptyCallback callback) {
        mClientAPI.uploadMemberResidenceAddressLocation(addressId, location, cordX, cordY, Callbacks.empty(callback));
    }

    public void getPlaceOfResidenceHistory(String memberId, IHttpListCallback<PlaceOfResidenceHistory> callback) {
        mClientAPI.getPlaceOfResidenceHistory(memberId, Callbacks.list(callback));
    }

    /**
     * Replaces the house photos of a residence by these.
     */
    public void editMemberResidenceImage(String addressId, List<ImageListBean> imageList, IHttpEmptyCallback callback) {
        mClientAPI.editMemberResidenceImage(addressId, imageList, Callbacks.empty(callback));
    }

    // part G: locations

    // part H: member libraries

    // part I: videos

    // part K: overdue

    /**
     * One page (20 tasks) of the officer's overdue tasks of a tab, type "pending", "done" or
     * "promise", narrowed by the receivable (or promised) date range, branch, day-late group, log
     * and payment states and a search text; "" leaves a filter open.
     */
    public void getOverdueListWithDate(String type, String pageNo, String dateStart, String dateEnd, String branchId,
                                       String searchText, String dayLateType, String logAndPayState,
                                       IHttpBeanCallback<OverdueListWrapper> callback) {
        mClientAPI.getOverdueListWithDate(type, pageNo, dateStart, dateEnd, "", "", "", branchId, "", "", "", "", "",
                searchText, dayLateType, logAndPayState, Callbacks.bean(callback));
    }

    /**
     * The search items of a task list, type "overdue" (or "falling_due"), and what a log of such a
     * task offers.
     */
    public void getOverdueFallingDetail(String type, String searchType, IHttpBeanCallback<OverdueFallingBean> callback) {
        mClientAPI.getOverdueFallingDetail(type, searchType, Callbacks.bean(callback));
    }

    /**
     * An overdue task and its follow-up logs.
     */
    public void getOverdueDetailData(String taskId, final IHttpBeanAndListCallback<OverdueDetailBean, OverdueLogBean> callback) {
        callback.onShowing();
        mClientAPI.getOverdueDetailData(taskId, new OnHttpBeanAndListListener<OverdueDetailBean, OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueDetailBean bean, List<OverdueLogBean> list) {
                callback.onHideing();
                callback.onSuccess(bean, list);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    public void getOverdueLogDetail(String logId, IHttpBeanCallback<OverdueLogBean> callback) {
        mClientAPI.getOverdueLogDetail(logId, Callbacks.bean(callback));
    }

    /**
     * A task's logs whose promised payment date lies in the range ("" leaves a bound open).
     */
    public void getOverdueLogListByDate(String taskId, String from, String to, IHttpListCallback<OverdueLogBean> callback) {
        mClientAPI.getOverdueLogListByDate(taskId, from, to, Callbacks.list(callback));
    }

    /**
     * Adds a follow-up log to an overdue task; type 2 (done) also closes the task.
     */
    public void submitOverdueLog(String taskId, int type, String reasonLate, String clientPromise, String promisePaidAmount,
                                 String paidDate, String remark, List<ImageListBean> images, double coordX, double coordY,
                                 String possibility, String statusId, String resultId, String customCodeInfo,
                                 List<UploadFileBean> attachments, List<String> joinUserIds, IHttpEmptyCallback callback) {
        mClientAPI.submitOverdueLog(taskId, type, reasonLate, clientPromise, promisePaidAmount, paidDate, remark, images,
                coordX, coordY, possibility, statusId, resultId, customCodeInfo, attachments, joinUserIds,
                Callbacks.empty(callback));
    }

    public void getFollowUpDetail(String uid, IHttpBeanCallback<FollowUpDetail> callback) {
        mClientAPI.getFollowUpDetail(uid, Callbacks.bean(callback));
    }

    /**
     * Adds a loan follow-up record (uid empty) or changes one (its uid).
     */
    public void saveFollowUp(String uid, String contractSn, String followUpTypeId, String familySituationId,
                             String debtSituationId, String collateralSituationId, String incomeSituationId,
                             String coordX, String coordY, String address, String remark, List<ImageListBean> images,
                             String interviewerName, String interviewedType, String fsOther, String dsOther,
                             String csOther, String incOther, IHttpEmptyCallback callback) {
        if (uid == null || uid.isEmpty()) {
            mClientAPI.addFollowUp(contractSn, followUpTypeId, familySituationId, debtSituationId, collateralSituationId,
                    incomeSituationId, coordX, coordY, address, remark, images, interviewerName, interviewedType,
                    fsOther, dsOther, csOther, incOther, Callbacks.empty(callback));
        } else {
            mClientAPI.editFollowUp(uid, contractSn, followUpTypeId, familySituationId, debtSituationId,
                    collateralSituationId, incomeSituationId, coordX, coordY, address, remark, images,
                    interviewerName, interviewedType, fsOther, dsOther, csOther, incOther, Callbacks.empty(callback));
        }
    }

    /**
     * Sends a follow-up record for audit.
     */
    public void submitFollowUp(String uid, IHttpEmptyCallback callback) {
        mClientAPI.submitFollowUp(uid, Callbacks.empty(callback));
    }

    public void deleteFollowUpPic(String imageId, IHttpEmptyCallback callback) {
        mClientAPI.deleteFollowUpPic(imageId, Callbacks.empty(callback));
    }

    // part L: portfolio

    // part M: write-off

    /**
     * The officers a write-off search may be narrowed to.
     */
    public void getStaffList(IHttpListCallback<CoListBean> callback) {
        mClientAPI.getStaffList(Callbacks.list(callback));
    }

    // part N: falling due

    // part O: vehicle tracking

    // part P: advance tracking

    // part Q: audit tracking

    // part R: promotions

    /**
     * The officer's promotions of one state: 1 pending, 2 approve, 3 reject.
     */
    public void getPromotionList(int type, IHttpListCallback<PromotionListBean> callback) {
        mClientAPI.getPromotionList(type, Callbacks.list(callback));
    }

    public void getPromotionDetailInfo(String uid, IHttpBeanCallback<PromotionDetailBean> callback) {
        mClientAPI.getPromotionDetailInfo(uid, Callbacks.bean(callback));
    }

    /**
     * Adds a promotion: the phone's country code without "+", the region ids (province, city,
     * village, district, as the form names them), state "10" pending, "20" reject, "30" approve,
     * and the photos (the uploaded new ones are sent).
     */
    public void addNewPromotion(String clientName, String phoneCountry, String phone, String loanSize, String currency,
                                String province, String city, String village, String district, String group,
                                String street, String houseNumber, String state, String detail,
                                List<ImageListBean> images, IHttpEmptyCallback callback) {
        mClientAPI.addNewPromotion(clientName, phoneCountry, phone, loanSize, currency, province, city, district, village,
                group, street, houseNumber, state, detail, images, Callbacks.empty(callback));
    }

    /**
     * Edits the promotion uid, with the values addNewPromotion takes; new photos are added to its own.
     */
    public void submitPromotionEdit(String uid, String clientName, String phoneCountry, String phone, String loanSize,
                                    String currency, String province, String city, String village, String district,
                                    String group, String street, String houseNumber, String state, String detail,
                                    List<ImageListBean> images, IHttpEmptyCallback callback) {
        mClientAPI.submitPromotionEdit(uid, clientName, phoneCountry, phone, loanSize, currency, province, city, district,
                village, group, street, houseNumber, state, detail, images, Callbacks.empty(callback));
    }

    // part S: follow-up and documents

    /**
     * The officer's loan follow-up records of a state: 1 new, 2 pending (sent for audit), 3 agreed.
     */
    public void getFollowUpList(int typeIndex, IHttpListCallback<IFollowUp> callback) {
        mClientAPI.getFollowUpList(typeIndex, Callbacks.list(callback));
    }

    /**
     * The documents asked of clients, each with its HTML text.
     */
    public void getDocumentList(IHttpListCallback<IDocumentDetail> callback) {
        mClientAPI.getDocumentList(Callbacks.list(callback));
    }

    // part T: task tab and hub

    // part U: request registers

    // part V: sign-in

    // part W: supporting tasks

    // part X1: family survey

    // part X2: incomes

    // part X3: business addresses and attachments

    // part Y1: request list and detail

    // part Y2: request add and edit

    // part Y3: request assets and pictures

    // part Y4: social surveys

    // part Z1: guarantors
}
