package com.selvovik.co.bean;

/**
 * One overdue task in the "task_list" of get.check.overdue.list.php.
 */
public class OverdueListBean {
}
