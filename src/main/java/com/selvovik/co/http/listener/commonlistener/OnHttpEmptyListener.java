package com.selvovik.co.http.listener.commonlistener;

/**
 * Result of a call that answers no data.
 */
public interface OnHttpEmptyListener {
    void onSuccess();

    void onFailed(int code, String msg);
}
