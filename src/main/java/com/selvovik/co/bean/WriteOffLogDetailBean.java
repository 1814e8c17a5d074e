package com.selvovik.co.bean;

/**
 * One write-off trace log, as get.write.off.contract.log.detail.php (and the old-write-off
 * twin) answers it.
 */
public class WriteOffLogDetailBean {
}
