package com.selvovik.co.bean;

/**
 * A row of the loan follow-up list, as getFollowUpList hands it to the list screens.
 */
public interface IFollowUp {

    String getUid();

    String getContract_sn();

    String getDisplay_name();

    String getCreate_time();

    String getRemark();
}
