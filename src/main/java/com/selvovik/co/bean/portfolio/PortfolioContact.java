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
     * One contract of the client with the bank, read from the detail list.
     */
    public static class ContractDetail implements IPortfolioDetail {

        private String contract_sn;
        private String product_name;
        private String currency;
        private String loan_amount;
        private String balance;
        private String disburse_date;
        private String maturity_date;
        private int overdue_days;

        @Override
        public String getContractSn() {
            return contract_sn;
        }

        @Override
        public String getProductName() {
            return product_name;
        }

        @Override
        public String getCurrency() {
            return currency;
        }

        @Override
        public String getLoanAmount() {
            return loan_amount;
        }

        @Override
        public String getBalance() {
            return balance;
        }

        @Override
        public String getDisburseDate() {
            return disburse_date;
        }

        @Override
        public String getMaturityDate() {
            return maturity_date;
        }

        @Override
        public int getOverdueDays() {
            return overdue_days;
        }
    }
}
