package com.selvovik.co.bean.common;

/**
 * Result of a batch submit such as submit.audit.spot.check.log.by.list.php (read by Gson). An
 * empty bean stands for a successful submission.
 */
public class SubmitBatchDataBean {
}
