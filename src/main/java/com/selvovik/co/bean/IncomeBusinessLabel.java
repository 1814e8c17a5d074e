/*
 * Carries two read-only text labels, one for income and one for expense. Each stays null when the
 * response leaves it out.
 */
package com.selvovik.co.bean;

/**
 * The "label" object of get.member.income.business.research.detail.php.
 */
public class IncomeBusinessLabel {

    private String income_label;
    private String expense_label;

    public String getIncome_label() {
        return income_label;
    }

    public String getExpense_label() {
        return expense_label;
    }
}
