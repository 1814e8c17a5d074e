package com.selvovik.co.http.listener.commonlistener;

import java.util.List;

/**
 * Result of a call that answers one page of a list; the list is null when the page is empty.
 */
public interface OnHttpListPageListener<T> {
    void onSuccess(int totalPages, int currentPage, List<T> list);

    void onFailed(int code, String msg);
}
