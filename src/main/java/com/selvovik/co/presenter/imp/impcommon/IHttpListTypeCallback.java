package com.selvovik.co.presenter.imp.impcommon;

import java.util.List;

/**
 * A presenter's report of a call that answers a list with its total: the loading state, then the
 * outcome.
 */
public interface IHttpListTypeCallback<T> {
    void onShowing();

    void onHideing();

    void onSuccess(List<T> list, String total);

    void onFailed(int code, String msg);
}
