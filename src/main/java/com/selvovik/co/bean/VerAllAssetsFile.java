package com.selvovik.co.bean;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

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
