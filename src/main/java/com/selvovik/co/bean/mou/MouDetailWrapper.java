package com.selvovik.co.bean.mou;

/**
 * The detail of one MOU contract, from get.mou.detail.php.
 */
public class MouDetailWrapper {
}
