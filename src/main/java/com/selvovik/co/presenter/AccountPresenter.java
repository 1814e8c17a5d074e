/*
 * Serves the officer's account screens with one method per server call. Each method forwards its
 * arguments to one of three API objects and wraps the screen's callback through Callbacks. The
 * loading state therefore shows when the call is made and is hidden before the result or failure
 * is passed on. editCoPhotos is the one exception: it drives an upload callback itself, showing
 * progress loading first, relaying byte progress as it comes, and hiding the loading before it
 * reports success or failure.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.bean.Teller;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.http.api.AccountAPI;
import com.selvovik.co.http.api.ReceiveContractAPI;
import com.selvovik.co.http.api.TransferAPI;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * The officer's own account: its info, balances and the edits of its fields, over AccountAPI; the
 * cash handed to tellers (TransferAPI) and received from clients (ReceiveContractAPI).
 */
public class AccountPresenter {

    /**
     * Each API object is created with the presenter and is used by all of its calls to that API.
     */
    private final AccountAPI mAccountAPI = new AccountAPI();
    private final TransferAPI mTransferAPI = new TransferAPI();
    private final ReceiveContractAPI mReceiveContractAPI = new ReceiveContractAPI();

    public void getAccountInfo(IHttpBeanCallback<AccountInfo> callback) {
        mAccountAPI.getAccountInfo(Callbacks.bean(callback));
    }

    /**
     * One page of the flow of the officer's cash in a currency; type 0 is every entry, 1 the cash
     * that came in, 2 the cash that went out.
     */
    public void getBalanceFlowDescription(String currency, int pageNum, int pageSize, int type,
                                          IHttpListPageCallback<CashOnHandBalanceFlow> callback) {
        // Callbacks.listPage passes totalPages and currentPage on unchanged, together with the
        // page's rows.
        mAccountAPI.getBalanceFlowDescription(currency, pageNum, pageSize, type, Callbacks.listPage(callback));
    }

    public void getBranchTellerList(IHttpListCallback<Teller> callback) {
        mTransferAPI.getBranchTellerList(Callbacks.list(callback));
    }

    /**
     * Hands cash to a teller; the callback gets the transfer's receipt code.
     */
    public void transferToTeller(String tradingPassword, String tellerId, String amount, String currency, String remark,
                                 IHttpBeanCallback<String> callback) {
        // The amount and currency travel as the strings the screen gives; nothing here parses or
        // checks them.
        mTransferAPI.transferToTeller(tradingPassword, tellerId, amount, currency, remark, Callbacks.bean(callback));
    }

    public void getTransferHistoryList(int pageNum, int pageSize, IHttpListPageCallback<TellerHistory> callback) {
        mTransferAPI.getHistoryList(pageNum, pageSize, Callbacks.listPage(callback));
    }

    public void getReceiveContractList(IHttpListCallback<ReceiveContractItem> callback) {
        mReceiveContractAPI.getContractList(Callbacks.list(callback));
    }

    public void getReceiveHistoryList(int pageNum, int pageSize, IHttpListPageCallback<ReceiveContractHistory> callback) {
        mReceiveContractAPI.getHistoryList(pageNum, pageSize, Callbacks.listPage(callback));
    }

    public void receiveLoanFromClient(String contractId, String tradingPassword, String amount, String currency,
                                      IHttpEmptyCallback callback) {
        // Callbacks.empty gives the screen only success or a code and message, with no receipt as
        // transferToTeller gives.
        mReceiveContractAPI.receiveLoanFromClient(contractId, tradingPassword, amount, currency, Callbacks.empty(callback));
    }

    public void editCoLoginAccount(String account, IHttpEmptyCallback callback) {
        mAccountAPI.editCoLoginAccount(account, Callbacks.empty(callback));
    }

    public void editCoEmail(String email, IHttpEmptyCallback callback) {
        mAccountAPI.editCoEmail(email, Callbacks.empty(callback));
    }

    public void editCoPhone(String countryCode, String phoneNumber, String smsId, String code, IHttpEmptyCallback callback) {
        // smsId and code go in the same call as the new country code and number.
        mAccountAPI.editCoPhone(countryCode, phoneNumber, smsId, code, Callbacks.empty(callback));
    }

    public void editCoPhotos(PhotoInfo info, final IUpLoadFileCallback callback) {
        // Progress loading is shown before the upload starts. Success and failure both hide it
        // before reporting, while progress updates leave it shown.
        callback.onShowProgressLoading();
        mAccountAPI.editCoPhotos(info, new OnUpLoadFileListener() {
            @Override
            public void onLoadSuccess() {
                callback.onHideProgressLoading();
                callback.onLoadSuccess();
            }

            @Override
            public void onLoadFailed(int code, String msg) {
                callback.onHideProgressLoading();
                // The screen gets the failure as onUploadFailed, with the listener's code and
                // message unchanged.
                callback.onUploadFailed(code, msg);
            }

            @Override
            public void onLoadProgress(long currentLength, long countLength) {
                // Progress passes through as currentLength of countLength, for example 512000 of
                // 1024000 at half the file; no percentage is computed here.
                callback.onUploadProgress(currentLength, countLength);
            }
        });
    }
}
