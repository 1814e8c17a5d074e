/*
 * Shows one social survey record read-only. launch puts a SurveyBean into the intent under the key
 * "bean". initData reads it back and copies its respondent name, phone code and number, client
 * attitude, remark and evaluation into the text views. It then turns the respondent type code into
 * a display name, using the neighbor type list loaded through InitAPI. The back button just
 * finishes the activity.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.List;

//社会调查详情页
public class ClientRequestSocialSurveyDetailActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_survey_name)
    TextView tvSurveyName;
    @BindView(R.id.tv_survey_type)
    TextView tvSurveyType;
    @BindView(R.id.tv_survey_phone_code)
    TextView tvSurveyPhoneCode;
    @BindView(R.id.tv_survey_phone_number)
    TextView tvSurveyPhoneNumber;
    @BindView(R.id.tv_client_attitube)
    TextView tvClientAttitube;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    private SurveyBean bean;

    public static void launch(Context context, SurveyBean bean) {
        Intent intent = new Intent(context, ClientRequestSocialSurveyDetailActivity.class);
        // With SINGLE_TOP, if this screen is already on top of the task, the existing instance is
        // reused instead of a second one being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.social_detail);
        // Reads the bean stored by launch, so the key must stay "bean" on both sides.
        bean = (SurveyBean) getIntent().getSerializableExtra("bean");
        tvSurveyName.setText(bean.getRespondent_name());

        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);
        // The country code is shown with a leading plus, so a code of 86 displays as "+86".
        tvSurveyPhoneCode.setText("+" + bean.getCountry_code());
        tvSurveyPhoneNumber.setText(bean.getPhone_number());
        tvClientAttitube.setText(bean.getClient_attitude());
        tvRemark.setText(bean.getRemark());
        tvEvaluation.setText(bean.getEvaluation());
        List<NeighborType> neighborTypeList = initAPI.jsonSystemDataInit().getNeighborTypeList();
        // A null list skips the lookup. Otherwise the first entry whose type equals the bean's
        // respondent type supplies the label. If none matches, the type view keeps whatever text
        // the layout gave it.
        if (neighborTypeList != null) for (NeighborType neighborType : neighborTypeList) {
            if (neighborType.getType().equals(bean.getRespondent_type())) {
                tvSurveyType.setText(neighborType.getName());
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_social_survey_detail;
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
