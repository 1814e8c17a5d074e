package com.selvovik.co.bean;

/**
 * One past evaluation of an asset, an entry of the "list" of
 * officer.get.member.asset.evaluate.history.php, filled by Gson; its keys are the ones
 * subAssetsEvaluate posts, with the officer who made it and when.
 */
public class AssetsEvaluateHistory {

    private String valuation;
    private String force_sale_price;
    private String market_price;
    private String owner_price;
    private String online_sale_price;
    private String max_allow_pawn;
    private String remark;
    private String officer_name;
    private String create_time;

    public String getValuation() {
        return valuation;
    }

    public String getForce_sale_price() {
        return force_sale_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getOwner_price() {
        return owner_price;
    }

    public String getOnline_sale_price() {
        return online_sale_price;
    }

    public String getMax_allow_pawn() {
        return max_allow_pawn;
    }

    public String getRemark() {
        return remark;
    }

    public String getOfficer_name() {
        return officer_name;
    }

    public String getCreate_time() {
        return create_time;
    }
}
