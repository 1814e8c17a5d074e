package com.selvovik.co.presenter;

import com.selvovik.co.bean.task.AdvanceTrackingAttachmentWrapperBean;
import com.selvovik.co.bean.task.AdvanceTrackingDetailBean;
import com.selvovik.co.bean.task.AdvanceTrackingIndexBean;
import com.selvovik.co.bean.task.AdvanceTrackingListWrapper;
import com.selvovik.co.bean.common.SubmitBatchDataBean;
import com.selvovik.co.bean.task.AuditPostCheckAddPageBean;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckDetailBean;
import com.selvovik.co.bean.task.AuditPostCheckHistoryWrapper;
import com.selvovik.co.bean.task.AuditPostCheckIndexBean;
import com.selvovik.co.bean.task.AuditPostCheckListWrapper;
import com.selvovik.co.bean.task.AuditPostCheckLogDetailBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.bean.UploadFileBean;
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
import com.selvovik.co.bean.portfolio.CategoryListItem;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.InstitutionListItem;
import com.selvovik.co.bean.portfolio.PortfolioContact;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.WriteOffLogHistoryWrapper;
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The officer's tasks for the screens, over TaskAPI.
 */
public class TaskPresenter {

    private final TaskAPI mTaskAPI = new TaskAPI();

    // locations

    /**
     * A member's locations (residence, business, assets...) for a request.
     */
    public void getLocationDetailList(String memberId, String requestId, IHttpListCallback<LocationDetailBean> callback) {
        mTaskAPI.getLocationDetailList(memberId, requestId, Callbacks.list(callback));
    }

    // portfolio

    /**
     * The officer's portfolio clients with credit bureau alerts, latest alert first.
     */
    public void getPortfolioClientInfoList(IHttpListCallback<IPortfolioClient> callback) {
        mTaskAPI.getPortfolioClientInfoList(Callbacks.list(callback));
    }

    /**
     * The portfolio clients whose login code or name holds the keyword, with alerts between the
     * dates ("" leaves a bound open).
     */
    public void searchPortfolioClientInfoList(String keyword, String startDate, String endDate, IHttpListCallback<IPortfolioClient> callback) {
        mTaskAPI.searchPortfolioClientInfoList(keyword, startDate, endDate, Callbacks.list(callback));
    }

    /**
     * One alert's visit info and the client's contracts.
     */
    public void getContractList(String alertId, String alertDataId, IHttpBeanCallback<PortfolioContact> callback) {
        mTaskAPI.getContractList(alertId, alertDataId, Callbacks.bean(callback));
    }

    public void getVisitRecordDetail(String visitId, IHttpBeanCallback<VisitDetail> callback) {
        mTaskAPI.getVisitRecordDetail(visitId, Callbacks.bean(callback));
    }

    public void getInstitutionList(IHttpListCallback<InstitutionListItem> callback) {
        mTaskAPI.getInstitutionList(Callbacks.list(callback));
    }

    public void getCategoryList(IHttpListCallback<CategoryListItem> callback) {
        mTaskAPI.getCategoryList(Callbacks.list(callback));
    }

    /**
     * Adds an alert's visit result.
     */
    public void addVisitDataChanged(String alertId, String alertDataId, String institutionId, String clientReason, String remark,
                                    String resultState, String visitDate, String visitImages, String categoryIds, IHttpEmptyCallback callback) {
        mTaskAPI.addVisitDataChanged(alertId, alertDataId, institutionId, clientReason, remark, resultState, visitDate,
                visitImages, categoryIds, Callbacks.empty(callback));
    }

    /**
     * Changes the visit result visitId.
     */
    public void postVisitDataChanged(String visitId, String alertId, String alertDataId, String institutionId, String clientReason,
                                     String remark, String resultState, String visitDate, String visitImages, String categoryIds,
                                     IHttpEmptyCallback callback) {
        mTaskAPI.postVisitDataChanged(visitId, alertId, alertDataId, institutionId, clientReason, remark, resultState, visitDate,
                visitImages, categoryIds, Callbacks.empty(callback));
    }

