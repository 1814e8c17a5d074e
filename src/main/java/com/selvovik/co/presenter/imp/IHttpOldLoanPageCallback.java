package com.selvovik.co.presenter.imp;

import com.selvovik.co.http.listener.OnHttpOldLoanPageListener;

/**
 * A presenter's report of one page of a member's old loans: the loading state, then the outcome.
 */
public interface IHttpOldLoanPageCallback extends OnHttpOldLoanPageListener {
    void onShowing();

    void onHideing();
}
