package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.SurveyBean;

import java.util.List;

/**
 * The social surveys of a credit request, a row each: the respondent and the phone with its
 * country code, then the evaluation. A tapped row is told to the item click listener.
 */
public class SurveyRvAdapter extends BaseRvAdapter<SurveyBean> {

    public SurveyRvAdapter(Context context, List<SurveyBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return clickableHolder(R.layout.item_survey, parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SurveyBean survey = getDataList().get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_item_survey_name)).setText(survey.getRespondent_name());
        ((TextView) item.findViewById(R.id.tv_item_survey_phone)).setText("+" + survey.getCountry_code() + " " + survey.getPhone_number());
        ((TextView) item.findViewById(R.id.tv_item_survey_evaluation)).setText(survey.getEvaluation());
    }
}
