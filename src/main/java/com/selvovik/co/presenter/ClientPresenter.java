package com.selvovik.co.presenter;

import com.selvovik.co.http.api.ClientAPI;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestPageWrapper;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.bean.clientrequest.CreditDefaultFeeBean;
import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;
import com.selvovik.co.http.listener.OnHttpListRelativeListenerV2;
import com.selvovik.co.presenter.imp.IHttpClientRequestCallback;
import com.selvovik.co.presenter.imp.IHttpClientRequestDetailCallback;
import com.selvovik.co.presenter.imp.IHttpListGuaranteeV2Callback;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.http.listener.OnIncomeBusinessListener;
import com.selvovik.co.presenter.imp.IHttpIncomeBusinessCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;
import com.selvovik.co.bean.AddressSelect;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.PlaceOfResidenceHistory;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.bean.SurveyBean;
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
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.OnHttpLoanCategoryListListener;
import com.selvovik.co.http.listener.OnHttpOldLoanPageListener;
import com.selvovik.co.presenter.imp.IHttpLoanCategoryCallback;
import com.selvovik.co.presenter.imp.IHttpOldLoanPageCallback;

import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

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

    // addresses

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

    // residence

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

    // overdue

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

    // write-off

    /**
     * The officers a write-off search may be narrowed to.
     */
    public void getStaffList(IHttpListCallback<CoListBean> callback) {
        mClientAPI.getStaffList(Callbacks.list(callback));
    }

    // promotions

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

    // follow-up and documents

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

    // incomes

    /**
     * A member's salary incomes with their total.
     */
    public void getClientIncomeSalaryList(String memberId, String requestId, IHttpListTypeCallback<IncomeSalary> callback) {
        mClientAPI.getClientIncomeSalaryList(memberId, requestId, Callbacks.listType(callback));
    }

    /**
     * Adds a salary income to a member's request; address holds the four region ids (or none).
     */
    public void subClientIncomeSalary(String requestId, String months, List<String> address, String group, String street,
                                      String houseNo, double coordX, double coordY, String location, String relativeId,
                                      String relativeName, String memberId, String company, String phone, String position,
                                      String salary, List<ImageListBean> images, IHttpEmptyCallback callback) {
        mClientAPI.subClientIncomeSalary(requestId, months, address, group, street, houseNo, coordX, coordY, location,
                relativeId, relativeName, memberId, company, phone, position, salary, images, Callbacks.empty(callback));
    }

    /**
     * Changes salary income uid: as subClientIncomeSalary, with the ids of the pictures taken off.
     */
    public void editClientIncomeSalary(String months, List<String> address, String group, String street, String houseNo,
                                       String relativeId, String relativeName, double coordX, double coordY, String location,
                                       String deletedImageIds, String uid, String memberId, String company, String phone,
                                       String position, String salary, List<ImageListBean> images, IHttpEmptyCallback callback) {
        mClientAPI.editClientIncomeSalary(months, address, group, street, houseNo, relativeId, relativeName, coordX, coordY,
                location, deletedImageIds, uid, memberId, company, phone, position, salary, images, Callbacks.empty(callback));
    }

    public void deleteClientIncomeSalary(String uid, IHttpEmptyCallback callback) {
        mClientAPI.deleteClientIncomeSalary(uid, Callbacks.empty(callback));
    }

    /**
     * The relatives of a member, who may earn an income.
     */
    public void getRelativeList(String memberId, IHttpListCallback<Relative> callback) {
        mClientAPI.getRelativeList(memberId, Callbacks.list(callback));
    }

    /**
     * A member's industries, each with its businesses, and their total profit.
     */
    public void getIncomeBusinessList(String memberId, String requestId, IHttpListTypeCallback<IncomeBusinessBean> callback) {
        mClientAPI.getIncomeBussinessList(memberId, requestId, Callbacks.listType(callback));
    }

    public void deleteIncomeBusiness(String memberId, String industryId, String researchId, IHttpEmptyCallback callback) {
        mClientAPI.deleteIncomeBusiness(memberId, industryId, researchId, Callbacks.empty(callback));
    }

    /**
     * A business of an industry (hasResearch false: a new one named branchCode): the industry, the
     * business as last researched, the member's relatives, its places and the captions.
     */
    public void getAddIncomeBusinessInfo(boolean hasResearch, String branchCode, String memberId, String researchId,
                                         String industryId, final IHttpIncomeBusinessCallback callback) {
        callback.onShowing();
        mClientAPI.getAddIncomeBusinessInfo(hasResearch, branchCode, memberId, researchId, industryId, new OnIncomeBusinessListener() {
            @Override
            public void onSuccess(IncomeBusiness industry, IncomeBusinessResult research, List<Relative> relatives,
                                  List<IncomeBusinessPlace> places, IncomeBusinessLabel label) {
                callback.onHideing();
                callback.onSuccess(industry, research, relatives, places, label);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Adds (researchId "0") or changes a business; placesJson holds its places' income and expense.
     */
    public void subIncomeBusinessInfo(String requestId, String branchCode, double coordX, double coordY, String location,
                                      String relativeId, String researchId, String memberId, String industryId,
                                      String place, String income, String employees, String expense, String profit,
                                      String term, String placesJson, List<ImageListBean> images, String deletedImageIds,
                                      IHttpEmptyCallback callback) {
        mClientAPI.subIncomeBusinessInfo(requestId, branchCode, coordX, coordY, location, relativeId, researchId, memberId,
                industryId, place, income, employees, expense, profit, term, placesJson, "", images, deletedImageIds,
                Callbacks.empty(callback));
    }

    // business addresses and attachments

    /**
     * One page (20 rows) of an asset's extra business addresses, with the asset's main address.
     */
    public void getAssetsBusinessAddressHistoryList(String assetId, String pageNumber,
                                                    IHttpBeanCallback<AssetAddressAdditionalWrapper> callback) {
        mClientAPI.getAssetsBusinessAddressHistoryList(assetId, pageNumber, Callbacks.bean(callback));
    }

    /**
     * The member's businesses an address of the asset may belong to, and the address's business,
     * extended location and photos (assetAddressId "": the asset's main business).
     */
    public void getAssetsBusinessAddressList(String assetId, String assetAddressId,
                                             IHttpBeanCallback<AssetBusinessAddressBean> callback) {
        mClientAPI.getAssetsBusinessAddressList(assetId, assetAddressId, Callbacks.bean(callback));
    }

    /**
     * Saves an asset's address by business: assetAddressId "" sets the asset's main business (and
     * adds the extended location, when given, as an extra address); otherwise edits that extra one.
     */
    public void submitAssetBusinessAddress(String assetId, String businessId, String assetAddressId, String extendLocation,
                                           List<ImageListBean> images, IHttpEmptyCallback callback) {
        mClientAPI.submitAssetBusinessAddress(assetId, businessId, assetAddressId, extendLocation, images, Callbacks.empty(callback));
    }

    /**
     * A member's supplementary items of a request, their total, the titles and the custom code fields.
     */
    public void getExtendAttachmentList(String memberId, String requestId, IHttpBeanCallback<ExtendAttachmentDataBean> callback) {
        mClientAPI.getExtendAttachmentList(memberId, requestId, Callbacks.bean(callback));
    }

    /**
     * Adds a supplementary item to a request; files are the uploaded new ones, customInfo the custom
     * code values as CustomContractInfoRvAdapter.generateSubmit gives them.
     */
    public void subExtendAttachment(String requestId, String memberId, String titleId, int type, String relativeId,
                                    String amount, String remark, List<ImageListBean> images, List<UploadFileBean> files,
                                    String customInfo, IHttpEmptyCallback callback) {
        mClientAPI.subExtendAttachmentSalary(requestId, memberId, titleId, type, relativeId, amount, remark, images, files,
                customInfo, Callbacks.empty(callback));
    }

    /**
     * Edits item uid as subExtendAttachment adds one, taking off the photos of deletedImageIds (comma separated).
     */
    public void editExtendAttachment(String deletedImageIds, String uid, String memberId, String titleId, int type,
                                     String relativeId, String amount, String remark, List<ImageListBean> images,
                                     List<UploadFileBean> files, String customInfo, IHttpEmptyCallback callback) {
        mClientAPI.editExtendAttachmentSalary(deletedImageIds, uid, memberId, titleId, type, relativeId, amount, remark,
                images, files, customInfo, Callbacks.empty(callback));
    }

    public void deleteExtendAttachment(String uid, IHttpEmptyCallback callback) {
        mClientAPI.deleteExtendAttachment(uid, Callbacks.empty(callback));
    }

    // request list and detail

    /**
     * One page of a member's credit requests of a state ("" all), whose remark holds the text,
     * only the quick ones when isOnlyQuick is 1.
     */
    public void getClientRequestPageList(String memberId, String state, String remark, int isOnlyQuick, int page,
                                         int pageSize, IHttpBeanCallback<ClientRequestPageWrapper> callback) {
        mClientAPI.getClientRequestPageList(memberId, state, remark, isOnlyQuick, page, pageSize, Callbacks.bean(callback));
    }

    /**
     * A request's setting info: its menu flags and remark, the request ("" for the member's latest)
     * and the client.
     */
    public void getClientRequest(String requestId, String memberId, final IHttpClientRequestCallback callback) {
        callback.onShowing();
        mClientAPI.getClientRequest(requestId, memberId, new OnHttpListRelativeListenerV2<ClientRequest>() {
            @Override
            public void onSuccess(int isLockCoEdit, int isShowOrNot, int isShowSuggestMenu, int isShowToApproverMenu,
                                  String showRemark, List<ClientRequest> list, ClientBaseInfoBean clientBaseInfo) {
                callback.onHideing();
                callback.onSuccess(isLockCoEdit, isShowOrNot, isShowSuggestMenu, isShowToApproverMenu, showRemark, list,
                        clientBaseInfo);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * A request's detail with its products, guarantors, assets, incomes and suggested products.
     */
    public void getClientRequestDetail(String requestId, final IHttpClientRequestDetailCallback callback) {
        callback.onShowing();
        mClientAPI.getClientRequestDetail(requestId, new OnHttpClientRequestListenerV2() {
            @Override
            public void onSuccess(ClientRequestV2 request, List<LoanProductBean> categoryList, List<LoanProductBean> slaveList,
                                  List<OldLoanContractBean> oldLoanList, List<AssetsAddRequset> assetList,
                                  List<ClientRequestAssetsBean> mortgageAssetList, List<IncomeExpenseBean> incomeList,
                                  List<ClientSuggestProductBean> suggestProducts) {
                callback.onHideing();
                callback.onSuccess(request, categoryList, slaveList, oldLoanList, assetList, mortgageAssetList, incomeList,
                        suggestProducts);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * The default (suggested) fees of a loan product for a credit and its terms; null when the
     * server has none.
     */
    public void getCreditDefaultFee(String memberId, String categoryId, String creditUsd, String creditKhr, String terms,
                                    IHttpBeanCallback<CreditDefaultFeeBean> callback) {
        mClientAPI.getCreditDefaultFee(memberId, categoryId, creditUsd, creditKhr, terms, Callbacks.bean(callback));
    }

    public void submitClientRequestToAudit(String requestId, IHttpEmptyCallback callback) {
        mClientAPI.submitClientRequestToAudit(requestId, Callbacks.empty(callback));
    }

    public void cancelClientRequestToAudit(String requestId, IHttpEmptyCallback callback) {
        mClientAPI.cancelClientRequestToAudit(requestId, Callbacks.empty(callback));
    }

    // request add and edit

    /**
     * A member's loan products and slave products, active contracts and default credit.
     */
    public void getLoanCategoryList(String memberId, final IHttpLoanCategoryCallback callback) {
        callback.onShowing();
        mClientAPI.getLoanCategoryList(memberId, new OnHttpLoanCategoryListListener<LoanProductBean>() {
            @Override
            public void onSuccess(List<LoanProductBean> categoryList, List<LoanProductBean> slaveList, int activeContractNum,
                                  List<OldLoanContractBean> activeContractList, ClientRequestSettingInfoBean settingInfo,
                                  List<GuaranteeRelativeV2> relativeList) {
                callback.onHideing();
                callback.onSuccess(categoryList, slaveList, activeContractNum, activeContractList, settingInfo, relativeList);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * One page of a member's old loans of a state ("" active), whose contract number holds contractSn.
     */
    public void getOldLoanPageData(String memberId, String contractSn, String loanState, int page, int pageSize,
                                   final IHttpOldLoanPageCallback callback) {
        callback.onShowing();
        mClientAPI.getOldLoanPageData(memberId, contractSn, loanState, page, pageSize, new OnHttpOldLoanPageListener() {
            @Override
            public void onSuccess(List<OldLoanContractBean> list, int total, int pageTotal, int pageNumber) {
                callback.onHideing();
                callback.onSuccess(list, total, pageTotal, pageNumber);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * Adds (uid "") or changes a member's credit request. Its assets, pictures, mortgage assets and
     * guarantors have their own screens, so none are sent; the interest is the product's.
     */
    public void changeClientRequest(String purposeType, int isRepayOldLoan, String repayContractId, String loanCycleType,
                                    boolean isSlave, List<LoanSlaveProductBean> slaves, String categoryId,
                                    String categoryName, String memberId, String uid, String creditUsd, String creditKhr,
                                    String terms, String purpose, double longitude, double latitude, String location,
                                    String totalIncome, String totalExpense, List<IncomeExpenseInterf> incomes,
                                    String incomeSourceId, String subIncomeSourceId, String purposeTypeId,
                                    String subPurposeTypeId, String feeList, IHttpEmptyCallback callback) {
        OnHttpEmptyListener listener = Callbacks.empty(callback);
        try {
            mClientAPI.changeClientRequest(purposeType, isRepayOldLoan, repayContractId, loanCycleType, isSlave, slaves,
                    categoryId, categoryName, memberId, uid, creditUsd, creditKhr, terms, "", purpose,
                    new ArrayList<>(), new ArrayList<>(), longitude, latitude, location, totalIncome, totalExpense,
                    incomes, new ArrayList<>(), new ArrayList<>(), incomeSourceId, subIncomeSourceId, purposeTypeId,
                    subPurposeTypeId, feeList, listener);
        } catch (UnsupportedEncodingException | JSONException e) {
            listener.onFailed(1, e.getMessage());
        }
    }

    // request assets and pictures

    /**
     * A request's mortgage assets, grouped by asset type.
     */
    public void getRequestMortgageAsset(String requestId, IHttpListCallback<ClientRequestAssetGroupBean> callback) {
        mClientAPI.getRequestMortgageAsset(requestId, Callbacks.list(callback));
    }

    /**
     * A member's assets whose name or serial number holds the search text ("" all).
     */
    public void getRequestAssetSelectList(String memberId, String searchText,
                                          IHttpListCallback<ClientRequestAssetSelectBean> callback) {
        mClientAPI.getRequestAssetSelectList(memberId, searchText, Callbacks.list(callback));
    }

    /**
     * Makes these of the member's assets the request's mortgage assets.
     */
    public void submitAssetSelectResult(String requestId, List<String> assetIds, IHttpEmptyCallback callback) {
        mClientAPI.submitAssetSelectResult(requestId, assetIds, Callbacks.empty(callback));
    }

    public void getAssetSurveyDetail(String requestId, String assetId, IHttpBeanCallback<AssetsDetailBean> callback) {
        mClientAPI.getAssetSurveyDetail(requestId, assetId, Callbacks.bean(callback));
    }

    // social surveys

    /**
     * The social surveys of a member's credit request.
     */
    public void getMemberSurveyList(String memberId, String requestId, IHttpListCallback<SurveyBean> callback) {
        mClientAPI.getMemberSurveyList(memberId, requestId, Callbacks.list(callback));
    }

    public void submitMemberSocialSurvey(String requestId, String memberId, SurveyBean bean, IHttpEmptyCallback callback) {
        mClientAPI.submitMemberSocialSurvey(requestId, memberId, bean, Callbacks.empty(callback));
    }

    // guarantors

    /**
     * A member's guarantee relatives.
     */
    public void getGuaranteeList(String memberId, IHttpListGuaranteeV2Callback callback) {
        mClientAPI.getGuaranteeListV2(memberId, Callbacks.list(callback));
    }

    /**
     * Sets the guarantee relatives of a credit request to these uids.
     */
    public void updateGuaranteeRelativeList(String requestId, List<String> relativeIds, IHttpEmptyCallback callback) {
        mClientAPI.updateGuaranteeRelativeList(requestId, relativeIds, Callbacks.empty(callback));
    }

    // asset surveys and evaluation

    /**
     * The social surveys of one asset.
     */
    public void getAssetSurveyList(String assetId, IHttpListCallback<com.selvovik.co.bean.IAssetSocialSurvey> callback) {
        mClientAPI.getAssetSurveyList(assetId, Callbacks.list(callback));
    }

    /**
     * Adds a social survey to an asset (blank uid) or edits the survey with that uid.
     */
    public void updateAssetSurvey(String assetId, String name, String type, String evaluation, String remark,
                                  String uid, IHttpEmptyCallback callback) {
        mClientAPI.updateAssetSurvey(assetId, name, type, evaluation, remark, uid, Callbacks.empty(callback));
    }

    public void deleteAssetSurvey(String uid, IHttpEmptyCallback callback) {
        mClientAPI.deleteAssetSurvey(uid, Callbacks.empty(callback));
    }

    /**
     * The past evaluations of an asset, newest first.
     */
    public void getAssetsEvaluateHistoryList(String assetId, String requestId,
                                             IHttpListCallback<com.selvovik.co.bean.AssetsEvaluateHistory> callback) {
        mClientAPI.getAssetsEvaluateHistoryList(assetId, requestId, Callbacks.list(callback));
    }

    /**
     * Evaluates an asset for a credit request: its prices and a remark.
     */
    public void subAssetsEvaluate(String assetId, String requestId, String valuation, String forceSalePrice,
                                  String marketPrice, String remark, String ownerPrice, String onlineSalePrice,
                                  String maxAllowPawn, IHttpEmptyCallback callback) {
        mClientAPI.subAssetsEvaluate(assetId, requestId, valuation, forceSalePrice, marketPrice, remark, ownerPrice,
                onlineSalePrice, maxAllowPawn, Callbacks.empty(callback));
    }

    // search and client hub

    /**
     * Finds a client by account (type 1) or by phone with its country code (type 2): the uid, or
     * "" / "null" when none matches.
     */
    public void searchMember(int type, String account, String phoneCode, String phone, IHttpBeanCallback<String> callback) {
        mClientAPI.searchMember(type, account, phoneCode, phone, Callbacks.bean(callback));
    }

    /**
     * A client's base info and counts, then the client's active contracts.
     */
    public void getClientInfo(String memberId, IHttpBeanCallback<ClientBaseInfoBean> callback,
                              final IHttpListCallback<com.selvovik.co.bean.ContactBean> contracts) {
        mClientAPI.getClientInfo(memberId, Callbacks.bean(callback), new com.selvovik.co.http.listener.commonlistener.OnHttpListListener<com.selvovik.co.bean.ContactBean>() {
            @Override
            public void onSuccess(List<com.selvovik.co.bean.ContactBean> list) {
                contracts.onSuccess(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                contracts.onFailed(code, msg);
            }
        });
    }

    // activation, custom fields, interest

    public void getActivateData(String memberId, IHttpBeanCallback<com.selvovik.co.bean.ActivateBean> callback) {
        mClientAPI.getActivateData(memberId, Callbacks.bean(callback));
    }

    /**
     * A member's custom code fields, as the JSON text CustomCodeEditActivity takes.
     */
    public void getCustomCodeInfo(String memberId, IHttpBeanCallback<String> callback) {
        mClientAPI.getCustomCodeInfo(memberId, Callbacks.bean(callback));
    }

    public void submitCustomCodeEdit(String memberId, String memberCodeInfo, IHttpEmptyCallback callback) {
        mClientAPI.submitCustomCodeEdit(memberId, memberCodeInfo, Callbacks.empty(callback));
    }

    public void getContractListData(String memberId,
                                    IHttpListCallback<com.selvovik.co.bean.custom.ICustomContractListItem> callback) {
        mClientAPI.getContractListData(memberId, Callbacks.list(callback));
    }

    public void getContractDataDetail(String requestId, IHttpBeanCallback<String> callback) {
        mClientAPI.getContractDataDetail(requestId, Callbacks.bean(callback));
    }

    public void submitCustomContractEdit(String requestId, String contractInfo, IHttpEmptyCallback callback) {
        mClientAPI.submitCustomContractEdit(requestId, contractInfo, Callbacks.empty(callback));
    }

    /**
     * A credit request's interest and fee charges, with the fee types they may be of.
     */
    public void getInterestFeeList(String requestId, IHttpBeanCallback<com.selvovik.co.bean.InterestFeeMixtureBean> callback) {
        mClientAPI.getInterestFeeList(requestId, Callbacks.bean(callback));
    }

    public void addInterestFee(String requestId, String ifcId, String currency, String amount, String remark,
                               IHttpEmptyCallback callback) {
        mClientAPI.addInterestFee(requestId, ifcId, currency, amount, remark, "", Callbacks.empty(callback));
    }

    // fingerprints

    /**
     * The fingerprints collected for a member (null when none), and those of a relative.
     */
    public void getCollectFingerprintList(String memberId, IHttpBeanCallback<com.selvovik.co.bean.FingerprintBean> callback) {
        mClientAPI.getCollectFingerprintList(memberId, Callbacks.bean(callback));
    }

    public void getGuaranteeCollectFingerprintList(String relativeId, IHttpBeanCallback<com.selvovik.co.bean.FingerprintBean> callback) {
        mClientAPI.getGuaranteeCollectFingerprintList(relativeId, Callbacks.bean(callback));
    }

    /**
     * Submits a member's (a relative's) fingerprint pictures, imageList a JSON array of them.
     */
    public void submitFingerprintData(String memberId, String imageList, IHttpEmptyCallback callback) {
        mClientAPI.submitFingerprintData(memberId, imageList, Callbacks.empty(callback));
    }

    public void submitGuaranteeFingerprintData(String relativeId, String imageList, IHttpEmptyCallback callback) {
        mClientAPI.submitGuaranteeFingerprintData(relativeId, imageList, Callbacks.empty(callback));
    }

    // MOU list, detail and contracts

    public void getMouIndexData(IHttpBeanCallback<com.selvovik.co.bean.mou.MouIndexDataWrapper> callback) {
        mClientAPI.getMouIndexData(Callbacks.bean(callback));
    }

    public void getMouList(String branchId, String userId, String contractDateState, String mouState, String searchText,
                           int pageSize, int pageNumber, IHttpBeanCallback<com.selvovik.co.bean.mou.MouListWrapper> callback) {
        mClientAPI.getMouList(branchId, userId, contractDateState, mouState, searchText, pageSize, pageNumber,
                Callbacks.bean(callback));
    }

    public void getMouListTotal(String branchId, String userId, String contractDateState, String mouState, String searchText,
                                IHttpBeanCallback<com.selvovik.co.bean.mou.MouListTotalBean> callback) {
        mClientAPI.getMouListTotal(branchId, userId, contractDateState, mouState, searchText, Callbacks.bean(callback));
    }

    public void getMouDetail(String mouContractId, IHttpBeanCallback<com.selvovik.co.bean.mou.MouDetailWrapper> callback) {
        mClientAPI.getMouDetail(mouContractId, Callbacks.bean(callback));
    }

    public void getMouContractEditData(String mouId, String mouContractId,
                                       IHttpBeanCallback<com.selvovik.co.bean.mou.MouContractEditWrapper> callback) {
        mClientAPI.getMouContractEditData(mouId, mouContractId, Callbacks.bean(callback));
    }

    public void submitMouContractInfo(String mouId, String mouContractId, String type, String branchId, String userId,
                                      String state, String startDate, String endDate, String term, String limitAmount,
                                      String interestRate, String loanTerm, String totalInitVehicle, String totalInitStaff,
                                      String mouTitle, String customCodeInfo, IHttpBeanCallback<Object> callback) {
        mClientAPI.submitMouContractInfo(mouId, mouContractId, type, branchId, userId, state, startDate, endDate, term,
                limitAmount, interestRate, loanTerm, totalInitVehicle, totalInitStaff, mouTitle, customCodeInfo,
                Callbacks.bean(callback));
    }

    public void getMouContractList(String mouId, String contractDateState, int pageNumber, int pageSize,
                                   IHttpBeanCallback<com.selvovik.co.bean.mou.MouContractListWrapper> callback) {
        mClientAPI.getMouContractList(mouId, contractDateState, pageNumber, pageSize, Callbacks.bean(callback));
    }

    /**
     * The attachment form's data as the server's raw DATA text (null when there is none).
     */
    public void getMouAttachmentEditData(String attachmentId, String refTable, String refTableId,
                                         IHttpBeanCallback<Object> callback) {
        mClientAPI.getMouAttachmentEditData(attachmentId, refTable, refTableId, Callbacks.bean(callback));
    }

    public void submitMouAttachment(String mouContractId, String attachmentId, String refTable, String refTableId,
                                    String titleId, String remark, String imageList, String attachmentList,
                                    IHttpEmptyCallback callback) {
        mClientAPI.submitMouAttachment(mouContractId, attachmentId, refTable, refTableId, titleId, remark, imageList,
                attachmentList, Callbacks.empty(callback));
    }

    public void deleteMouAttachment(String attachmentId, IHttpEmptyCallback callback) {
        mClientAPI.deleteMouAttachment(attachmentId, Callbacks.empty(callback));
    }

    public void getMouFeeList(String mouContractId, IHttpListCallback<com.selvovik.co.bean.mou.MouFeeBean> callback) {
        mClientAPI.getMouFeeList(mouContractId, Callbacks.list(callback));
    }

    public void getMouBusinessList(String mouContractId,
                                   IHttpListCallback<com.selvovik.co.bean.mou.MouBusinessBean> callback) {
        mClientAPI.getMouBusinessList(mouContractId, Callbacks.list(callback));
    }

    public void getMouLocationList(String mouContractId, int pageNumber, int pageSize, int isActive,
                                   IHttpBeanCallback<com.selvovik.co.bean.mou.MouLocationListWrapper> callback) {
        mClientAPI.getMouLocationList(mouContractId, pageNumber, pageSize, isActive, Callbacks.bean(callback));
    }

    // MOU edit screens

    /** The MOU's logo, for its edit screen. */
    public void getMouMainEditData(String mouId, IHttpBeanCallback<com.selvovik.co.bean.mou.MouMainEditWrapper> callback) {
        mClientAPI.getMouMainEditData(mouId, Callbacks.bean(callback));
    }

    public void submitMouMainInfo(String mouId, String mouLogo, IHttpBeanCallback<Object> callback) {
        mClientAPI.submitMouMainInfo(mouId, mouLogo, Callbacks.bean(callback));
    }

    /** A member link's choices and values (the last link's when adding). */
    public void getMouMemberEditData(String mouContractId, String mouMemberId,
                                     IHttpBeanCallback<com.selvovik.co.bean.mou.MouMemberEditWrapper> callback) {
        mClientAPI.getMouMemberEditData(mouContractId, mouMemberId, Callbacks.bean(callback));
    }

    public void submitMouMember(String mouContractId, String mouMemberId, String memberId, String type,
                                String relationNameCode, String sort, IHttpEmptyCallback callback) {
        mClientAPI.submitMouMember(mouContractId, mouMemberId, memberId, type, relationNameCode, sort, Callbacks.empty(callback));
    }

    /** One page of the members whose name, phone or id holds the text. */
    public void searchMemberPage(String searchText, int pageNumber, int pageSize,
                                 IHttpBeanCallback<com.selvovik.co.bean.mou.SearchMemberWrapper> callback) {
        mClientAPI.searchMemberPage(searchText, pageNumber, pageSize, Callbacks.bean(callback));
    }

    public void getMouBusinessEditData(String mouContractId, String businessId,
                                       IHttpBeanCallback<com.selvovik.co.bean.mou.MouBusinessEditWrapper> callback) {
        mClientAPI.getMouBusinessEditData(mouContractId, businessId, Callbacks.bean(callback));
    }

    public void submitMouBusiness(String mouContractId, String businessId, String businessName, String terms,
                                  String income, String expense, IHttpEmptyCallback callback) {
        mClientAPI.submitMouBusiness(mouContractId, businessId, businessName, terms, income, expense, Callbacks.empty(callback));
    }

    public void getMouFeeEditData(String mouContractId, String feeId,
                                  IHttpBeanCallback<com.selvovik.co.bean.mou.MouFeeEditWrapper> callback) {
        mClientAPI.getMouFeeEditData(mouContractId, feeId, Callbacks.bean(callback));
    }

    public void submitMouFeeAdd(String mouContractId, String ifcId, String currency, String amount,
                                String amountType, String remark, IHttpEmptyCallback callback) {
        mClientAPI.submitMouFeeAdd(mouContractId, ifcId, currency, amount, amountType, remark, Callbacks.empty(callback));
    }

    public void submitMouFeeEdit(String feeId, String ifcId, String currency, String amount,
                                 String amountType, String remark, IHttpEmptyCallback callback) {
        mClientAPI.submitMouFeeEdit(feeId, ifcId, currency, amount, amountType, remark, Callbacks.empty(callback));
    }

    public void getMouLocationEditData(String mouContractId, String mouLocationId,
                                       IHttpBeanCallback<com.selvovik.co.bean.mou.MouLocationEditWrapper> callback) {
        mClientAPI.getMouLocationEditData(mouContractId, mouLocationId, Callbacks.bean(callback));
    }

    public void submitMouLocation(String mouContractId, String mouLocationId, String locationTypeId, String state,
                                  String companyName, String phoneCountry, String phoneNumber, String companyOwnership,
                                  String totalVehicle, String totalStaff, String size, String rentalStartDate,
                                  String rentalEndDate, String noticeRental, String remark, IHttpEmptyCallback callback) {
        mClientAPI.submitMouLocation(mouContractId, mouLocationId, locationTypeId, state, companyName, phoneCountry,
                phoneNumber, companyOwnership, totalVehicle, totalStaff, size, rentalStartDate, rentalEndDate,
                noticeRental, remark, Callbacks.empty(callback));
    }

    public void getMouLocationAddressEditData(String mouLocationId, String locationAddressId,
                                              IHttpBeanCallback<com.selvovik.co.bean.mou.MouLocationAddressEditWrapper> callback) {
        mClientAPI.getMouLocationAddressEditData(mouLocationId, locationAddressId, Callbacks.bean(callback));
    }

    public void submitMouLocationAddress(String mouLocationId, String id1, String id2, String id3, String id4,
                                         String street, String houseNumber, String addressGroup, String coordX,
                                         String coordY, String addressDetail, String locationLibId,
                                         IHttpEmptyCallback callback) {
        mClientAPI.submitMouLocationAddress(mouLocationId, id1, id2, id3, id4, street, houseNumber, addressGroup,
                coordX, coordY, addressDetail, locationLibId, Callbacks.empty(callback));
    }
}
