/*
 * Base for the screens that add or change a credit request. Subclasses bind the fields, supply the
 * credit total view and the old loan list view, pass their clicks to formClick and call submit.
 * initViews fills the choices from system data and wires every list, watcher and pager. initData
 * then loads the member's products, slave products, active contract count and credit hints, and
 * calls onChoicesLoaded. Editing updates the shared lists, and submit checks the form, then sends
 * all of it in one changeClientRequest call.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAdapter;
import com.selvovik.co.adapter.LoanSlaveProductRvAdapter;
import com.selvovik.co.adapter.clientrequest.CreditFeeAdapter;
import com.selvovik.co.adapter.clientrequest.RequestLineRvAdapter;
import com.selvovik.co.bean.ClientRequestSettingInfoBean;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.CreditFeeBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpLoanCategoryCallback;
import com.selvovik.co.presenter.imp.IHttpOldLoanPageCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.JsonUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The form that adding and changing a credit request share: the loan product and cycle, the
 * amounts and terms, the purpose type and income source (each with its sub choices from the
 * system data; rows without choices are hidden), the map point, the slave products, the old loans
 * it repays (searched and paged in place), the income and expense lines and the fees. The fields
 * below are bound by each screen's _ViewBinding; submit(uid, ...) sends the form.
 */
abstract class ClientRequestFormActivity extends NetworkBaseActivity {

    /**
     * Extra under which initViews reads the member id.
     */
    static final String EXTRA_MEMBER_ID = "memberId";
    /**
     * Number of old loans asked for on each page.
     */
    private static final int OLD_LOAN_PAGE_SIZE = 10;

    TextView mTvTitle;
    DownSelectEditor mDownLoanProduct;
    DownSelectEditor mDownLoanType;
    DownSelectEditor mDownLoanPurposeType;
    DownSelectEditor mDownSubLoanPurposeType;
    DownSelectEditor downSelectCategory;
    DownSelectEditor downSelectSubCategory;
    LinearLayout llLoanPurpose;
    View viewLoanPurpose;
    LinearLayout llSubLoanPurpose;
    View viewSubLoanPurpose;
    LinearLayout llCategoryIncome;
    View viewCategoryIncome;
    LinearLayout llSubCategoryIncome;
    View viewSubCategoryIncome;
    EditText mEtCreditUsd;
    EditText mEtCreditKhr;
    EditText mEditTerm;
    EditText mEditPurpose;
    TextView mTvLocation;
    CheckBox mCbSlaveProduct;
    CustomRecyclerView mRvSlaveProduct;
    LinearLayout mLlOldLoanContract;
    CheckBox mCbOldLoan;
    LinearLayout mLlOldLoanSelectRow;
    TextView mTvOldLoanSummary;
    CustomRecyclerView mRvSelectedOldLoanSummary;
    LinearLayout mLlInlineOldLoanContainer;
    Switch mSwitchOldLoanActiveOnly;
    TextView mTvOldLoanStateValue;
    EditText mEtInlineOldLoanSearch;
    TextView mTvInlineOldLoanSearchBtn;
    SmartRefreshLayout mRefreshInlineOldLoan;
    ProgressBar mPbInlineOldLoanLoading;
    TextView mTvInlineOldLoanEmpty;
    RecyclerView mRvShowIncomeAndExpense;
    EditText mEditIncome;
    EditText mEditExpense;
    TextView mTvTotalNetProfit;
    CustomRecyclerView mRvUsdFee;
    CustomRecyclerView mRvKhrFee;

