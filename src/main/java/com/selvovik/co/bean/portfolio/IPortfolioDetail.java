package com.selvovik.co.bean.portfolio;

/**
 * One contract detail of a portfolio client, as the contract list shows it.
 */
public interface IPortfolioDetail {
}
