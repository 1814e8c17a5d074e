package com.selvovik.co.bean;

/**
 * One entry of the "business_place" list of get.member.income.business.research.detail.php.
 */
public class IncomeBusinessPlace {
}
