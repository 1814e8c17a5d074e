package com.selvovik.co.bean;

/**
 * One active contract of a client, from the active_contract_list of the member detail info.
 */
public class ContactBean {

    private String uid;
    private String contract_sn;
    private String loan_state;

    public String getContract_sn() {
        return contract_sn;
    }

    public String getLoan_state() {
        return loan_state;
    }
}
