package com.selvovik.co.bean;

/**
 * One entry of the "business_place" list of get.member.income.business.research.detail.php: a
 * place of the business with its monthly income and expense, sent back (as the officer edits them)
 * in the research's industry_research_json.
 */
public class IncomeBusinessPlace {

    private String place_id;
    private String place_name;
    private String income;
    private String expense;

    public String getPlace_name() {
        return place_name;
    }

    public String getIncome() {
        return income;
    }

    public String getExpense() {
        return expense;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }
}
