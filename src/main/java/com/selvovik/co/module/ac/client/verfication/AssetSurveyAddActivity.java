/*
 * Adds a new social survey entry to an asset, or edits or deletes an existing one. launch starts
 * it in add mode with only the asset id, or in edit mode with a survey object as well. initViews
 * reads those extras and fills the type selector from the system data that InitAPI loads. In edit
 * mode it also prefills the fields and shows the delete button. submit and delete both go through
 * the shared ClientPresenter, forward loading and failure events to this activity's own handlers,
 * and close the screen on success.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AssetSocialSurveyBean;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.NeighborType;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class AssetSurveyAddActivity extends NetworkBaseActivity {
    @BindView(R.id.edit_survey_name) EditText editSurveyName;
    @BindView(R.id.down_select_survey_type) DownSelectEditor downSelectSurveyType;
    @BindView(R.id.edit_evaluate) EditText editEvaluation;
    @BindView(R.id.edit_comment) EditText editComment;
    @BindView(R.id.tv_topbar_title) AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_name_title) TextView tvNameTitle;
    @BindView(R.id.tv_type_title) TextView tvTypeTitle;
    @BindView(R.id.tv_comment_title) TextView tvCommentTitle;
    @BindView(R.id.tv_evaluation_title) TextView tvEvaluationTitle;
    @BindView(R.id.btn_survey_delete) SimpleButton btnSurveyDelete;

    /**
     * The survey being edited; it stays null in add mode.
     */
    private AssetSocialSurveyBean data;
    private ClientPresenter clientPresenter = new ClientPresenter();
    /**
     * Starts empty and has the launch extra appended to it in initViews.
     */
    private String asset_id = "";


    public static void launch(Context context, String asset_id){
        Intent intent = new Intent(context, AssetSurveyAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("asset_id",asset_id);
        context.startActivity(intent);
    }
    /**
     * Edit-mode entry point. The survey is read back with getSerializableExtra and cast to
     * AssetSocialSurveyBean, so the object passed must be of that class.
     */
    public static void launch(Context context, String asset_id, IAssetSocialSurvey survey){
        Intent intent = new Intent(context, AssetSurveyAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("asset_id",asset_id);
        intent.putExtra("data", survey);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_survey_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override protected void initViews() {
        asset_id+=getIntent().getStringExtra("asset_id");
        // Recolors the tails of the four field titles, using the text they hold at this point.
        setTextColor();
        tvTopbarTitle.setText(R.string.add_new_survey);
        InitAPI init = new InitAPI();
        init.setContext(this);
        List<NeighborType> neighborTypeList = init.jsonSystemDataInit().getNeighborTypeList();
        // The selector is filled only when the system data has at least one neighbor type;
        // otherwise it keeps no items.
        if (neighborTypeList != null && !neighborTypeList.isEmpty()){
            ISelectItem[] type = neighborTypeList.toArray(new ISelectItem[0]);
            downSelectSurveyType.setItems(type);
            downSelectSurveyType.setTitle("Type");
        }
        if (getIntent().getSerializableExtra("data") != null) {
            data = (AssetSocialSurveyBean) getIntent().getSerializableExtra("data");
            btnSurveyDelete.setVisibility(View.VISIBLE);
            editSurveyName.setText(data.getName());
            editComment.setText(data.getComment());
            editEvaluation.setText(data.getEvaluate());
            // The saved type code is matched against each NeighborType's type. The first match
            // sets both the selected value and the shown name; with no match the selector is left
            // unselected.
            if (neighborTypeList != null) for (NeighborType parentType : neighborTypeList) {
                if (parentType.getType().equals(data.getType())) {
                    downSelectSurveyType.setDefaultValue(parentType.getValue());
                    downSelectSurveyType.setText(parentType.getName());
                    break;
                }
            }
        }
    }
    @OnClick({R.id.btn_topbar_left, R.id.btn_survey_delete, R.id.btn_survey_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Only the back button sets a result explicitly; delete and submit close the
                // screen through finish alone.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_survey_delete:
                delete();
                break;
            case R.id.btn_survey_submit:
                submit();
                break;
        }
    }

    private void delete () {
        // Uses data's uid, so it relies on data being set. initViews makes the delete button
        // visible only when a survey extra was passed.
        clientPresenter.deleteAssetSurvey(data.getUid(), new IHttpEmptyCallback() {
            @Override public void onSuccess() {
                ToastUtil.messageToastLong(AssetSurveyAddActivity.this,"success");
                finish();
            }

            // Loading and failure events are handed to this activity's own methods of the same
            // name.
            @Override public void onShowing() {
                AssetSurveyAddActivity.this.onShowing();
            }

            @Override public void onHideing() {
                AssetSurveyAddActivity.this.onHideing();
            }

            @Override public void onFailed(int status, String msg) {
                AssetSurveyAddActivity.this.onFailed(status,msg);
            }
        });
    }

    private void submit () {
        // The input is rejected only when all four values are empty. A form with just a name
        // filled, for example, is sent as it is.
        if (editSurveyName.getText().toString().trim().isEmpty() && downSelectSurveyType.getSelectedValue().isEmpty() &&
                editEvaluation.getText().toString().trim().isEmpty() && editComment.getText().toString().trim().isEmpty()){
            ToastUtil.messageToastLong(this,getResources().getString(R.string.check_your_input));
            return;
        }
        // A blank uid marks a new survey and the edited survey's uid marks an update, so the one
        // updateAssetSurvey call serves both modes.
        String uid = "";
        if (data != null && !data.getUid().equals(""))  uid += data.getUid();
        clientPresenter.updateAssetSurvey(asset_id,editSurveyName.getText().toString().trim(),downSelectSurveyType.getSelectedValue(),editEvaluation.getText().
                toString().trim(),editComment.getText().toString().trim(),uid, new IHttpEmptyCallback() {
            @Override public void onSuccess() {
                ToastUtil.messageToastLong(AssetSurveyAddActivity.this,"success");
                finish();
            }

            @Override public void onShowing() {
                AssetSurveyAddActivity.this.onShowing();
            }

            @Override public void onHideing() {
                AssetSurveyAddActivity.this.onHideing();
            }

            @Override public void onFailed(int status, String msg) {
                AssetSurveyAddActivity.this.onFailed(status,msg);
            }
        });
    }

    private void setTextColor () {
        // Each title is trimmed, then colored from a fixed character offset to its end. For
        // example, a trimmed title of ten characters with offset 4 gets characters 4 to 9 colored.
        // The offsets are 4, 4, 7 and 8 for the name, type, comment and evaluation titles. The
        // trimmed text replaces the shown title, so any outer whitespace is lost.
        SpannableString spannableString = new SpannableString(tvNameTitle.getText().toString().trim());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        spannableString.setSpan(span,4,spannableString.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNameTitle.setText(spannableString);
        SpannableString spannableString1 = new SpannableString(tvTypeTitle.getText().toString().trim());
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        spannableString1.setSpan(span1,4,spannableString1.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTypeTitle.setText(spannableString1);
        SpannableString spannableString2 = new SpannableString(tvCommentTitle.getText().toString().trim());
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        spannableString2.setSpan(span2,7,spannableString2.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCommentTitle.setText(spannableString2);
        SpannableString spannableString3 = new SpannableString(tvEvaluationTitle.getText().toString().trim());
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#EE0000"));
        spannableString3.setSpan(span3,8,spannableString3.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvEvaluationTitle.setText(spannableString3);
    }
}