    final ClientPresenter mPresenter = new ClientPresenter();
    String mMemberId;
    /**
     * Map point, 0,0 until a location result arrives; sent as is on submit.
     */
    double mCoordX;
    double mCoordY;
    /**
     * The products a slave product row is chosen from, and the rows.
     */
    final List<LoanProductBean> mSlaveProducts = new ArrayList<>();
    final List<LoanSlaveProductBean> mSlaves = new ArrayList<>();
    /**
     * The page of old loans listed, and the loans chosen to be repaid.
     */
    private final List<OldLoanContractBean> mOldLoans = new ArrayList<>();
    final List<OldLoanContractBean> mChosenLoans = new ArrayList<>();
    /**
     * Current page and page count as last reported by the server; load more compares the two.
     */
    private int mOldLoanPage = 1;
    private int mOldLoanPages = 1;
    /**
     * Income and expense lines added by the add button and removed by tapping them.
     */
    final List<IncomeExpenseInterf> mIncomes = new ArrayList<>();
    /**
     * Fee rows edited through their CreditFeeAdapter; submit sends the USD rows followed by the
     * KHR rows.
     */
    final List<CreditFeeBean> mUsdFees = new ArrayList<>();
    final List<CreditFeeBean> mKhrFees = new ArrayList<>();

    /**
     * The view of the credit's total, and the list of old loans to choose from (their ids differ).
     */
    abstract TextView totalCreditView();

    abstract RecyclerView oldLoanListView();

