package com.selvovik.co.bean;

/**
 * An existing loan contract of a client that a new request may repay (active and old loan lists).
 */
public class OldLoanContractBean {

    private String uid;
    private String contract_sn;
    private String loan_state;

    public String getUid() {
        return uid;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    /**
     * "active", or the state of a loan no longer running ("paid_off"...).
     */
    public String getLoan_state() {
        return loan_state;
    }
}
