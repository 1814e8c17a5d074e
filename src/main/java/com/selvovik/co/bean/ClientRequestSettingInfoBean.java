package com.selvovik.co.bean;

/**
 * The default credit amounts offered for a new request (get.member.loan.category.list's
 * detail_info).
 */
public class ClientRequestSettingInfoBean {

    private String credit_usd;
    private String credit_khr;

    public String getCredit_usd() {
        return credit_usd;
    }

    public String getCredit_khr() {
        return credit_khr;
    }
}
