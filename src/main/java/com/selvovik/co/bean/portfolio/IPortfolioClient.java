package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * A row of the pms client list: the alert ids that open its contract list, who the client is, the
 * credit bureau enquiry that raised the alert, whether it was visited, and its sub-items
 * (PortfolioClientListSubItem: the client's earlier alerts). PortfolioClientListItem implements it.
 */
public interface IPortfolioClient {

    String getAlertId();

    String getAlertDataID();

    List<?> getSubItems();

    String getMemberId();

    String getDisplayName();

    String getLoginCode();

    String getPhoneNumber();

    /**
     * The day the credit bureau reported the enquiry, "yyyy-MM-dd".
     */
    String getEnquiryDate();

    /**
     * The institution that made the enquiry.
     */
    String getHitBy();

    /**
     * What the enquiry was for, e.g. "New loan application".
     */
    String getQueryStatus();

    /**
     * 0 while no visit result was added for the alert.
     */
    int getVisitState();
}
