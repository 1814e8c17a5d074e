package com.selvovik.co.http.listener;

import com.selvovik.co.bean.OldLoanContractBean;

import java.util.List;

/**
 * Result of one page of a client's old loans: the list (never null), total count, page count and
 * page number.
 */
public interface OnHttpOldLoanPageListener {
    void onSuccess(List<OldLoanContractBean> list, int total, int pageTotal, int pageNumber);

    void onFailed(int code, String msg);
}
