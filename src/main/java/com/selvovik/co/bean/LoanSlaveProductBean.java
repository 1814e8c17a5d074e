package com.selvovik.co.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One slave (attached) product row of a credit request: the chosen product, its credit, and the
 * products it can be chosen from.
 */
public class LoanSlaveProductBean {

    private String member_category_id;
    private String category_name;
    private String credit;
    private List<LoanProductBean> loanProductBeanList;

    public LoanSlaveProductBean(List<LoanProductBean> loanProductBeanList) {
        this.loanProductBeanList = loanProductBeanList;
    }

    /**
     * Chooses the product by its id; its name follows from the products it can be chosen from.
     */
    public void setMember_category_id(String member_category_id) {
        this.member_category_id = member_category_id;
        if (loanProductBeanList != null) {
            for (LoanProductBean product : loanProductBeanList) {
                if (product.getValue() != null && product.getValue().equals(member_category_id)) {
                    category_name = product.getName();
                }
            }
        }
    }

    public String getMember_category_id() {
        return member_category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public List<LoanProductBean> getLoanProductBeanList() {
        return loanProductBeanList;
    }

    public void setLoanProductBeanList(List<LoanProductBean> loanProductBeanList) {
        this.loanProductBeanList = loanProductBeanList;
    }

    /**
     * The row as one element of the slave_category_list that changeClientRequest posts.
     */
    public JSONObject getLoanSlaveProductJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("member_category_id", member_category_id);
            obj.put("category_name", category_name);
            obj.put("credit", credit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
