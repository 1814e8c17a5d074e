package com.selvovik.co.http.listener.commonlistener;

import java.util.List;

/**
 * Result of a call that answers a list.
 */
public interface OnHttpListListener<T> {
    void onSuccess(List<T> list);

    void onFailed(int code, String msg);
}
