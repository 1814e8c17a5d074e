/*
 * Callback for loading one credit request's detail: on success it hands over the request with its
 * product, old loan, asset, mortgage asset, income and suggested-product lists; otherwise a code
 * and message.
 */
package com.selvovik.co.http.listener;

import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;

import java.util.List;

/**
 * Result of a credit request's detail: the request and its lists, each of which may be null.
 */
public interface OnHttpClientRequestListenerV2 {
    /**
     * categoryList and slaveList share LoanProductBean, so only their position in the call tells
     * them apart.
     */
    void onSuccess(ClientRequestV2 request, List<LoanProductBean> categoryList, List<LoanProductBean> slaveList,
                   List<OldLoanContractBean> oldLoanList, List<AssetsAddRequset> assetList,
                   List<ClientRequestAssetsBean> mortgageAssetList, List<IncomeExpenseBean> incomeList,
                   List<ClientSuggestProductBean> suggestProducts);

    void onFailed(int code, String msg);
}
