package com.selvovik.co.presenter.imp.impcommon;

/**
 * A presenter's report of a call that answers no data: the loading state, then the outcome.
 */
public interface IHttpEmptyCallback {
    void onShowing();

    void onHideing();

    void onSuccess();

    void onFailed(int code, String msg);
}
