package com.selvovik.co.bean.mou;

/**
 * One fee of an MOU contract, from get.mou.fee.list.php.
 */
public class MouFeeBean {

    private String uid;

    public String getUid() {
        return uid;
    }
}
