package com.selvovik.co.presenter.imp;

import com.selvovik.co.http.listener.OnHttpClientRequestListenerV2;

/**
 * A presenter's report of a credit request's detail and its lists: the loading state, then the
 * outcome.
 */
public interface IHttpClientRequestDetailCallback extends OnHttpClientRequestListenerV2 {
    void onShowing();

    void onHideing();
}