    /**
     * Called once the member's products are in the form's choices.
     */
    void onChoicesLoaded() {
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra(EXTRA_MEMBER_ID);
        InitAPI.SystemData data = new InitAPI(this).jsonSystemDataInit();
        // The loan cycle has no sub choice, so it is filled directly.
        mDownLoanType.setItems(items(data.getLoanCycleTypeList()));
        // The purpose type and the income source each get a parent and sub choice; see cascade for
        // when their rows show.
        cascade(mDownLoanPurposeType, mDownSubLoanPurposeType, data.getLoanPurposeTypeList(),
                llLoanPurpose, viewLoanPurpose, llSubLoanPurpose, viewSubLoanPurpose);
        cascade(downSelectCategory, downSelectSubCategory, data.getIncomeSourceList(),
                llCategoryIncome, viewCategoryIncome, llSubCategoryIncome, viewSubCategoryIncome);
        // One watcher serves all four amount fields, so any edit recomputes both the credit total
        // and the net profit.
        TextWatcher totals = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showTotals();
            }
        };
        for (EditText edit : new EditText[]{mEtCreditUsd, mEtCreditKhr, mEditIncome, mEditExpense}) {
            edit.addTextChangedListener(totals);
        }

        list(mRvSlaveProduct, new LoanSlaveProductRvAdapter(this, mSlaves));
        mCbSlaveProduct.setOnCheckedChangeListener((button, checked) -> showSlaves(checked));

        // The page of old loans and the chosen list share loanLine and choose, so a tap in either
        // list toggles that loan.
        RequestLineRvAdapter<OldLoanContractBean> loans = new RequestLineRvAdapter<>(this, mOldLoans, this::loanLine);
        loans.setOnItemClickListener(position -> choose(mOldLoans.get(position)));
        list(oldLoanListView(), loans);
        RequestLineRvAdapter<OldLoanContractBean> chosen = new RequestLineRvAdapter<>(this, mChosenLoans, this::loanLine);
        chosen.setOnItemClickListener(position -> choose(mChosenLoans.get(position)));
        list(mRvSelectedOldLoanSummary, chosen);
        // Changing the filter, searching and pulling to refresh all restart at page 1, which
        // replaces the list.
        mSwitchOldLoanActiveOnly.setOnCheckedChangeListener((button, checked) -> loadOldLoans(1));
        mTvInlineOldLoanSearchBtn.setOnClickListener(v -> loadOldLoans(1));
        mRefreshInlineOldLoan.setOnRefreshListener(() -> loadOldLoans(1));
        mRefreshInlineOldLoan.setOnLoadMoreListener(layout -> {
            // Loads the next page only while pages remain; on page 3 of 3 the load more indicator
            // just stops, with no request.
            if (mOldLoanPage < mOldLoanPages) {
                loadOldLoans(mOldLoanPage + 1);
            } else {
                layout.finishLoadMore();
            }
        });

        // Each line shows the source name, then the income and expense formatted by a string
        // resource.
        RequestLineRvAdapter<IncomeExpenseInterf> incomes = new RequestLineRvAdapter<>(this, mIncomes, line -> new String[]{
                line.getName(), getString(R.string.client_request_income_line, line.getIncomeValue(), line.getExpenseValue())});
        incomes.setOnItemClickListener(position -> {
            // A tap deletes that line at once, with no confirmation.
            mIncomes.remove(position);
            incomes.notifyDataSetChanged();
        });
        list(mRvShowIncomeAndExpense, incomes);
        list(mRvUsdFee, new CreditFeeAdapter(this, "USD", mUsdFees));
        list(mRvKhrFee, new CreditFeeAdapter(this, "KHR", mKhrFees));
    }

    @Override
    protected void initData() {
        mPresenter.getLoanCategoryList(mMemberId, new IHttpLoanCategoryCallback() {
            @Override
            public void onSuccess(List<LoanProductBean> categoryList, List<LoanProductBean> slaveList, int activeContractNum,
                                  List<OldLoanContractBean> activeContractList, ClientRequestSettingInfoBean settingInfo,
                                  List<GuaranteeRelativeV2> relativeList) {
                // Product choices are replaced, while slave products below are appended to what is
                // already held.
                mDownLoanProduct.setItems(categoryList == null ? null : categoryList.toArray(new ISelectItem[0]));
                if (slaveList != null) {
                    mSlaveProducts.addAll(slaveList);
                }
                // The slave product checkbox shows only when there is at least one slave product.
                show(!mSlaveProducts.isEmpty(), mCbSlaveProduct);
                // The old loan block shows only when the member has an active contract.
                show(activeContractNum > 0, mLlOldLoanContract);
                if (settingInfo != null) {
                    // The setting's credit values become hints only; the fields stay empty until
                    // typed in.
                    mEtCreditUsd.setHint(settingInfo.getCredit_usd());
                    mEtCreditKhr.setHint(settingInfo.getCredit_khr());
                }
                // Runs after the choices are set, so subclasses can select values in them.
                onChoicesLoaded();
            }

            @Override
            public void onShowing() {
                ClientRequestFormActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestFormActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ClientRequestFormActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * Handles the clicks the form's screens share; false for any other view.
     */
    boolean formClick(View view) {
        switch (view.getId()) {
            case R.id.ll_client_request_google_map:
                LocationMapActivity.launch(this, mMemberId, mCoordX, mCoordY, mTvLocation.getText().toString(), 0, true);
                return true;
            case R.id.cb_is_to_paid_off_old_loan:
                repayOldLoans(mCbOldLoan.isChecked());
                return true;
            case R.id.btn_add_income_and_expense:
                // The sub source name wins over the parent's; with neither chosen, the default
                // source string is used.
                String source = downSelectSubCategory.getSelectedName().isEmpty() ? downSelectCategory.getSelectedName()
                        : downSelectSubCategory.getSelectedName();
                // Blank or non-numeric amounts are stored as "0"; the term is stored as trimmed
                // text.
                mIncomes.add(new IncomeExpenseBean(source.isEmpty() ? getString(R.string.client_request_income_source) : source,
                        number(mEditIncome).toPlainString(), number(mEditExpense).toPlainString(), text(mEditTerm)));
                mRvShowIncomeAndExpense.getAdapter().notifyDataSetChanged();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing coordinate extras read as 0.
        if (requestCode == LocationMapActivity.REQUEST_CODE && resultCode == LocationMapActivity.RESULT_CODE && data != null) {
            mCoordX = data.getDoubleExtra("coordX", 0);
            mCoordY = data.getDoubleExtra("coordY", 0);
            String address = data.getStringExtra("locationStr");
            // With no address, shows "y, x"; for example, coordY 11.5 and coordX 104.9 give "11.5,
            // 104.9".
            mTvLocation.setText(TextUtils.isEmpty(address) ? mCoordY + ", " + mCoordX : address);
        }
    }

    /**
     * Shows the chosen old loans (the list of them to choose from while repaying), or chooses none.
     */
    void repayOldLoans(boolean repay) {
        // Sets the checkbox itself so calls from code keep it in step; formClick passes the state
        // the click already left.
        mCbOldLoan.setChecked(repay);
        show(repay, mLlInlineOldLoanContainer);
        if (!repay) {
            mChosenLoans.clear();
        } else if (mOldLoans.isEmpty()) {
            loadOldLoans(1);
        }
        showChosenLoans();
    }

    /**
     * Toggles by uid: a chosen loan with the same uid is removed, any other is added.
     */
    private void choose(OldLoanContractBean loan) {
        for (OldLoanContractBean chosen : mChosenLoans) {
            if (chosen.getUid().equals(loan.getUid())) {
                // Returns right after the remove, so the loop never goes on over the changed list.
                mChosenLoans.remove(chosen);
                showChosenLoans();
                return;
            }
        }
        mChosenLoans.add(loan);
        showChosenLoans();
    }

    private void showChosenLoans() {
        List<String> numbers = new ArrayList<>();
        for (OldLoanContractBean loan : mChosenLoans) {
            numbers.add(loan.getContract_sn());
        }
        // Lists the chosen contract numbers, joined with ", ", in the summary text.
        mTvOldLoanSummary.setText(getString(R.string.client_request_old_loan_chosen, TextUtils.join(", ", numbers)));
        show(!mChosenLoans.isEmpty(), mLlOldLoanSelectRow);
        mRvSelectedOldLoanSummary.getAdapter().notifyDataSetChanged();
    }

    private String[] loanLine(OldLoanContractBean loan) {
        // Underscores in the state become spaces, so "a_b" shows as "a b".
        return new String[]{loan.getContract_sn(), loan.getLoan_state().replace('_', ' ')};
    }

    private void loadOldLoans(int page) {
        // The switch picks "active" or "all", and the same word is shown next to it.
        String state = mSwitchOldLoanActiveOnly.isChecked() ? "active" : "all";
        mTvOldLoanStateValue.setText(state);
        mPresenter.getOldLoanPageData(mMemberId, text(mEtInlineOldLoanSearch), state, page, OLD_LOAN_PAGE_SIZE,
                new IHttpOldLoanPageCallback() {
                    @Override
                    public void onShowing() {
                        show(true, mPbInlineOldLoanLoading);
                    }

                    @Override
                    public void onHideing() {
                        show(false, mPbInlineOldLoanLoading);
                        // Stops the refresh and load more indicators whichever started the call,
                        // so neither keeps spinning after a failure.
                        mRefreshInlineOldLoan.setRefreshing(false);
                        mRefreshInlineOldLoan.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(List<OldLoanContractBean> list, int total, int pageTotal, int pageNumber) {
                        // Page 1 replaces the list and later pages append to it. The page numbers
                        // come from the response, not from the request.
                        if (pageNumber <= 1) {
                            mOldLoans.clear();
                        }
                        mOldLoans.addAll(list);
                        mOldLoanPage = pageNumber;
                        mOldLoanPages = pageTotal;
                        show(mOldLoans.isEmpty(), mTvInlineOldLoanEmpty);
                        oldLoanListView().getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ClientRequestFormActivity.this.onFailed(code, msg);
                    }
                });
    }

    /**
     * Shows the slave product rows, with one to fill in when there is none.
     */
    void showSlaves(boolean shown) {
        // The first row gets the slave product choices, so the list opens with one row ready to
        // fill in.
        if (shown && mSlaves.isEmpty()) {
            mSlaves.add(new LoanSlaveProductBean(mSlaveProducts));
        }
        show(shown, mRvSlaveProduct);
        mRvSlaveProduct.getAdapter().notifyDataSetChanged();
    }

    private void showTotals() {
        // The total view shows both amounts formatted by ClientRequestAdapter.
        totalCreditView().setText(ClientRequestAdapter.amount(number(mEtCreditUsd).toPlainString(),
                number(mEtCreditKhr).toPlainString()));
        // Net is income minus expense; for example, "500.00" and "120.5" give 379.5, and
        // toPlainString keeps 500 from showing as 5E+2.
        mTvTotalNetProfit.setText(number(mEditIncome).subtract(number(mEditExpense)).toPlainString());
    }

    /**
     * The message that refuses the form, 0 when it may be sent.
     */
    private int check() {
        // The product must be chosen.
        if (mDownLoanProduct.getSelectedValue().isEmpty()) {
            return R.string.client_request_need_product;
        }
        // At least one currency must be above 0; a blank USD and a KHR of "0" are refused.
        if (number(mEtCreditUsd).signum() <= 0 && number(mEtCreditKhr).signum() <= 0) {
            return R.string.client_request_need_credit;
        }
        // The term must be above 0, and a blank term counts as 0.
        if (number(mEditTerm).signum() <= 0) {
            return R.string.client_request_need_terms;
        }
        return 0;
    }

    /**
     * Sends the form as the request uid ("" a new one); once kept, shows done and closes.
     */
    void submit(String uid, final int done) {
        int refusal = check();
        if (refusal != 0) {
            ToastUtil.messageToast(this, getString(refusal));
            return;
        }
        // Slave rows are sent only when the box is checked and rows exist; otherwise an empty list
        // is sent.
        boolean slave = mCbSlaveProduct.isChecked() && !mSlaves.isEmpty();
        List<String> repaid = new ArrayList<>();
        for (OldLoanContractBean loan : mChosenLoans) {
            repaid.add(loan.getUid());
        }
        List<CreditFeeBean> fees = new ArrayList<>(mUsdFees);
        fees.addAll(mKhrFees);
        // The repay flag is 1 when any loan is chosen, with their uids joined by commas. The fees
        // go as one JSON array.
        mPresenter.changeClientRequest(mDownLoanPurposeType.getSelectedValue(), repaid.isEmpty() ? 0 : 1,
                TextUtils.join(",", repaid), mDownLoanType.getSelectedValue(), slave,
                slave ? mSlaves : new ArrayList<>(), mDownLoanProduct.getSelectedValue(), mDownLoanProduct.getSelectedName(),
                mMemberId, uid, text(mEtCreditUsd), text(mEtCreditKhr), text(mEditTerm), text(mEditPurpose),
                mCoordX, mCoordY, mTvLocation.getText().toString(), text(mEditIncome), text(mEditExpense), mIncomes,
                downSelectCategory.getSelectedValue(), downSelectSubCategory.getSelectedValue(),
                mDownLoanPurposeType.getSelectedValue(), mDownSubLoanPurposeType.getSelectedValue(),
                JsonUtils.getGson().toJson(fees), new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        ClientRequestFormActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ClientRequestFormActivity.this.onHideing();
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(ClientRequestFormActivity.this, getString(done));
                        // RESULT_OK is set before finish, so the screen that started this one gets
                        // it.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        ClientRequestFormActivity.this.onFailed(code, msg);
                    }
                });
    }

    /**
     * A parent choice and its sub choices: the sub row shows the chosen parent's sub_list, if any.
     * rows: the parent's row and divider, then the sub's.
     */
    private void cascade(DownSelectEditor parent, DownSelectEditor sub, List<DownSelectBean> choices, View... rows) {
        parent.setItems(items(choices));
        // rows[0..1] show only when there are parent choices, and rows[2..3] start hidden.
        show(choices != null && !choices.isEmpty(), rows[0], rows[1]);
        show(false, rows[2], rows[3]);
        parent.addChangedListener((old, index) -> {
            // An index below 0 means no parent is chosen, so the sub choices are cleared and their
            // rows hidden.
            List<DownSelectBean> subs = index < 0 ? null : choices.get(index).getSub_list();
            sub.setItems(items(subs));
            show(subs != null && !subs.isEmpty(), rows[2], rows[3]);
        });
    }

    static ISelectItem[] items(List<? extends ISelectItem> list) {
        // A null list gives an empty array, never null.
        return list == null ? new ISelectItem[0] : list.toArray(new ISelectItem[0]);
    }

    static void show(boolean shown, View... views) {
        for (View view : views) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    void list(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter);
    }

    static String text(TextView view) {
        // Trimmed, so a field holding only spaces reads as empty.
        return view.getText().toString().trim();
    }

    /**
     * The number typed in a field, 0 when there is none.
     */
    static BigDecimal number(TextView view) {
        try {
            // Empty or non-numeric text makes the BigDecimal constructor throw, which is turned
            // into 0; "12.50" gives 12.5.
            return new BigDecimal(text(view)).stripTrailingZeros();
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
