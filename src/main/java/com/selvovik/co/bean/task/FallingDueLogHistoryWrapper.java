package com.selvovik.co.bean.task;

/**
 * One page of a falling-due scheme's trace logs, as
 * get.check.falling.due.trace.log.list.php answers it.
 */
public class FallingDueLogHistoryWrapper {
}
