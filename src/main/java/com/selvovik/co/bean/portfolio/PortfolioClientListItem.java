/*
 * Maps stored snake_case fields onto the camelCase getters of IPortfolioClient. Each getter
 * returns its field unchanged, with no conversion or defaulting.
 */
package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * One client of the pms daily list (get.cbc.enquiry.member.list.daily.php), handed on as an
 * IPortfolioClient: the client's latest alert, with the earlier ones as sub-items.
 */
public class PortfolioClientListItem implements IPortfolioClient {

    private String alert_id;
    private String alert_data_id;
    private String member_id;
    private String display_name;
    private String login_code;
    private String phone_number;
    private String enquiry_date;
    private String hit_by;
    private String query_status;
    /**
     * An int, so an absent value reads as 0, which IPortfolioClient treats as no visit result
     * added.
     */
    private int visit_state;
    /**
     * Unlike the other fields, this name is camelCase, so any mapping that goes by field name must
     * use it exactly.
     */
    private List<PortfolioClientListSubItem> subItems;

    @Override
    public String getAlertId() {
        return alert_id;
    }

    @Override
    public String getAlertDataID() {
        return alert_data_id;
    }

    /**
     * A covariant return narrows the interface's List<?> to List<PortfolioClientListSubItem>:
     * callers that hold this class get typed sub-items, while interface users see List<?>.
     */
    @Override
    public List<PortfolioClientListSubItem> getSubItems() {
        return subItems;
    }

    @Override
    public String getMemberId() {
        return member_id;
    }

    @Override
    public String getDisplayName() {
        return display_name;
    }

    @Override
    public String getLoginCode() {
        return login_code;
    }

    @Override
    public String getPhoneNumber() {
        return phone_number;
    }

    @Override
    public String getEnquiryDate() {
        return enquiry_date;
    }

    @Override
    public String getHitBy() {
        return hit_by;
    }

    @Override
    public String getQueryStatus() {
        return query_status;
    }

    @Override
    public int getVisitState() {
        return visit_state;
    }
}
