package com.selvovik.co.bean.portfolio;

/**
 * One earlier alert of a portfolio client: the alert and its data ids that open the client's
 * contracts (to look at only), the enquiry that raised it and whether it was visited.
 */
public class PortfolioClientListSubItem {

    private String alert_id;
    private String alert_data_id;
    private String enquiry_date;
    private String hit_by;
    private String query_status;
    private int visit_state;

    public String getAlterId() {
        return alert_id;
    }

    public String getAlterDataId() {
        return alert_data_id;
    }

    public String getEnquiryDate() {
        return enquiry_date;
    }

    public String getHitBy() {
        return hit_by;
    }

    public String getQueryStatus() {
        return query_status;
    }

    public int getVisitState() {
        return visit_state;
    }
}
