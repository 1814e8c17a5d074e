package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * A row of the pms client list: the alert ids that open its contract list, and its sub-items
 * (PortfolioClientListSubItem). PortfolioClientListItem implements it.
 */
public interface IPortfolioClient {

    String getAlertId();

    String getAlertDataID();

    List<?> getSubItems();
}