    // write-off

    /**
     * The write-off lists' tabs, the list calls' type: contracts being checked, those done, and
     * those whose member promised to pay.
     */
    public static final String WRITE_OFF_TYPE_CHECKING = "1";
    public static final String WRITE_OFF_TYPE_DONE = "2";
    public static final String WRITE_OFF_TYPE_PROMISE = "3";

    /**
     * One page of a write-off tab (type one of WRITE_OFF_TYPE_...), narrowed by the officer (uid),
     * branch, client's name, phone, CID and contract number ("" for any).
     */
    public void getWriteOffList(String type, int page, int pageSize, String coId, String clientName, String phone,
                                String contractNo, String branch, String cid, IHttpBeanCallback<WriteOffListWrapper> callback) {
        mTaskAPI.getWriteOffList(coId, "", "", type, String.valueOf(page), String.valueOf(pageSize), clientName, phone,
                cid, contractNo, branch, Callbacks.bean(callback));
    }

    /**
     * One page of the write-off promises, also narrowed by the promised date (from, to; "" for any).
     */
    public void getWriteOffPromiseList(int page, int pageSize, String coId, String fromDate, String endDate, String clientName,
                                       String phone, String contractNo, String branch, String cid,
                                       IHttpBeanCallback<WriteOffListWrapper> callback) {
        mTaskAPI.getWriteOffList(coId, fromDate, endDate, WRITE_OFF_TYPE_PROMISE, String.valueOf(page), String.valueOf(pageSize),
                clientName, phone, cid, contractNo, branch, Callbacks.bean(callback));
    }

    public void getOldWriteOffList(String type, int page, int pageSize, String coId, String clientName, String phone,
                                   String contractNo, String branch, String cid, IHttpBeanCallback<WriteOffListWrapper> callback) {
        mTaskAPI.getOldWriteOffList(type, String.valueOf(page), String.valueOf(pageSize), coId, "", "", clientName, phone,
                cid, contractNo, branch, Callbacks.bean(callback));
    }

    public void getOldWriteOffPromiseList(int page, int pageSize, String coId, String fromDate, String endDate, String clientName,
                                          String phone, String contractNo, String branch, String cid,
                                          IHttpBeanCallback<WriteOffListWrapper> callback) {
        mTaskAPI.getOldWriteOffList(WRITE_OFF_TYPE_PROMISE, String.valueOf(page), String.valueOf(pageSize), coId, fromDate, endDate,
                clientName, phone, cid, contractNo, branch, Callbacks.bean(callback));
    }

    public void getWriteOffDetail(String contractId, IHttpBeanCallback<WriteOffDetailBean> callback) {
        mTaskAPI.getWriteOffDetail(contractId, Callbacks.bean(callback));
    }

    public void getOldWriteOffDetail(String contractId, IHttpBeanCallback<WriteOffDetailBean> callback) {
        mTaskAPI.getOldWriteOffDetail(contractId, Callbacks.bean(callback));
    }

    /**
     * Submits a write-off's detail info: its status, remark, pictures and attachment files.
     */
    public void submitWriteOffDetailInfo(String contractId, String stateId, String remark, List<ImageListBean> images,
                                         List<UploadFileBean> files, IHttpEmptyCallback callback) {
        mTaskAPI.submitWriteOffDetailInfo(contractId, stateId, remark, images, files, Callbacks.empty(callback));
    }

    public void submitOldWriteOffDetailInfo(String contractId, String stateId, String remark, List<ImageListBean> images,
                                            List<UploadFileBean> files, IHttpEmptyCallback callback) {
        mTaskAPI.submitOldWriteOffDetailInfo(contractId, stateId, remark, images, files, Callbacks.empty(callback));
    }

