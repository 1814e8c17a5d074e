package com.selvovik.co.bean.custom;

/**
 * Who last changed a member's or a contract's custom codes, and when.
 */
public class CustomContractRequestInfo {

    private String operator_name;
    private String update_time;

    public String getOperatorName() {
        return operator_name;
    }

    public String getUpdateTime() {
        return update_time;
    }
}
