package com.selvovik.co.bean.portfolio;

/**
 * One contract detail of a portfolio client, as the contract list shows it: the client's loan
 * with the bank that the credit bureau alert concerns.
 */
public interface IPortfolioDetail {

    String getContractSn();

    String getProductName();

    String getCurrency();

    String getLoanAmount();

    /**
     * The principal still owed.
     */
    String getBalance();

    String getDisburseDate();

    String getMaturityDate();

    int getOverdueDays();
}
