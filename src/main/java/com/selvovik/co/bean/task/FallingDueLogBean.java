package com.selvovik.co.bean.task;

/**
 * One falling-due trace log, as get.check.falling.due.trace.log.detail.php answers it.
 */
public class FallingDueLogBean {
}
