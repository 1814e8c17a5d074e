package com.selvovik.co.http.listener;

import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.Relative;

import java.util.List;

/**
 * Result of a client's business income research detail; each part may be null.
 */
public interface OnIncomeBusinessListener {
    void onSuccess(IncomeBusiness industryInfo, IncomeBusinessResult lastResearch, List<Relative> relativeList,
                   List<IncomeBusinessPlace> businessPlaceList, IncomeBusinessLabel label);

    void onFailed(int code, String msg);
}
