package com.selvovik.co.bean;

import java.util.List;

/**
 * The survey data of one asset of a credit request, the whole DATA of
 * co/get.credit.request.asset.research.data.php, filled by Gson: its name, the prices the survey
 * found, the monthly rental it brings ("" when none), and its research and request pictures.
 */
public class AssetsDetailBean {

    private String asset_name;
    private String asset_type;
    private String owner_price;
    private String online_sale_price;
    private String max_allow_pawn;
    private String valuation;
    private String force_sale_price;
    private String market_price;
    private String rental;
    private List<ImageListBean> research_image_list;
    private List<ImageListBean> request_image_list;

    public String getAsset_name() {
        return asset_name;
    }

    /**
     * The asset type's value in the system data's asset_type list.
     */
    public String getAsset_type() {
        return asset_type;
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

    public String getValuation() {
        return valuation;
    }

    public String getForce_sale_price() {
        return force_sale_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getRental() {
        return rental;
    }

    public List<ImageListBean> getResearch_image_list() {
        return research_image_list;
    }

    public List<ImageListBean> getRequest_image_list() {
        return request_image_list;
    }
}
