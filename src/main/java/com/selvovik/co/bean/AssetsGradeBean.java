package com.selvovik.co.bean;

/**
 * One grade of an asset type (assets_grade_list of the assets page list); its uid is what the
 * asset submit sends as asset_grade_uid.
 */
public class AssetsGradeBean {

    private String uid;
}
