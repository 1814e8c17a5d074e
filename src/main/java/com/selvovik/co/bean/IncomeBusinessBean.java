package com.selvovik.co.bean;

import java.util.List;

/**
 * One industry of a member in the "industry_list" of officer.get.member.industry.list.php, with
 * its business researches.
 */
public class IncomeBusinessBean {

    private String industry_id;
    private String industry_name;
    private List<ResearchListBean> research_list;

    public String getIndustry_id() {
        return industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public List<ResearchListBean> getResearch_list() {
        return research_list;
    }

    /**
     * One business research of the industry, named by its branch code.
     */
    public static class ResearchListBean {

        private String research_id;
        private String branch_code;
        private String industry_place_text;
        private String business_profit;

        public String getResearch_id() {
            return research_id;
        }

        public String getBranch_code() {
            return branch_code;
        }

        public String getIndustry_place_text() {
            return industry_place_text;
        }

        public String getBusiness_profit() {
            return business_profit;
        }
    }
}
