package com.selvovik.co.presenter.imp;

import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.http.listener.OnHttpLoanCategoryListListener;

/**
 * A presenter's report of a member's loan products, slave products, active contracts and default
 * credit: the loading state, then the outcome.
 */
public interface IHttpLoanCategoryCallback extends OnHttpLoanCategoryListListener<LoanProductBean> {
    void onShowing();

    void onHideing();
}
