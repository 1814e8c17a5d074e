/*
 * Loads an existing credit request into the shared form and lets it be saved under its own id.
 * When the base form calls onChoicesLoaded, the request detail is fetched. A missing request shows
 * the no-content text. Otherwise fill copies the detail into the inherited dropdowns, text fields
 * and lists, and into this screen's state, author, date and guarantor views. Guarantor changes
 * come back from the chooser through onActivityResult, which repeats the whole fetch, while assets
 * and pictures are edited on a separate screen.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.GuaranteeV2RvAdapter;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.bean.clientrequest.CreditFeeBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.presenter.imp.IHttpClientRequestDetailCallback;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A credit request being changed: who made and changed it and when, the form of
 * ClientRequestFormActivity filled from the request's detail, its fees (each open to a new
 * value) and guarantors, chosen on GuaranteeSelectActivity. Only a pending request can be saved.
 */
public class ClientRequestEditActivity extends ClientRequestFormActivity {

    private static final String EXTRA_REQUEST_ID = "requestId";
    /**
     * The request code of GuaranteeSelectActivity, and its result flag of changed guarantors.
     */
    private static final int GUARANTEES = 888;

    @BindView(R.id.rl_client_request_edit)
    RelativeLayout mRlClientRequest;
    @BindView(R.id.scroll_view_client_request)
    NestedScrollView mScrollView;
    @BindView(R.id.btn_topbar_right)
    ImageButton mImBtnRight;
    @BindView(R.id.tv_client_request_no_content)
    TextView mTvNotContent;
    @BindView(R.id.tv_client_request_credit_usd)
    TextView mTvCreditUsd;
    @BindView(R.id.tv_client_request_credit_khr)
    TextView mTvCreditKhr;
    @BindView(R.id.tv_client_request_credit)
    TextView mTvCredit;
    @BindView(R.id.edit_client_request_operator_name)
    TextView mTvOperatorName;
    @BindView(R.id.edit_client_request_creator_name)
    TextView mTvCreatorName;
    @BindView(R.id.edit_client_request_state)
    TextView mTvState;
    @BindView(R.id.edit_client_request_date)
    TextView mTvCreateDate;
    @BindView(R.id.tv_client_request_update_time)
    TextView mTvUpdateTime;
    @BindView(R.id.btn_client_request_edit)
    SimpleButton mBtnEdit;
    @BindView(R.id.rv_client_request_recyclerView)
    CustomRecyclerView mRvGuarantee;
    @BindView(R.id.tv_client_request_add)
    TextView mTvClientRequestAdd;
    @BindView(R.id.rv_inline_old_loan)
    RecyclerView mRvOldLoanContract;
    @BindView(R.id.btn_add_income_and_expense)
    ImageView btnAddIncomeAndExpense;

    /**
     * This is set from the intent in initViews and used for the detail fetch, the save and the
     * screens opened from here.
     */
    private String mRequestId;
    /**
     * One final list that the guarantee adapter is built over; fill clears and refills it in place
     * and then calls notifyDataSetChanged.
     */
    private final ArrayList<GuaranteeRelativeV2> mGuarantees = new ArrayList<>();

