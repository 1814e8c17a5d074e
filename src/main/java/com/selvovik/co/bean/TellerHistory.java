package com.selvovik.co.bean;

/**
 * One past transfer of cash to a teller, from officer.get.transfer.to.teller.list.php (read by
 * Gson).
 */
public class TellerHistory {

    private String uid;
    private String teller_name;
    private String amount;
    private String currency;
    private String remark;
    private String create_time;
}
