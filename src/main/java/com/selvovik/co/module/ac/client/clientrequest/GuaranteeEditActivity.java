/*
 * Loads a guarantor by relativeId, fills the shared form from its RelativeDetail and adds one row
 * per document record. The type chooser is hidden because records are opened one at a time from
 * those rows. submit copies the form back into the loaded RelativeDetail and sends it. delete asks
 * for confirmation first. When a document screen comes back with RESULT_OK, load runs again so the
 * rows show the new state.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovik.co.R;
import com.selvovik.co.bean.GuaranteeDetailBean;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.RelativeDetail;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

/**
 * A guarantor's details to edit (the form of GuaranteeFormActivity) and its document records, one
 * row each, which open GuaranteeFileDetailActivity. Delete removes the guarantor, or, opened from
 * a credit request, only takes it off that request. Closes with RESULT_OK after a save or delete.
 */
public class GuaranteeEditActivity extends GuaranteeFormActivity {

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.ll_guarantee_ver_type)
    LinearLayout mLinearVerType;
    @BindView(R.id.btn_guarantee_gender_male)
    RadioButton mBtnMale;
    @BindView(R.id.btn_guarantee_gender_female)
    RadioButton mBtnFemale;
    @BindView(R.id.tv_guarantee_address)
    TextView mTvAddressEdit;
    @BindView(R.id.btn_guarantee_submit)
    SimpleButton mBtnSubmit;
    @BindView(R.id.btn_guarantee_delete)
    SimpleButton mBtnDelete;

    private String mRelativeId;
    /**
     * Null until load succeeds, and submit does nothing before then; it is the object sent back,
     * so fields the form does not show keep their loaded values.
     */
    private RelativeDetail mDetail;
    /**
     * The children of mLinearVerType before the document rows: its label and the type choice.
     */
    private static final int CERT_ROWS_FROM = 2;

    /**
     * Starts the screen for request code 10001; requestId is the credit request it is opened
     * from, null from the member's list.
     */
    public static void launch(Activity activity, String memberId, String relativeId, String requestId) {
        Intent intent = new Intent(activity, GuaranteeEditActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("relativeId", relativeId);
        intent.putExtra("requestId", requestId);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void initViews() {
        initForm();
        // Read after initForm, which has already read memberId and requestId.
        mRelativeId = getIntent().getStringExtra("relativeId");
        mTvTitle.setText(R.string.guarantee_edit);
        // The document type chooser is hidden here; showFiles adds the record rows instead.
        findViewById(R.id.down_guarantee_ver_type).setVisibility(View.GONE);
        mBtnDelete.setVisibility(View.VISIBLE);
        // When opened from a credit request, the button removes the guarantor from that request
        // instead of deleting it, so its label changes.
        if (!TextUtils.isEmpty(mRequestId)) {
            mBtnDelete.setText(R.string.guarantee_remove);
        }
    }

    @Override
    protected void initData() {
        load();
    }

    private void load() {
        // Used both on open and after a document screen returns, so every load refills the form
        // and rebuilds the rows.
        mPresenter.getGuaranteeRelativeFileDetail(mRelativeId, new IHttpBeanCallback<GuaranteeDetailBean>() {
            @Override
            public void onSuccess(GuaranteeDetailBean bean) {
                show(bean.getRelative_detail());
                showFiles(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppUtil.errorHint(GuaranteeEditActivity.this, code, msg, mLinearLayout);
            }

            @Override
            public void onShowing() {
                GuaranteeEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                GuaranteeEditActivity.this.onHideing();
            }
        });
    }

    private void show(RelativeDetail detail) {
        mDetail = detail;
        mDownRelationType.setDefaultValue(detail.getRelation_name_code(), false);
        mDownType.setDefaultValue(detail.getRelation_type(), false);
        mDownCivilType.setDefaultValue(detail.getCivil_status(), false);
        mEditName.setText(detail.getName());
        mEditSort.setText(detail.getSortIndex());
        mEditPhoneNumber.setText(detail.getPhone_number());
        if (!TextUtils.isEmpty(detail.getCountry_code())) {
            mTvPhoneCode.setText("+" + detail.getCountry_code());
        }
        // A null gender becomes "", which leaves both radio buttons unchecked.
        mGender = detail.getGender() == null ? "" : detail.getGender();
        mBtnMale.setChecked("male".equals(mGender));
        mBtnFemale.setChecked("female".equals(mGender));
        // The loaded server path goes into mHead; with no local path, showHead shows the server
        // picture.
        mHead.setImageUrlPathValue(detail.getHeadshot());
        showHead();
    }

    /**
     * One row a document type: its name and whether it is on file; a tap opens it to edit.
     */
    private void showFiles(GuaranteeDetailBean bean) {
        // Keeps the label and the chooser and removes older rows, so a reload does not duplicate
        // them; e.g. with 5 children, 3 are removed from index 2.
        mLinearVerType.removeViews(CERT_ROWS_FROM, mLinearVerType.getChildCount() - CERT_ROWS_FROM);
        if (bean.getProfile_cert_result() == null) {
            return;
        }
        for (final PersonalFile file : bean.getProfile_cert_result()) {
            // The state text reads "none" only when member_cert_result is -10, and "done" for any
            // other value.
            View row = getLayoutInflater().inflate(R.layout.item_guarantee_cert, mLinearVerType, false);
            ((TextView) row.findViewById(R.id.tv_guarantee_cert_name)).setText(file.getType_name());
            ((TextView) row.findViewById(R.id.tv_guarantee_cert_state)).setText(file.getMember_cert_result() == -10
                    ? R.string.guarantee_document_none : R.string.guarantee_document_done);
            // Each row carries its own PersonalFile to the detail screen.
            row.setOnClickListener(v -> GuaranteeFileDetailActivity.launch(this, mMemberId, mRelativeId, file, 0));
            mLinearVerType.addView(row);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guarantee_submit:
                submit();
                break;
            case R.id.btn_guarantee_delete:
                delete();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void submit() {
        // Nothing is sent before the detail has loaded or while the form is incomplete.
        if (mDetail == null || !checkForm()) {
            return;
        }
        mDetail.setRelation_type(mDownType.getSelectedValue());
        mDetail.setRelation_name(mDownRelationType.getSelectedName());
        mDetail.setRelation_name_code(mDownRelationType.getSelectedValue());
        mDetail.setCivil_status(mDownCivilType.getSelectedValue());
        mDetail.setName(text(mEditName));
        mDetail.setSort_index(text(mEditSort));
        mDetail.setGender(mGender);
        mDetail.setCountry_code(phoneCode());
        mDetail.setPhone_number(text(mEditPhoneNumber));
        // The head path is taken from mHead, which keeps the loaded path unless a new picture was
        // picked.
        mDetail.setHeadshot(mHead.getImageUrlPathValue());
        mPresenter.editGuaranteeRelativeInformation(mDetail, saved());
    }

    private void delete() {
        // Computed once so the prompt text and the action taken both match the request context.
        final boolean fromRequest = !TextUtils.isEmpty(mRequestId);
        final PromptDialog dialog = new PromptDialog(this, getString(fromRequest
                ? R.string.guarantee_remove_prompt : R.string.guarantee_delete_prompt), true);
        dialog.setPromptDialogButtonListener(which -> {
            dialog.dismiss();
            // Only which == 1 acts; any other button just closes the dialog.
            if (which == 1 && fromRequest) {
                mPresenter.removeGuaranteeRelative(mRequestId, mRelativeId, saved());
            } else if (which == 1) {
                mPresenter.deleteGuaranteeRelative(mRelativeId, saved());
            }
        });
        dialog.show();
    }

    /**
     * Back from a document record that was saved: the rows show it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with RESULT_OK triggers a reload.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            load();
        }
    }
}
