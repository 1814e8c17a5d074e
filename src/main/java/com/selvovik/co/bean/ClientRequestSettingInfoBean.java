package com.selvovik.co.bean;

/**
 * The default credit amounts offered for a new request (get.member.loan.category.list's
 * detail_info).
 */
public class ClientRequestSettingInfoBean {

    private String credit_usd;
    private String credit_khr;
}
