package com.selvovik.co.bean;

/**
 * One write-off contract of a write-off list page.
 */
public class WriteOffBean {

    private int contract_id;

    public int getContractID() {
        return contract_id;
    }
}
