package com.selvovik.co.bean;

/**
 * One client promotion, the "detail" of client.promotion.get.detail.info.php.
 */
public class PromotionDetailBean {
}
