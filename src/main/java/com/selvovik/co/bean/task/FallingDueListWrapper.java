package com.selvovik.co.bean.task;

/**
 * One page of the falling-due list, as get.check.falling.due.list.php answers it.
 */
public class FallingDueListWrapper {
}
