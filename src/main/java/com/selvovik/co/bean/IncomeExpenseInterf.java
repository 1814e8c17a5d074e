package com.selvovik.co.bean;

/**
 * One income/expense line of a credit request, as changeClientRequest posts it in business_list.
 */
public interface IncomeExpenseInterf {

    String getName();

    String getIncomeValue();

    String getExpenseValue();

    String getTerms();

    String getRelativeId();
}
