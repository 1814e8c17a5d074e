package com.selvovik.co.presenter.imp;

import com.selvovik.co.http.listener.OnIncomeBusinessListener;

/**
 * A presenter's report of a business income's research detail: the loading state, then its parts
 * (each may be null), or the failure.
 */
public interface IHttpIncomeBusinessCallback extends OnIncomeBusinessListener {
    void onShowing();

    void onHideing();
}
