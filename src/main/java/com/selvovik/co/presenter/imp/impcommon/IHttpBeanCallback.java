package com.selvovik.co.presenter.imp.impcommon;

/**
 * A presenter's report of a call that answers one bean: the loading state, then the outcome.
 */
public interface IHttpBeanCallback<T> {
    void onShowing();

    void onHideing();

    void onSuccess(T t);

    void onFailed(int code, String msg);
}
