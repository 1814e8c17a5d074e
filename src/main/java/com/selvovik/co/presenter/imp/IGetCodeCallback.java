package com.selvovik.co.presenter.imp;

/**
 * A presenter's report of asking for a verification code: the loading state, then the verify id
 * that the check of the code needs (with the server's phone id), or the failure.
 */
public interface IGetCodeCallback {
    void onShowing();

    void onHideing();

    void onSuccess(String verifyId, String msg);

    void onFailed(int errorCode, String msg);
}
