package com.selvovik.co.bean;

import com.selvovik.co.bean.custom.CustomDataBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A credit request's fee data in one: the fee types, the request's fee entries and the custom code
 * list (each call fills only its own parts).
 */
public class InterestFeeMixtureBean {

    private List<FeeType> feeTypes;
    private List<InterestFeeBean> interestFees;
    private List<CustomDataBean> customDataList;

    public InterestFeeMixtureBean(Collection<FeeType> feeTypes, List<InterestFeeBean> interestFees,
                                  List<CustomDataBean> customDataList) {
        this.feeTypes = feeTypes == null ? null : new ArrayList<>(feeTypes);
        this.interestFees = interestFees;
        this.customDataList = customDataList;
    }

    public List<FeeType> getFeeTypes() {
        return feeTypes;
    }

    public List<InterestFeeBean> getInterestFees() {
        return interestFees;
    }
}
