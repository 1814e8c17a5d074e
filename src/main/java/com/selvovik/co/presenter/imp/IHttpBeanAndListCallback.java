package com.selvovik.co.presenter.imp;

import java.util.List;

/**
 * A presenter's report of a call that answers one bean and one list (either may be null): the
 * loading state, then the outcome.
 */
public interface IHttpBeanAndListCallback<T, E> {
    void onShowing();

    void onHideing();

    void onSuccess(T bean, List<E> list);

    void onFailed(int code, String msg);
}