    /**
     * Adds a trace log to a write-off (promise "1" or "0"; x the longitude, y the latitude).
     */
    public void addWriteOffLog(String contractId, String reason, String promise, String amount, String date, String remark,
                               String x, String y, List<ImageListBean> images, String possibility, IHttpEmptyCallback callback) {
        mTaskAPI.addWriteOffLog(contractId, reason, promise, amount, date, remark, x, y, images, possibility, Callbacks.empty(callback));
    }

    public void addOldWriteOffLog(String contractId, String reason, String promise, String amount, String date, String remark,
                                  String x, String y, List<ImageListBean> images, String possibility, IHttpEmptyCallback callback) {
        mTaskAPI.addOldWriteOffLog(contractId, reason, promise, amount, date, remark, x, y, images, possibility, Callbacks.empty(callback));
    }

    public void getWriteOffLogHistory(String contractId, int page, int pageSize, IHttpBeanCallback<WriteOffLogHistoryWrapper> callback) {
        mTaskAPI.getWriteOffLogHistory(contractId, page, pageSize, Callbacks.bean(callback));
    }

    public void getOldWriteOffLogHistory(String contractId, int page, int pageSize, IHttpBeanCallback<WriteOffLogHistoryWrapper> callback) {
        mTaskAPI.getOldWriteOffLogHistory(contractId, page, pageSize, Callbacks.bean(callback));
    }

    public void getWriteOffLogDetail(String logId, IHttpBeanCallback<WriteOffLogDetailBean> callback) {
        mTaskAPI.getWriteOffLogDetail(logId, Callbacks.bean(callback));
    }

    public void getOldWriteOffLogDetail(String logId, IHttpBeanCallback<WriteOffLogDetailBean> callback) {
        mTaskAPI.getOldWriteOffLogDetail(logId, Callbacks.bean(callback));
    }

    // falling due

    /**
     * One page of the falling-due schemes of a tab (isAssign: "pending", "done" or "promise"),
     * narrowed by the filters given ("" leaves a filter out).
     */
    public void getFallingDueList(String isAssign, String preLogDue, String overdueType, String overdueDay,
                                  String overdueStartDate, String overdueEndDate, String scorePer, String startScore,
                                  String endScore, String lastPaidBehavior, String settleType, String branchId,
                                  String clientName, String coId, String phone, String clientCid,
                                  String contractNo, String searchText, String logAndPayState, int page, int pageSize,
                                  IHttpBeanCallback<FallingDueListWrapper> callback) {
        mTaskAPI.getFallingDueList(isAssign, preLogDue, overdueType, overdueDay, overdueStartDate, overdueEndDate,
                scorePer, startScore, endScore, lastPaidBehavior, settleType, branchId, clientName, coId,
                phone, clientCid, contractNo, searchText, logAndPayState, String.valueOf(page),
                String.valueOf(pageSize), Callbacks.bean(callback));
    }

    public void getFallingDueDetail(String schemeId, IHttpBeanCallback<FallingDueBean> callback) {
        mTaskAPI.getFallingDueDetail(schemeId, Callbacks.bean(callback));
    }

    /**
     * The officers whose code or name holds the text ("" for all), who may join a log.
     */
    public void getFallingDueOfficerList(String searchText, IHttpListCallback<OfficerBean> callback) {
        mTaskAPI.getFallingDueOfficerList(searchText, Callbacks.list(callback));
    }

    /**
     * A log of the scheme with what the add-log form offers; an empty logId gives only the form's
     * choices.
     */
    public void getFallingDueLogDetail(String logId, String memberId, String schemeId, IHttpBeanCallback<FallingDueLogBean> callback) {
        mTaskAPI.getFallingDueLogDetail(logId, memberId, schemeId, Callbacks.bean(callback));
    }

    public void submitFallingDueLog(String type, String schemeId, String logId, String relationId, String relationType,
                                    String relationName, String phone, String lateReason, String customerPromise,
                                    String promiseAmount, String promiseDate, String remark, double coordX, double coordY,
                                    String possibility, String statusId, String resultId, String customCodeInfo,
                                    List<ImageListBean> imageList, List<UploadFileBean> attachments, List<String> joinUserIds,
                                    IHttpEmptyCallback callback) {
        mTaskAPI.submitFallingDueLog(type, schemeId, logId, relationId, relationType, relationName, phone, lateReason,
                customerPromise, promiseAmount, promiseDate, remark, coordX, coordY, possibility, statusId, resultId,
                customCodeInfo, imageList, attachments, joinUserIds, Callbacks.empty(callback));
    }

