/*
 * Collects a social survey about a client for a request and submits it to the server. The survey
 * holds the respondent's name and type, a phone number with country code, an evaluation, the
 * client's attitude and a remark. launch passes the member and request IDs. initData colours parts
 * of three field titles, reads those IDs and fills the type picker from system data that is set up
 * locally. submit checks that the name and type are filled before it builds a SurveyBean and posts
 * it, and the country code is whatever the CountryDialog last wrote into the code label.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.SurveyBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class ClientRequestSocialSurveyActivity extends NetworkBaseActivity {
    private static String TAG = "ClientRequestSocialSurveyActivity";

    @BindView(R.id.edit_survey_name)
    EditText editSurveyName;
    @BindView(R.id.down_select_survey_type)
    DownSelectEditor downSelectSurveyType;
    @BindView(R.id.edit_survey_phone_number)
    EditText editSurveyPhoneNumber;
    @BindView(R.id.edit_evaluation)
    EditText editEvaluation;
    @BindView(R.id.tv_survey_phone_code)
    TextView tvSurveyPhoneCode;
    @BindView(R.id.edit_client_attitube)
    EditText editClientAttitube;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_evaluation_title)
    TextView tvEvaluationTitle;

    /**
     * Created on first use by selectPhoneCode and reused for every later tap.
     */
    private CountryDialog mCountryDialog;


    private String mMemberId = "";
    private String requestId;

    /**
     * Uses plain startActivity, with extra keys that match the ones initData reads.
     */
    public static void launch(Context context, String memberId, String requestId) {
        Intent intent = new Intent(context, ClientRequestSocialSurveyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // setTextColor runs first and reads the title texts exactly as the layout supplies them.
        setTextColor();
        mMemberId = getIntent().getStringExtra("member_id");
        requestId = getIntent().getStringExtra("request_id");
        tvTopbarTitle.setText(R.string.information);
        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);
        // Neighbor types from the system data become the picker's items. When the list is null or
        // empty, the picker is left untouched and gets no title.
        List<?> systemDataList = initAPI.jsonSystemDataInit().getNeighborTypeList();
        if (systemDataList != null && !systemDataList.isEmpty()) {
            // toArray into ISelectItem[] requires every element to implement ISelectItem, or it
            // throws ArrayStoreException.
            ISelectItem[] sysData = systemDataList.toArray(new ISelectItem[0]);
            downSelectSurveyType.setItems(sysData);
            downSelectSurveyType.setTitle("Type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_client_request_social_survey;
    }

    @OnClick({R.id.tv_survey_phone_code, R.id.btn_survey_submit, R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_survey_phone_code:
                selectPhoneCode();
                break;
            case R.id.btn_survey_submit:
                submit();
                break;
            // Back sets RESULT_CANCELED explicitly before closing.
            case R.id.btn_topbar_left:
                this.setResult(Activity.RESULT_CANCELED);
                this.finish();
        }
    }

    private void submit() {
        // Only the name and the selected type are required, and the other fields may be blank.
        // TextUtils.isEmpty also treats a null selected value as missing. For example, a filled
        // name with no type shows the incomplete-input toast and sends nothing.
        if (!TextUtils.isEmpty(editSurveyName.getText().toString())
                && !TextUtils.isEmpty(downSelectSurveyType.getSelectedValue())) {
            SurveyBean bean = new SurveyBean();
            bean.setRespondent_name(editSurveyName.getText().toString());
            bean.setRespondent_type(downSelectSurveyType.getSelectedValue());
            bean.setCountry_code(tvSurveyPhoneCode.getText().toString());
            bean.setPhone_number(editSurveyPhoneNumber.getText().toString());
            bean.setEvaluation(editEvaluation.getText().toString());
            // Client attitude is the only value that is trimmed; the others are sent exactly as
            // typed, including any surrounding spaces.
            bean.setClient_attitude(editClientAttitube.getText().toString().trim());
            bean.setRemark(editRemark.getText().toString());
            // A new presenter is made for each submission. On success it shows a toast, sets
            // RESULT_OK and closes. On failure the event goes to the base activity and the form
            // stays open with its input.
            ClientPresenter clientPresenter = new ClientPresenter();
            clientPresenter.submitMemberSocialSurvey(requestId, mMemberId, bean, new IHttpEmptyCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.messageToastLong(ClientRequestSocialSurveyActivity.this, "Submit Success");
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                @Override
                public void onShowing() {
                    ClientRequestSocialSurveyActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    ClientRequestSocialSurveyActivity.this.onHideing();
                }

                @Override
                public void onFailed(int code, String err) {
                    ClientRequestSocialSurveyActivity.this.onFailed(code, err);
                }
            });
        } else {
            ToastUtil.messageToastLong(this, "You've not completed the edit.\nPlease check your input. ");
        }

    }

    private void selectPhoneCode() {
        if (mCountryDialog == null) {
            // The listener writes the picked code into tvSurveyPhoneCode, which submit later reads
            // as country_code.
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String code) {
                    tvSurveyPhoneCode.setText(code);
                }
            });
        }
        mCountryDialog.show();
    }

    /**
     * Colours each title from a fixed character index to its end: index 4 for the name and type
     * titles, and index 10 for the evaluation title. The text is trimmed first, so the indices
     * count from the first non-blank character, and a title shorter than its start index makes
     * setSpan throw. For example, a trimmed name title of 7 characters gets characters 4 to 6
     * coloured.
     */
    private void setTextColor() {
        SpannableString ss = new SpannableString(tvNameTitle.getText().toString().trim());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        ss.setSpan(span, 4, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNameTitle.setText(ss);

        SpannableString ss2 = new SpannableString(tvTypeTitle.getText().toString().trim());
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        ss2.setSpan(span2, 4, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTypeTitle.setText(ss2);

        SpannableString ss3 = new SpannableString(tvEvaluationTitle.getText().toString().trim());
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        ss3.setSpan(span3, 10, ss3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEvaluationTitle.setText(ss3);
    }
}
