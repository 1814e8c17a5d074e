package com.selvovik.co.bean;

/**
 * One overdue loan contract the officer can receive payment for, from
 * officer.get.overdue.contract.list.info.php (read by Gson).
 */
public class ReceiveContractItem {

    private String uid;
    private String contract_sn;
    private String display_name;
    private String amount;
    private String currency;
}
