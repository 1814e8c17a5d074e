/*
 * The constructor reads the gender and relationship choice lists once through InitAPI. cells then
 * turns each member's stored codes into names with nameOf, in the same order as titles.
 */
package com.selvovik.co.adapter;

import android.content.Context;

import com.selvovik.co.R;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.http.api.InitAPI;

import java.util.List;

/**
 * The family members of a family survey: name, gender and relationship, with the choices' names
 * from the system data.
 */
public class SurveyFamilyMembersAdapter extends SurveyTableAdapter<FamilyMembersBean> {

    private final List<DownSelectBean> mGenders;
    private final List<DownSelectBean> mRelationships;

    public SurveyFamilyMembersAdapter(Context context, List<FamilyMembersBean> list) {
        super(context, list);
        // The choice lists are fetched here, once, and kept for the adapter's whole life.
        InitAPI init = new InitAPI(context);
        mGenders = init.jsonSystemDataInit().getSexStatusList();
        mRelationships = init.jsonUserDataInit().getGuaranteeRelationshipList();
    }

    @Override
    protected int[] titles() {
        return new int[]{R.string.name, R.string.gender, R.string.relationship};
    }

    @Override
    protected String[] cells(FamilyMembersBean member) {
        // A gender or relation_type with no matching choice is shown as its stored value, since
        // nameOf falls back to it.
        return new String[]{member.getName(), nameOf(mGenders, member.getGender()),
                nameOf(mRelationships, member.getRelation_type())};
    }
}
