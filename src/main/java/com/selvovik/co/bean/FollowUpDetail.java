package com.selvovik.co.bean;

/**
 * One loan follow-up log, the "detail_info" of get.loan.follow.up.log.detail.php.
 */
public class FollowUpDetail {
}
