package com.selvovik.co.bean;

/**
 * One entry of the "list" of co/member.asset.social.survey.list.php, filled by Gson; its keys are
 * the ones updateAssetSurvey posts.
 */
public class AssetSocialSurveyBean implements IAssetSocialSurvey {

    private String uid;
    private String respondent_name;
    private String respondent_type;
    private String evaluation;
    private String remark;

    public String getUid() {
        return uid;
    }

    /**
     * The respondent's name (respondent_name).
     */
    public String getName() {
        return respondent_name;
    }

    /**
     * The respondent type code (respondent_type), matched against NeighborType.getType().
     */
    public String getType() {
        return respondent_type;
    }

    /**
     * The evaluation text (evaluation).
     */
    public String getEvaluate() {
        return evaluation;
    }

    /**
     * The remark (remark).
     */
    public String getComment() {
        return remark;
    }
}
