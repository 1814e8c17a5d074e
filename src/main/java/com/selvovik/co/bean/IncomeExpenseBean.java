package com.selvovik.co.bean;

/**
 * An income/expense line of a credit request, read from detail_info's business_list.
 */
public class IncomeExpenseBean implements IncomeExpenseInterf {

    private String business_name;
    private String income;
    private String expense;
    private String terms;
    /**
     * No constructor parameter or setter assigns this field, so getRelativeId returns null for any
     * bean built through the constructor.
     */
    private String relative_id;

    /**
     * Maps the arguments in order to name, income, expense and terms. For example, new
     * IncomeExpenseBean("Shop", "500", "200", "12") gives getName "Shop" and getIncomeValue "500".
     */
    public IncomeExpenseBean(String businessName, String income, String expense, String terms) {
        this.business_name = businessName;
        this.income = income;
        this.expense = expense;
        this.terms = terms;
    }

    @Override
    public String getName() {
        return business_name;
    }

    @Override
    public String getIncomeValue() {
        return income;
    }

    @Override
    public String getExpenseValue() {
        return expense;
    }

    @Override
    public String getTerms() {
        return terms;
    }

    @Override
    public String getRelativeId() {
        return relative_id;
    }
}
