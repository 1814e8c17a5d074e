package com.selvovik.co.bean.portfolio;

import java.util.List;

/**
 * One pms client's detail (get.cbc.enquiry.member.detail.v1.php): its visit info and its list of
 * contract details.
 */
public class PortfolioContact {

    private VisitInfo visitInfo;
    private List<ContractDetail> detailList;

    public VisitInfo getVisitInfo() {
        return visitInfo;
    }

    public List<ContractDetail> getDetailList() {
        return detailList;
    }

    /**
     * The client's visit: its id, its state (0 while no result was added) and the two status texts.
     */
    public static class VisitInfo {

        private String hitByAll;
        private String queryStatusAll;
        private int cbcVisitId;
        private int visitState;

        public String getHitByAll() {
            return hitByAll;
        }

        public String getQueryStatusAll() {
            return queryStatusAll;
        }

        public int getCbcVisitId() {
            return cbcVisitId;
        }

        public int getVisitState() {
            return visitState;
        }
    }

    /**
     * One contract of the client, read from the detail list.
     */
    public static class ContractDetail implements IPortfolioDetail {
    }
}
