package com.selvovik.co.bean.mou;

/**
 * Totals of the MOU list for the current filters: MOU count, loan count and principal balance.
 */
public class MouListTotalBean {

    private int total_mou;
    private int total_loan;
    private double total_principal_balance;

    public int getTotal_mou() {
        return total_mou;
    }

    public int getTotal_loan() {
        return total_loan;
    }

    public double getTotal_principal_balance() {
        return total_principal_balance;
    }
}
