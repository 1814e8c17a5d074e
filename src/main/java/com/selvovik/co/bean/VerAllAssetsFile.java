package com.selvovik.co.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One asset of a member (member_asset_list of the assets page, or officer.get.member.asset.detail.info),
 * with its survey definition (survey_info) and the survey answers stored as research_text.
 */
public class VerAllAssetsFile implements Serializable, IClientRequestAsset {

    private int uid;
    private String asset_name;
    private String asset_sn;
    /**
     * The survey answers as a JSON object text, one value per survey key, e.g.
     * {"length":"10","width":"5"}; empty when the asset has not been surveyed.
     */
    private String research_text;
    private SurveyInfoBean survey_info;
    /**
     * The detail's texts: type and cert type names, prices, states, grade, owner relative and the
     * address as one line, with the map point.
     */
    private String asset_type;
    private String asset_type_name;
    private String asset_cert_type_name;
    private String owner_price;
    private String online_sale_price;
    private String max_allow_pawn;
    private String valuation;
    private String force_sale_price;
    private String market_price;
    private String rental;
    private String asset_state;
    private String mortgage_state;
    private String grade_name;
    private String relative_name;
    private String address;
    private String coord_x;
    private String coord_y;
    /**
     * The detail's field values and cert images, shaped as a document record's.
     */
    private List<PersonalFile.InputFieldListBean> input_field_list;
    private List<PersonalFile.UploadImageListBean> upload_image_list;

    /**
     * The stored answer for a survey key, or "" when there is none (no research text, text that is
     * not a JSON object, or no such key).
     */
    public String getResearchTextValue(String key) {
        JSONObject research = researchJson(research_text);
        return research == null ? "" : research.optString(key);
    }

    public int getUid() {
        return uid;
    }

    @Override
    public String getAssetId() {
        return String.valueOf(uid);
    }

    @Override
    public String getAssetName() {
        return asset_name;
    }

    @Override
    public String getAssetSn() {
        return asset_sn;
    }

    public String getResearch_text() {
        return research_text;
    }

    public SurveyInfoBean getSurvey_info() {
        return survey_info;
    }

    public String getAssetType() {
        return asset_type == null ? "" : asset_type;
    }

    public String getAssetTypeName() {
        return asset_type_name == null ? "" : asset_type_name;
    }

    public String getAssetCertTypeName() {
        return asset_cert_type_name == null ? "" : asset_cert_type_name;
    }

    public String getOwnerPrice() {
        return owner_price == null ? "" : owner_price;
    }

    public String getOnlineSalePrice() {
        return online_sale_price == null ? "" : online_sale_price;
    }

    public String getMaxAllowPawn() {
        return max_allow_pawn == null ? "" : max_allow_pawn;
    }

    public String getValuation() {
        return valuation == null ? "" : valuation;
    }

    public String getForceSalePrice() {
        return force_sale_price == null ? "" : force_sale_price;
    }

    public String getMarketPrice() {
        return market_price == null ? "" : market_price;
    }

    public String getRental() {
        return rental == null ? "" : rental;
    }

    public String getAssetState() {
        return asset_state == null ? "" : asset_state;
    }

    public String getMortgageState() {
        return mortgage_state == null ? "" : mortgage_state;
    }

    public String getGradeName() {
        return grade_name == null ? "" : grade_name;
    }

    public String getRelativeName() {
        return relative_name == null ? "" : relative_name;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getCoordX() {
        return coord_x == null ? "" : coord_x;
    }

    public String getCoordY() {
        return coord_y == null ? "" : coord_y;
    }

    public List<PersonalFile.InputFieldListBean> getInput_field_list() {
        return input_field_list == null ? new ArrayList<PersonalFile.InputFieldListBean>() : input_field_list;
    }

    public List<PersonalFile.UploadImageListBean> getUpload_image_list() {
        return upload_image_list == null ? new ArrayList<PersonalFile.UploadImageListBean>() : upload_image_list;
    }

    /**
     * The research text as a JSON object, or null when it is empty or not an object.
     */
    private static JSONObject researchJson(String researchText) {
        if (TextUtils.isEmpty(researchText)) {
            return null;
        }
        try {
            return new JSONObject(researchText);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The survey an asset of this type gets: industry_json lists the survey's fields.
     */
    public static class SurveyInfoBean implements Serializable {

        private String industry_json;

        /**
         * The survey's fields, as industry_json lists them ([{"key", "name"}...]); none when it is
         * empty or unreadable.
         */
        public List<IndustryInfo> industryJsonList() {
            try {
                List<IndustryInfo> list = new Gson().fromJson(industry_json, new TypeToken<List<IndustryInfo>>() {
                }.getType());
                return list == null ? new ArrayList<IndustryInfo>() : list;
            } catch (RuntimeException e) {
                return new ArrayList<>();
            }
        }

        /**
         * The number stored under key in a research text, e.g. 10.0 for "length" in
         * {"length":"10"}; 0 when the value is missing or not a number.
         */
        public double inputNumber(String researchText, String key) {
            JSONObject research = researchJson(researchText);
            if (research == null) {
                return 0;
            }
            try {
                return Double.parseDouble(research.optString(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
