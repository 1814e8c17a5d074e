package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * The cash the officer holds in one currency, one row of the Account tab's cash-on-hand list
 * (AccountInfo.getAllCurrency builds them). Travels as an Intent extra to the flow screen.
 */
public class CashOnHandBalance implements Serializable {

    private String currency;
    private String balance;

    public CashOnHandBalance(String currency, String balance) {
        this.currency = currency;
        this.balance = balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBalance() {
        return balance;
    }
}
