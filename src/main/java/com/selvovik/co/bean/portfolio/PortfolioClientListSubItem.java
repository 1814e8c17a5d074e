package com.selvovik.co.bean.portfolio;

/**
 * One alert of a portfolio client: the alert and its data ids that open the client's contracts.
 */
public class PortfolioClientListSubItem {

    private String alert_id;
    private String alert_data_id;

    public String getAlterId() {
        return alert_id;
    }

    public String getAlterDataId() {
        return alert_data_id;
    }
}
