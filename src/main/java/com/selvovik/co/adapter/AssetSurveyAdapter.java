package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.http.api.InitAPI;

import java.util.List;

/**
 * The social surveys of an asset, a row each (the item_survey row): the respondent, the
 * respondent type's name from the system data (its code when unknown), then the evaluation. A
 * tapped row is told to the item click listener.
 */
public class AssetSurveyAdapter extends BaseRvAdapter<IAssetSocialSurvey> {

    private final List<NeighborType> mTypes;

    public AssetSurveyAdapter(Context context, List<IAssetSocialSurvey> list) {
        super(context, list);
        mTypes = new InitAPI(context).jsonSystemDataInit().getNeighborTypeList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return clickableHolder(R.layout.item_survey, parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssetSocialSurveyBean survey = (AssetSocialSurveyBean) getDataList().get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_item_survey_name)).setText(survey.getName());
        ((TextView) item.findViewById(R.id.tv_item_survey_phone)).setText(typeName(survey.getType()));
        ((TextView) item.findViewById(R.id.tv_item_survey_evaluation)).setText(survey.getEvaluate());
    }

    private String typeName(String type) {
        if (mTypes != null) {
            for (NeighborType neighborType : mTypes) {
                if (neighborType.getType().equals(type)) {
                    return neighborType.getName();
                }
            }
        }
        return type;
    }
}
