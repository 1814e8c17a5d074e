package com.selvovik.co.http.listener;

import java.util.List;

/**
 * Result of a call that answers one bean and one list; either may be null.
 */
public interface OnHttpBeanAndListListener<T, E> {
    void onSuccess(T bean, List<E> list);

    void onFailed(int code, String msg);
}
