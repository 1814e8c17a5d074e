package com.selvovik.co.presenter.imp.impcommon;

import java.util.List;

/**
 * A presenter's report of a call that answers one page of a list: the loading state, then the
 * page with the number of pages (the list is null when the page is empty).
 */
public interface IHttpListPageCallback<T> {
    void onShowing();

    void onHideing();

    void onSuccess(int totalPages, int currentPage, List<T> list);

    void onFailed(int code, String msg);
}
