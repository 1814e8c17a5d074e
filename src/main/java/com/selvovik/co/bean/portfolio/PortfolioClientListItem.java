package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * One client of the pms daily list (get.cbc.enquiry.member.list.daily.php), handed on as an
 * IPortfolioClient.
 */
public class PortfolioClientListItem implements IPortfolioClient {

    private String alert_id;
    private String alert_data_id;
    private List<PortfolioClientListSubItem> subItems;

    @Override
    public String getAlertId() {
        return alert_id;
    }

    @Override
    public String getAlertDataID() {
        return alert_data_id;
    }

    @Override
    public List<PortfolioClientListSubItem> getSubItems() {
        return subItems;
    }
}
