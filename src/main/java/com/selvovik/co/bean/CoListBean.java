package com.selvovik.co.bean;

/**
 * One credit officer of get.co.list.php, as getCoList and getStaffList hand it to the write-off
 * search screens.
 */
public class CoListBean {
}
