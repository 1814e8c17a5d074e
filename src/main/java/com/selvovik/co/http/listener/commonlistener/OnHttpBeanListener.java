package com.selvovik.co.http.listener.commonlistener;

/**
 * Result of a call that answers one bean.
 */
public interface OnHttpBeanListener<T> {
    void onSuccess(T t);

    void onFailed(int code, String msg);
}
