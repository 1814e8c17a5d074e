package com.selvovik.co.presenter;

import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.http.api.AccountAPI;
import com.selvovik.co.http.listener.commonlistener.OnUpLoadFileListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * The officer's own account: its info, balances and the edits of its fields, over AccountAPI.
 */
public class AccountPresenter {

    private final AccountAPI mAccountAPI = new AccountAPI();

    public void getAccountInfo(IHttpBeanCallback<AccountInfo> callback) {
        mAccountAPI.getAccountInfo(Callbacks.bean(callback));
    }

    public void editCoLoginAccount(String account, IHttpEmptyCallback callback) {
        mAccountAPI.editCoLoginAccount(account, Callbacks.empty(callback));
    }

    public void editCoEmail(String email, IHttpEmptyCallback callback) {
        mAccountAPI.editCoEmail(email, Callbacks.empty(callback));
    }

    public void editCoPhone(String countryCode, String phoneNumber, String smsId, String code, IHttpEmptyCallback callback) {
        mAccountAPI.editCoPhone(countryCode, phoneNumber, smsId, code, Callbacks.empty(callback));
    }

    public void editCoPhotos(PhotoInfo info, final IUpLoadFileCallback callback) {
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
                callback.onUploadFailed(code, msg);
            }

            @Override
            public void onLoadProgress(long currentLength, long countLength) {
                callback.onUploadProgress(currentLength, countLength);
            }
        });
    }
}
