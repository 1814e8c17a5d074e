package com.selvovik.co.bean;

/**
 * One write-off contract, as get.check.write.off.detail.php (and the old-write-off twin)
 * answers it.
 */
public class WriteOffDetailBean {
}