    /**
     * One page of the scheme's logs, newest first; the "promise" type gives only the logs with a
     * promise to pay.
     */
    public void getFallingDueLogHistoryList(String schemeId, String type, int page, int pageSize,
                                            IHttpBeanCallback<FallingDueLogHistoryWrapper> callback) {
        mTaskAPI.getFallingDueLogHistoryList(schemeId, type, String.valueOf(page), String.valueOf(pageSize), Callbacks.bean(callback));
    }

    // vehicle tracking

    /**
     * A page of the officer's vehicle-tracking contracts, by the list's filters (see
     * TaskAPI.getVehicleTrackingList); empty filters take every contract.
     */
    public void getVehicleTrackingList(String isTask, String isPlanTask, String queryType, String queryField,
                                       String garageName, String searchGarageId, String searchVisitResult,
                                       String searchVehicleResult, String logType, String assetType,
                                       String searchBranch, String clientCid, String contractNo,
                                       String clientName, String phone, String searchCoName,
                                       String searchAssetSn, String searchAssetName, String searchFrameNo,
                                       int page, int size, IHttpBeanCallback<VehicleTrackingListWrapper> callback) {
        mTaskAPI.getVehicleTrackingList(isTask, isPlanTask, queryType, queryField, garageName, searchGarageId,
                searchVisitResult, searchVehicleResult, logType, assetType, searchBranch, clientCid,
                contractNo, clientName, phone, searchCoName, searchAssetSn, searchAssetName,
                searchFrameNo, String.valueOf(page), String.valueOf(size), Callbacks.bean(callback));
    }

    /**
     * One contract of the list with its asset.
     */
    public void getVehicleTrackingDetail(String assetId, String contractId, IHttpBeanCallback<VehicleTrackingBean> callback) {
        mTaskAPI.getVehicleTrackingDetail(assetId, contractId, Callbacks.bean(callback));
    }

    /**
     * What the add-log form of an asset and contract shows and offers.
     */
    public void getVehicleTrackingAddLogConfig(String assetId, String contractId, IHttpBeanCallback<VehicleTrackingConfigBean> callback) {
        mTaskAPI.getVehicleTrackingAddLogConfig(assetId, contractId, Callbacks.bean(callback));
    }

    /**
     * Adds a vehicle-tracking log (see TaskAPI.submitVehicleTrackingLog).
     */
    public void submitVehicleTrackingLog(String uid, String memberId, String contractId, String assetId, String businessId,
                                         String mileage, String vehicleResult, String nextVisitDate, double coordX,
                                         double coordY, String address, String takeInDate, String takeOutDate,
                                         String totalVehicle, String customCodeInfo, List<ImageListBean> imageList,
                                         List<String> joinUserIds, IHttpEmptyCallback callback) {
        mTaskAPI.submitVehicleTrackingLog(uid, memberId, contractId, assetId, businessId, mileage, vehicleResult,
                nextVisitDate, coordX, coordY, address, takeInDate, takeOutDate, totalVehicle, customCodeInfo,
                imageList, joinUserIds, Callbacks.empty(callback));
    }

    /**
     * A page of the logs of an asset and contract, newest first; isPlan "1" takes the planned
     * visits' only.
     */
    public void getVehicleTrackingLogHistoryList(String contractId, String assetId, String isPlan, int page, int size,
                                                 IHttpBeanCallback<VehicleTrackingLogHistoryWrapper> callback) {
        mTaskAPI.getVehicleTrackingLogHistoryList(contractId, assetId, isPlan, String.valueOf(page), String.valueOf(size),
                Callbacks.bean(callback));
    }

