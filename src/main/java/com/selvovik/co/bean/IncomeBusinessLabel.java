package com.selvovik.co.bean;

/**
 * The "label" object of get.member.income.business.research.detail.php.
 */
public class IncomeBusinessLabel {
}
