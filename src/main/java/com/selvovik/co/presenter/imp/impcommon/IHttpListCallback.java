package com.selvovik.co.presenter.imp.impcommon;

import java.util.List;

/**
 * A presenter's report of a call that answers a list: the loading state, then the outcome.
 */
public interface IHttpListCallback<T> {
    void onShowing();

    void onHideing();

    void onSuccess(List<T> list);

    void onFailed(int code, String msg);
}
