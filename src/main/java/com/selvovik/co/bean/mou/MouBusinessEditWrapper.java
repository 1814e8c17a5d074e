package com.selvovik.co.bean.mou;

/**
 * Data of the MOU business add/edit page: the saved entry (info) and the last one entered
 * (last_info).
 */
public class MouBusinessEditWrapper {

    private InfoBean info;
    private InfoBean last_info;

    public InfoBean getInfo() {
        return info;
    }

    public InfoBean getLast_info() {
        return last_info;
    }

    /**
     * The values of one business entry.
     */
    public static class InfoBean {

        private String business_name;
        private String terms;
        private String income;
        private String expense;

        public String getBusiness_name() {
            return business_name;
        }

        public String getTerms() {
            return terms;
        }

        public String getIncome() {
            return income;
        }

        public String getExpense() {
            return expense;
        }
    }
}
