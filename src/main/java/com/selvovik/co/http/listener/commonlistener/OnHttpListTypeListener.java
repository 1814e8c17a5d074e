package com.selvovik.co.http.listener.commonlistener;

import java.util.List;

/**
 * Result of a call that answers a list with its total (for example the total income).
 */
public interface OnHttpListTypeListener<T> {
    void onSuccess(List<T> list, String total);

    void onFailed(int code, String msg);
}