    public void getVehicleTrackingLogDetail(String logId, IHttpBeanCallback<VehicleTrackingLogDetailBean> callback) {
        mTaskAPI.getVehicleTrackingLogDetail(logId, Callbacks.bean(callback));
    }

    // advance tracking

    /**
     * The branches and officers that the advance tracking report filters on.
     */
    public void getAdvanceTrackingIndex(IHttpBeanCallback<AdvanceTrackingIndexBean> callback) {
        mTaskAPI.getAdvanceTrackingIndex(Callbacks.bean(callback));
    }

    /**
     * One page of the advance tracking report; several branches, officers, loan types and states
     * go as comma lists, an empty filter takes all.
     */
    public void getAdvanceTrackingList(String branchId, String userId, String currency, String dateStart, String dateEnd,
                                       String loanCycleType, String quickState, String processState, String orderByType,
                                       String searchText, int pageSize, int pageNumber,
                                       IHttpBeanCallback<AdvanceTrackingListWrapper> callback) {
        mTaskAPI.getAdvanceTrackingList(branchId, userId, currency, dateStart, dateEnd, loanCycleType, quickState,
                processState, orderByType, searchText, pageSize, pageNumber, Callbacks.bean(callback));
    }

    /**
     * One loan request of the advance tracking report.
     */
    public void getAdvanceTrackingDetail(String requestId, IHttpBeanCallback<AdvanceTrackingDetailBean> callback) {
        mTaskAPI.getAdvanceTrackingDetail(requestId, Callbacks.bean(callback));
    }

    /**
     * The files of one loan request of the advance tracking report.
     */
    public void getAdvanceTrackingAttachmentList(String requestId, IHttpBeanCallback<AdvanceTrackingAttachmentWrapperBean> callback) {
        mTaskAPI.getAdvanceTrackingAttachmentList(requestId, Callbacks.bean(callback));
    }

    // audit tracking

    /**
     * The spot-check list's filter choices: branches, officers, plan, results, asset types.
     */
    public void getAuditSpotCheckLogIndex(IHttpBeanCallback<AuditPostCheckIndexBean> callback) {
        mTaskAPI.getAuditSpotCheckLogIndex(Callbacks.bean(callback));
    }

    /**
     * A page of the spot-check list by its filters (see TaskAPI.getAuditSpotCheckLogList).
     */
    public void getAuditSpotCheckLogList(String assetType, int isPlan, int isTodo, int isSelf, List<String> branchIds,
                                         String searchType, String searchText, String visitResult, String vehicleResult,
                                         List<String> coIds, int page, int size,
                                         IHttpBeanCallback<AuditPostCheckListWrapper> callback) {
        mTaskAPI.getAuditSpotCheckLogList(assetType, isPlan, isTodo, isSelf, branchIds, searchType, searchText,
                visitResult, vehicleResult, coIds, page, size, Callbacks.bean(callback));
    }

    public void getAuditSpotCheckLogDetail(String assetId, String contractId,
                                           IHttpBeanCallback<AuditPostCheckDetailBean> callback) {
        mTaskAPI.getAuditSpotCheckLogDetail(assetId, contractId, Callbacks.bean(callback));
    }

    /**
     * What the add-log form of the chosen contracts shows and offers.
     */
    public void getAuditSpotCheckLogAddPageDataByList(List<AuditPostCheckBean> items,
                                                      IHttpBeanCallback<AuditPostCheckAddPageBean> callback) {
        mTaskAPI.getAuditSpotCheckLogAddPageDataByList(items, Callbacks.bean(callback));
    }

    /**
     * Adds one spot-check log to each chosen contract (see TaskAPI.submitAuditSpotCheckLog).
     */
    public void submitAuditSpotCheckLog(String uid, List<AuditPostCheckBean> items,
                                        String businessId, String vehicleResult, String nextVisitDate, String takeInDate,
                                        String takeOutDate, double coordX, double coordY, String address,
                                        String customCodeInfo, List<ImageListBean> images, List<String> joinUserIds,
                                        IHttpBeanCallback<SubmitBatchDataBean> callback) {
        mTaskAPI.submitAuditSpotCheckLog(uid, items, businessId, vehicleResult, nextVisitDate, takeInDate, takeOutDate,
                coordX, coordY, address, customCodeInfo, images, joinUserIds, Callbacks.bean(callback));
    }

