package com.selvovik.co.bean;

/**
 * The member's industry, the "member_industry_info" of get.member.income.business.research.detail.php.
 */
public class IncomeBusiness {
}
