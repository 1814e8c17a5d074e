package com.selvovik.co.bean;

import java.util.List;

/**
 * One industry of a member in the "industry_list" of officer.get.member.industry.list.php, with
 * its business researches.
 */
public class IncomeBusinessBean {

    private String industry_id;
    private List<ResearchListBean> research_list;

    public String getIndustry_id() {
        return industry_id;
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

        public String getResearch_id() {
            return research_id;
        }

        public String getBranch_code() {
            return branch_code;
        }
    }
}
