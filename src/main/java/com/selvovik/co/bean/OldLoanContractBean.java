package com.selvovik.co.bean;

/**
 * An existing loan contract of a client that a new request may repay (active and old loan lists).
 */
public class OldLoanContractBean {

    private String uid;
    private String contract_sn;
    private String loan_state;
}
