/*
 * Shows a form for adding or editing one business entry under a MOU contract. launch packs the
 * contract id and an optional business id into the Intent. initData reads them back, chooses add
 * or edit mode, sets the title and asks the presenter for form data. The response fills the four
 * text fields, and the submit button sends the trimmed values back through the presenter,
 * finishing with RESULT_OK on success.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.mou.MouBusinessBean;
import com.selvovik.co.bean.mou.MouBusinessEditWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

public class MemberMouBusinessEditActivity extends NetworkBaseActivity {

    private static final String EXTRA_MOU_CONTRACT_ID = "extra_mou_contract_id";

    private static final String EXTRA_BUSINESS_ID = "extra_business_id";

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;

    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;

    @BindView(R.id.et_business_name)
    EditText etBusinessName;

    @BindView(R.id.et_terms)
    EditText etTerms;

    @BindView(R.id.et_income)
    EditText etIncome;

    @BindView(R.id.et_expense)
    EditText etExpense;

    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    private String mMouContractId;

    private String mBusinessId;

    /**
     * True only for a business id that is non-empty and not "0"; the load callback reads it to
     * choose which saved entry fills the form.
     */
    private boolean mIsEdit = false;

    private final ClientPresenter mPresenter = new ClientPresenter();

    public static void launch(Context context, String mouContractId) {
        // The cast selects the String overload, because a bare null would match both the
        // MouBusinessBean and the String versions and would not compile.
        launch(context, mouContractId, (String) null);
    }

    public static void launch(Context context, String mouContractId, MouBusinessBean item) {
        // A null item, or one whose uid is null, opens the screen in add mode.
        launch(context, mouContractId, item != null ? item.getUid() : null);
    }

    public static void launch(Context context, String mouContractId, String businessId) {
        Intent intent = new Intent(context, MemberMouBusinessEditActivity.class);
        intent.putExtra(EXTRA_MOU_CONTRACT_ID, mouContractId);
        intent.putExtra(EXTRA_BUSINESS_ID, businessId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_member_mou_business_edit;
    }

    @Override
    protected void initData() {
        mMouContractId = getIntent().getStringExtra(EXTRA_MOU_CONTRACT_ID);
        mBusinessId = getIntent().getStringExtra(EXTRA_BUSINESS_ID);
        // For example, a null or empty id and "0" both give add mode, while "15" gives edit mode.
        mIsEdit = !TextUtils.isEmpty(mBusinessId) && !"0".equals(mBusinessId);
        tvTopbarTitle.setText(mIsEdit ? R.string.edit_business : R.string.add_business);
        tvTopbarRight.setVisibility(View.GONE);
        // Loading runs in both modes, so in add mode the id sent may be null or "0".
        loadEditData();
    }

    private void loadEditData() {
        mPresenter.getMouBusinessEditData(mMouContractId, mBusinessId, new IHttpBeanCallback<MouBusinessEditWrapper>() {
            @Override
            public void onSuccess(MouBusinessEditWrapper data) {
                // A null response leaves the form empty and reports nothing.
                if (data == null) {
                    return;
                }
                // Editing shows the saved entry; adding prefills from the last entry
                MouBusinessEditWrapper.InfoBean info = null;
                // In edit mode a missing info does not fall back to last_info, so the fields stay
                // blank.
                if (mIsEdit && data.getInfo() != null) {
                    info = data.getInfo();
                } else if (!mIsEdit && data.getLast_info() != null) {
                    info = data.getLast_info();
                }
                if (info != null) {
                    etBusinessName.setText(emptyToDash(info.getBusiness_name()));
                    etTerms.setText(emptyToDash(info.getTerms()));
                    etIncome.setText(emptyToDash(info.getIncome()));
                    etExpense.setText(emptyToDash(info.getExpense()));
                }
            }

            // These three callbacks pass loading and error events to the activity's own handlers,
            // so the load and submit requests get the same progress and error handling.
            @Override
            public void onShowing() {
                MemberMouBusinessEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouBusinessEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                MemberMouBusinessEditActivity.this.onFailed(code, msg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are wired to this method by the view binding; any
        // other id goes to the default case, which does nothing.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submitData();
                break;
            default:
                break;
        }
    }

    private void submitData() {
        // Values are trimmed but not checked, so empty fields are submitted as empty strings.
        String businessName = etBusinessName.getText().toString().trim();
        String terms = etTerms.getText().toString().trim();
        String income = etIncome.getText().toString().trim();
        String expense = etExpense.getText().toString().trim();
        // mBusinessId is passed unchanged, including null or "0", in add mode just as in edit
        // mode.
        mPresenter.submitMouBusiness(mMouContractId, mBusinessId, businessName, terms, income, expense, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(MemberMouBusinessEditActivity.this, getString(R.string.save_success));
                // The result is set before finish, so a caller waiting for one receives RESULT_OK
                // only after a successful save.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                MemberMouBusinessEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouBusinessEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                MemberMouBusinessEditActivity.this.onFailed(code, msg);
            }
        });
    }

    // Returns an empty string for null or empty input
    private String emptyToDash(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
