package com.selvovik.co.bean;

/**
 * The last business research of a member's industry, the "last_research_info" of
 * get.member.income.business.research.detail.php.
 */
public class IncomeBusinessResult {
}
