package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.http.listener.OnHttpListRelativeListenerV2;

/**
 * A presenter's report of a credit request's setting info (menu flags, remark, the request, the
 * client): the loading state, then the outcome.
 */
public interface IHttpClientRequestCallback extends OnHttpListRelativeListenerV2<ClientRequest> {
    void onShowing();

    void onHideing();
}
