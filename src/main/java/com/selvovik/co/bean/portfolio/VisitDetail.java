package com.selvovik.co.bean.portfolio;

/**
 * One pms visit record, as get.visit.record.detail.php answers it.
 */
public class VisitDetail {
}
