/*
 * Getters return the uid, business name, terms, income and expense exactly as stored; income and
 * expense stay text, so any arithmetic needs the caller to parse them.
 */
package com.selvovik.co.bean.mou;

/**
 * One business entry of an MOU contract, from get.mou.business.list.php.
 */
public class MouBusinessBean {

    private String uid;
    private String business_name;
    private String terms;
    private String income;
    private String expense;

    public String getUid() {
        return uid;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getTerms() {
        return terms;
    }

    public String getIncome() {
        return income;
    }

    public String getExpense() {
        return expense;
    }
}
