package com.selvovik.co.bean;

/**
 * One loan payment the officer received from a client, from
 * officer.get.receive.from.client.list.php (read by Gson).
 */
public class ReceiveContractHistory {

    private String uid;
    private String contract_sn;
    private String display_name;
    private String amount;
    private String currency;
    private String create_time;
}