    /**
     * The member id goes under the base form's key and the request id under this class's own key.
     */
    public static void launch(Context context, String memberId, String requestId) {
        Intent intent = new Intent(context, ClientRequestEditActivity.class);
        intent.putExtra(EXTRA_MEMBER_ID, memberId);
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_edit;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.client_request_edit);
        // The request id is taken from the intent before the base setup, and the guarantee list is
        // wired up after it; onChoicesLoaded and submit both rely on this id.
        mRequestId = getIntent().getStringExtra(EXTRA_REQUEST_ID);
        super.initViews();
        list(mRvGuarantee, new GuaranteeV2RvAdapter(this, mGuarantees));
    }

    @Override
    TextView totalCreditView() {
        return mTvCredit;
    }

    @Override
    RecyclerView oldLoanListView() {
        return mRvOldLoanContract;
    }

    /**
     * This overrides the base form's hook to fetch the request's detail, and onActivityResult
     * calls it again to reload after guarantors change.
     */
    @Override
    void onChoicesLoaded() {
        mPresenter.getClientRequestDetail(mRequestId, new IHttpClientRequestDetailCallback() {
            @Override
            public void onSuccess(ClientRequestV2 request, List<LoanProductBean> categoryList, List<LoanProductBean> slaveList,
                                  List<OldLoanContractBean> oldLoanList, List<AssetsAddRequset> assetList,
                                  List<ClientRequestAssetsBean> mortgageAssetList, List<IncomeExpenseBean> incomeList,
                                  List<ClientSuggestProductBean> suggestProducts) {
                // Exactly one of the no-content text and the scroll view is visible: the text for
                // a null request, the form otherwise.
                show(request == null, mTvNotContent);
                show(request != null, mScrollView);
                if (request != null) {
                    // Incomes come from the callback's separate list; everything else comes from
                    // the request itself.
                    fill(request, incomeList);
                }
            }

            @Override
            public void onShowing() {
                ClientRequestEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ClientRequestEditActivity.this.onFailed(code, msg);
            }
        });
    }

    private void fill(ClientRequestV2 request, List<IncomeExpenseBean> incomeList) {
        // The stored ids select the dropdown entries; the amounts, term, purpose, location, income
        // and expense then go into the text fields as the request stores them.
        mDownLoanProduct.setDefaultValue(request.getMember_category_id(), false);
        mDownLoanType.setDefaultValue(request.getLoan_cycle_type(), false);
        mDownLoanPurposeType.setDefaultValue(request.getPurpose_type_id());
        mDownSubLoanPurposeType.setDefaultValue(request.getSub_purpose_type_id(), false);
        downSelectCategory.setDefaultValue(request.getIncome_source_id());
        downSelectSubCategory.setDefaultValue(request.getSub_income_source_id(), false);
        mEtCreditUsd.setText(request.getCredit_usd());
        mEtCreditKhr.setText(request.getCredit_khr());
        mEditTerm.setText(request.getCredit_terms());
        mEditPurpose.setText(request.getPurpose());
        mTvLocation.setText(request.getRequest_location());
        mCoordX = request.getRequest_coord_x();
        mCoordY = request.getRequest_coord_y();
        mEditIncome.setText(request.getTotal_income());
        mEditExpense.setText(request.getTotal_expense());

        // Each saved sub product is given the shared list of sub product choices before it is
        // added. The checkbox and the sub product section then follow whether any were saved.
        mSlaves.clear();
        if (request.getSlave_category_list() != null) {
            for (LoanSlaveProductBean slave : request.getSlave_category_list()) {
                slave.setLoanProductBeanList(mSlaveProducts);
                mSlaves.add(slave);
            }
        }
        mCbSlaveProduct.setChecked(!mSlaves.isEmpty());
        showSlaves(!mSlaves.isEmpty());
        // The chosen old loans replace the base list. Their section is shown and repayment is
        // turned on only when some exist; an empty list leaves that section as it was.
        mChosenLoans.clear();
        if (request.getSelected_old_loan_list() != null) {
            mChosenLoans.addAll(request.getSelected_old_loan_list());
        }
        if (!mChosenLoans.isEmpty()) {
            show(true, mLlOldLoanContract);
            repayOldLoans(true);
        }
        mIncomes.clear();
        if (incomeList != null) {
            mIncomes.addAll(incomeList);
        }
        mRvShowIncomeAndExpense.getAdapter().notifyDataSetChanged();
        // Fees are split by key: a key ending in _khr, such as admin_fee_khr, goes to the KHR
        // list, and any other key, such as admin_fee_usd, goes to the USD list.
        mUsdFees.clear();
        mKhrFees.clear();
        if (request.getFee_list() != null) {
            for (CreditFeeBean fee : request.getFee_list()) {
                (fee.getKey().endsWith("_khr") ? mKhrFees : mUsdFees).add(fee);
            }
        }
        mRvUsdFee.getAdapter().notifyDataSetChanged();
        mRvKhrFee.getAdapter().notifyDataSetChanged();

        // The shown state starts as the raw code and becomes the name of the matching entry in the
        // system state list. With no match, or no list, the raw code is shown; with several
        // matches, the last one wins.
        String state = request.getState();
        List<DownSelectBean> states = new InitAPI(this).jsonSystemDataInit().getClientRequestStateList();
        for (DownSelectBean choice : states == null ? new ArrayList<DownSelectBean>() : states) {
            if (choice.getValue().equals(request.getState())) {
                state = choice.getName();
            }
        }
        mTvState.setText(state);
        mTvCreatorName.setText(request.getCreator_name());
        mTvOperatorName.setText(request.getOperator_name());
        mTvCreateDate.setText(request.getCreate_time());
        mTvUpdateTime.setText(request.getUpdate_time());
        // The button is enabled only for the raw state code 0, checked against the code rather
        // than the looked-up name, so a null state disables it too.
        mBtnEdit.setEnabled("0".equals(request.getState()));
        // The guarantors are refilled in the same final list the adapter was built over.
        mGuarantees.clear();
        if (request.getRelative_list() != null) {
            mGuarantees.addAll(request.getRelative_list());
        }
        mRvGuarantee.getAdapter().notifyDataSetChanged();
    }

    @OnClick({R.id.btn_topbar_right, R.id.btn_client_request_edit, R.id.tv_client_request_add, R.id.cb_is_to_paid_off_old_loan,
            R.id.btn_add_income_and_expense, R.id.btn_topbar_left, R.id.ll_client_request_edit_relative,
            R.id.ll_client_request_edit_assets, R.id.ll_client_request_edit_images, R.id.ll_client_request_google_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_client_request_edit:
                // The request's own id is passed, so the save applies to this request rather than
                // creating a new one.
                submit(mRequestId, R.string.client_request_saved);
                break;
            case R.id.tv_client_request_add:
            case R.id.ll_client_request_edit_relative:
                // The chooser gets the relative ids of the guarantors already on the request,
                // along with the guarantor list itself.
                ArrayList<String> chosen = new ArrayList<>();
                for (GuaranteeRelativeV2 guarantee : mGuarantees) {
                    chosen.add(guarantee.getRelative_id());
                }
                GuaranteeSelectActivity.launch(this, mMemberId, mRequestId, chosen, mGuarantees, 1);
                break;
            // Both rows open the same screen for the request's assets and pictures.
            case R.id.ll_client_request_edit_assets:
            case R.id.ll_client_request_edit_images:
                ClientRequestEditImageAndAssetsActivity.launch(this, mMemberId, mRequestId);
                break;
            default:
                formClick(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for a result from the guarantor chooser that is OK, carries data
        // and has IsFresh set to 1; any other result changes nothing.
        if (requestCode == GUARANTEES && resultCode == RESULT_OK && data != null && data.getIntExtra("IsFresh", 0) == 1) {
            // The reload runs fill again, so any unsaved entries in the form are replaced with the
            // stored request.
            onChoicesLoaded();
        }
    }
}
