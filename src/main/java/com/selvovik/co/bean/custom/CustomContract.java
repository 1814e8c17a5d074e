package com.selvovik.co.bean.custom;

/**
 * One contract's custom code fields and who changed them last, in the same shape as a member's
 * (officer.get.member.credit.request.contract.code.info.php).
 */
public class CustomContract extends CustomCode {
}
