package com.selvovik.co.bean;

/**
 * One past evaluation of an asset, an entry of the "list" of
 * officer.get.member.asset.evaluate.history.php, filled by Gson; its keys are the ones
 * subAssetsEvaluate posts.
 */
public class AssetsEvaluateHistory {

    private String valuation;
    private String force_sale_price;
    private String market_price;
    private String owner_price;
    private String online_sale_price;
    private String max_allow_pawn;
    private String remark;
}
