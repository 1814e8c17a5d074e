package com.selvovik.co.bean;

/**
 * One client promotion in the "pending", "approve" or "reject" list of client.promotion.get.list.php.
 */
public class PromotionListBean {
}
