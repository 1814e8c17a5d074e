package com.selvovik.co.bean;

/**
 * One loan follow-up log in the "new", "pending" or "agree" list of get.loan.follow.up.log.list.php.
 */
public class FollowUp implements IFollowUp {
}
