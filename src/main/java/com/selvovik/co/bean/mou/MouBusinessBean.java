package com.selvovik.co.bean.mou;

/**
 * One business entry of an MOU contract, from get.mou.business.list.php.
 */
public class MouBusinessBean {

    private String uid;

    public String getUid() {
        return uid;
    }
}
