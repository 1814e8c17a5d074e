package com.selvovik.co.http.listener;

import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.OldLoanContractBean;

import java.util.List;

/**
 * Result of a client's loan category list: the products, the slave products, the active
 * contracts, the default setting info and the relatives; each may be null.
 */
public interface OnHttpLoanCategoryListListener<T> {
    void onSuccess(List<T> categoryList, List<T> slaveList, int activeContractNum,
                   List<OldLoanContractBean> activeContractList, ClientRequestSettingInfoBean settingInfo,
                   List<GuaranteeRelativeV2> relativeList);

    void onFailed(int code, String msg);
}