    /**
     * A page of the spot-check logs of a contract and asset, newest first.
     */
    public void getAuditTrackingHistoryLogList(String contractId, String assetId, int page, int size,
                                               IHttpBeanCallback<AuditPostCheckHistoryWrapper> callback) {
        mTaskAPI.getAuditTrackingHistoryLogList(contractId, assetId, String.valueOf(page), String.valueOf(size),
                Callbacks.bean(callback));
    }

    public void getAuditTrackingHistoryLogDetail(String logId,
                                                 IHttpBeanCallback<AuditPostCheckLogDetailBean> callback) {
        mTaskAPI.getAuditTrackingHistoryLogDetail(logId, Callbacks.bean(callback));
    }

    // task tab and hub

    /**
     * The officer's task counters (overdue, falling due, write-offs, portfolio alerts...).
     */
    public void getCheckApplicationTaskNum(IHttpBeanCallback<Task> callback) {
        mTaskAPI.checkApplicationTaskNumber(Callbacks.bean(callback));
    }

    // request registers

    /**
     * The officer's request registers in one state (0 not submitted, 1 submitted, 2 handled).
     */
    public void getRequestRegisterList(int state, IHttpListCallback<RequestRegisterBean> callback) {
        mTaskAPI.getRequestRegisterList(state, Callbacks.list(callback));
    }

    public void getRequestRegisterDetail(String requestId, IHttpBeanCallback<RequestRegisterBean> callback) {
        mTaskAPI.getRequestRegisterDetail(requestId, Callbacks.bean(callback));
    }

    /**
     * Registers a loan request, without occupations or pictures.
     */
    public void addRequestRegister(String clientName, String countryCode, String phoneNumber, String loanAmount,
                                   String currency, String purpose, String idSn, String addressGroup, String street,
                                   String houseNumber, IHttpEmptyCallback callback) {
        mTaskAPI.subRequestRegister(clientName, countryCode, phoneNumber, loanAmount, currency, purpose, idSn, "",
                new ArrayList<String>(), new ArrayList<String>(), addressGroup, street, houseNumber,
                new ArrayList<ImageListBean>(), Callbacks.empty(callback));
    }

    public void submitRequestRegister(String requestId, IHttpEmptyCallback callback) {
        mTaskAPI.submitNewRequestRegister(requestId, Callbacks.empty(callback));
    }

    public void deleteRequestRegister(String requestId, IHttpEmptyCallback callback) {
        mTaskAPI.deleteRequestRegister(requestId, Callbacks.empty(callback));
    }

    // supporting tasks

    /**
     * The branches, task types and states the supporting task list filters on.
     */
    public void getSupportingTaskSearchItem(IHttpBeanCallback<SupportingTaskSearchItemBean> callback) {
        mTaskAPI.getSupportingTaskSearchItem(Callbacks.bean(callback));
    }

    /**
     * One page of supporting tasks; an empty filter takes all.
     */
    public void getSupportingTaskList(int pageSize, int pageNumber, List<String> mainBranchIds, List<String> branchIds,
                                      List<String> states, List<String> taskTypes, String searchText,
                                      IHttpBeanCallback<SupportingTaskListBean> callback) {
        mTaskAPI.getSupportingTaskList(pageSize, pageNumber, mainBranchIds, branchIds, states, taskTypes, searchText,
                Callbacks.bean(callback));
    }

    /**
     * One supporting task's detail.
     */
    public void getSupportingTaskDetailParams(String supportId, IHttpBeanCallback<SupportingTaskDetailParamsBean> callback) {
        mTaskAPI.getSupportingTaskDetailParams(supportId, Callbacks.bean(callback));
    }
}
