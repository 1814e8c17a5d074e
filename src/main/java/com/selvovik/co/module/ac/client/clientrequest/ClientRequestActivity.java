/*
 * Shows one credit request and carries out its actions. load asks the presenter for the request's
 * setting info, with this activity as the callback. That answer fills the client header and the
 * request row, decides which entries and buttons show, and only then asks for the detail. The
 * detail fills the purpose, guarantors, mortgage assets, picture count and suggested fee table.
 * Submit to audit and take-back both report to the no-argument onSuccess, which reloads. Member
 * id, salary and request id come from the launch intent and are passed on to the screens opened
 * here.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAdapter;
import com.selvovik.co.adapter.clientrequest.CreditFeeShowAdapter;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientBaseInfoBean;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.extendattachment.ExtendAttachmentListActivity;
import com.selvovik.co.module.ac.client.incomebusiness.IncomeBusinessListActivity;
import com.selvovik.co.module.ac.client.incomesalary.IncomeSalaryListActivity;
import com.selvovik.co.module.ac.client.interest.InterestFeeChargeListActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpClientRequestCallback;
import com.selvovik.co.presenter.imp.IHttpClientRequestDetailCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.RoundImageView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * One credit request of a member: the client, the request (product, amount, state), its purpose,
 * guarantors, mortgage assets and pictures, the suggested product's fees, and the entries and
 * actions the request's state allows (edit, assets and pictures, incomes, social surveys,
 * attachments, submit to audit or take it back, suggest, send to the approver). It reloads on
 * resume, so what the opened screens change shows on return. The screen is its own presenter
 * callback: onSuccess of the setting info, of the detail, and of an action.
 */
public class ClientRequestActivity extends NetworkBaseActivity implements IHttpClientRequestCallback,
        IHttpClientRequestDetailCallback, IHttpEmptyCallback {

    /**
     * Prefix of the back-office web pages. An op name is appended to it, and the query goes to the
     * web view as a separate argument.
     */
    private static final String BACK_OFFICE_PAGE = "https://backoffice.example/microbank/wap_operator/index.php?act=redirect&op=";

    @BindView(R.id.ll_client_request_page)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe_client_request)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_client_request)
    CustomRecyclerView mRecyclerView;
    @BindView(R.id.ll_client_request_progress)
    LinearLayout mLlRequestProgress;
    @BindView(R.id.rv_client_request_progress)
    CustomRecyclerView mRvRequestProgress;
    @BindView(R.id.btn_client_request_submit_to_audit)
    SimpleButton mBtnSubmitToAudit;
    @BindView(R.id.btn_client_request_cancel_submit)
    SimpleButton mBtnCancelSubmit;
    @BindView(R.id.ll_asset_and_income)
    LinearLayout llAssetAndIncome;
    @BindView(R.id.ll_is_show_part)
    LinearLayout mLlIsShowPart;
    @BindView(R.id.ll_client_detail_request_for_credit)
    LinearLayout llSuggestForCredit;
    @BindView(R.id.tv_client_detail_credit_to_bm)
    TextView tvSubmitToApprover;
    @BindView(R.id.ll_client_detail_document_required)
    LinearLayout llDocumentRequired;
    @BindView(R.id.rv_client_request_header)
    RelativeLayout rvClientHeader;
    @BindView(R.id.iv_client_request_head)
    RoundImageView ivClientHead;
    @BindView(R.id.tv_client_request_login_code_or_id)
    TextView tvLoginCodeOrId;
    @BindView(R.id.tv_client_request_state)
    TextView tvMemberState;
    @BindView(R.id.tv_client_request_name_en_kh)
    TextView tvNameEnKh;
    @BindView(R.id.tv_client_request_phone)
    TextView tvPhone;

    /**
     * Serves the setting-info, detail and audit calls.
     */
    private final ClientPresenter mPresenter = new ClientPresenter();
    /**
     * The request rows the adapter shows, refilled in place on each setting-info answer.
     */
    private final List<ClientRequest> mRequests = new ArrayList<>();
    private ClientRequestAdapter mAdapter;
    private String mMemberId;
    /**
     * Total income salary from the intent, handed on unchanged to the salary income and attachment
     * screens.
     */
    private String mSalary;
    private String mRequestId;
    /**
     * The detail last received; null until then.
     */
    private ClientRequestV2 mRequest;
    /**
     * Starts true, so the guarantor screen opens in locked mode until the first setting info says
     * otherwise.
     */
    private boolean mLocked = true;

    public static void launch(Context context, String memberId, String totalIncomeSalary, String objUid, String uid,
                              String loginCode, String requestId) {
        Intent intent = new Intent(context, ClientRequestActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("salary", totalIncomeSalary);
        intent.putExtra("obj_uid", objUid);
        intent.putExtra("uid", uid);
        intent.putExtra("login_code", loginCode);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(R.string.client_request_detail);
        mMemberId = getIntent().getStringExtra("memberId");
        mSalary = getIntent().getStringExtra("salary");
        mRequestId = getIntent().getStringExtra("request_id");
        mAdapter = new ClientRequestAdapter(this, mRequests);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRvRequestProgress.setLayoutManager(new LinearLayoutManager(this));
        // Pull to refresh repeats the same two-step load, and onHideing stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(this::load);
        findViewById(R.id.ll_client_request_guarantors).setOnClickListener(v -> {
            // Ignored until a detail has arrived, because the guarantor ids come from it.
            if (mRequest != null) {
                ArrayList<String> selected = new ArrayList<>();
                List<GuaranteeRelativeV2> guarantors = list(mRequest.getRelative_list());
                for (GuaranteeRelativeV2 guarantor : guarantors) {
                    // Collects the current guarantors' ids as the pre-selected set.
                    selected.add(guarantor.getRelative_id());
                }
                // The mode argument is 0 while editing is locked and 2 otherwise.
                GuaranteeSelectActivity.launch(this, mMemberId, mRequestId, selected, guarantors, mLocked ? 0 : 2);
            }
        });
        // Opens without waiting for any data, using only the ids from the intent.
        findViewById(R.id.ll_client_request_mortgage_assets).setOnClickListener(
                v -> ClientRequestAssetsActivity.launch(this, mMemberId, mRequestId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first showing and on every return from a screen opened here, so changes
        // made there appear.
        load();
    }

    private void load() {
        // Step one of two: the setting info, whose onSuccess requests the detail.
        mPresenter.getClientRequest(mRequestId, mMemberId, this);
    }

    @Override
    public void onHideing() {
        // However the load started, the pull-to-refresh spinner is turned off when loading ends.
        super.onHideing();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The setting info: the client, the request's row, and which entries and actions show.
     */
    @Override
    public void onSuccess(int isLockCoEdit, int isShowOrNot, int isShowSuggestMenu, int isShowToApproverMenu,
                          String showRemark, List<ClientRequest> list, ClientBaseInfoBean client) {
        // A null client leaves the header showing its earlier values.
        if (client != null) {
            String kh = client.getKh_display_name();
            tvNameEnKh.setText(client.getDisplay_name() + (TextUtils.isEmpty(kh) ? "" : " / " + kh));
            tvLoginCodeOrId.setText(client.getLogin_code());
            tvPhone.setText("+" + client.getPhone_country() + " " + client.getPhone_number());
            tvMemberState.setText(client.getMember_state());
        }
        mRequests.clear();
        mRequests.addAll(list(list));
        mAdapter.notifyDataSetChanged();
        // Any non-zero lock flag counts as locked, which hides the draft edit entry and the
        // submit-to-audit button.
        mLocked = isLockCoEdit != 0;
        show(findViewById(R.id.ll_is_show_add_request_draft), !mLocked);
        show(mBtnSubmitToAudit, !mLocked);
        // One approver flag shows both the take-back button and the send-to-approver entry.
        show(mBtnCancelSubmit, isShowToApproverMenu != 0);
        show(tvSubmitToApprover, isShowToApproverMenu != 0);
        show(llSuggestForCredit, isShowSuggestMenu != 0);
        // isShowOrNot is a set of bits: 1 shows the part section and 2 shows the
        // assets-and-incomes section. For example, 3 shows both, 2 shows only the second, and 0
        // shows neither.
        show(mLlIsShowPart, (isShowOrNot & 1) != 0);
        show(llAssetAndIncome, (isShowOrNot & 2) != 0);
        TextView remark = findViewById(R.id.tv_client_request_show_remark);
        remark.setText(showRemark);
        // The remark line is hidden when the remark is empty or null.
        show(remark, !TextUtils.isEmpty(showRemark));
        // The detail is fetched only here, so it always follows a fresh setting info.
        mPresenter.getClientRequestDetail(mRequestId, this);
    }

    /**
     * The detail: purpose, guarantors, mortgage assets, pictures and the suggested product's fees
     * (in USD when the request asks for dollars, else in riel).
     */
    @Override
    public void onSuccess(ClientRequestV2 request, List<LoanProductBean> categoryList, List<LoanProductBean> slaveList,
                          List<OldLoanContractBean> oldLoanList, List<AssetsAddRequset> assetList,
                          List<ClientRequestAssetsBean> mortgageAssetList, List<IncomeExpenseBean> incomeList,
                          List<ClientSuggestProductBean> suggestProducts) {
        // Kept for the guarantor click and the business income entry.
        mRequest = request;
        StringBuilder guarantors = new StringBuilder();
        for (GuaranteeRelativeV2 guarantor : list(request.getRelative_list())) {
            // Names are joined with a comma and a space: guarantors A and B give "A, B", and no
            // guarantors give an empty text.
            guarantors.append(guarantors.length() > 0 ? ", " : "").append(guarantor.changeToGuaranteeRelation().getName());
        }
        StringBuilder assets = new StringBuilder();
        for (ClientRequestAssetsBean asset : list(mortgageAssetList)) {
            assets.append(assets.length() > 0 ? ", " : "").append(asset.getAsset_name());
        }
        setText(R.id.tv_client_request_purpose, request.getPurpose());
        setText(R.id.tv_client_request_guarantors, guarantors.toString());
        setText(R.id.tv_client_request_mortgage_assets, assets.toString());
        // Shows how many pictures there are, not the pictures themselves; a null list counts as 0.
        setText(R.id.tv_client_request_pictures, String.valueOf(list(request.getImage_list()).size()));
        // The fee table uses USD when ClientRequestAdapter.amount, given the USD credit amount and
        // an empty fallback, returns non-empty text; otherwise it uses KHR.
        boolean usd = !ClientRequestAdapter.amount(request.getCredit_usd(), "").isEmpty();
        // A new adapter is made on each detail answer, so the table always matches the latest
        // suggestions.
        mRvRequestProgress.setAdapter(new CreditFeeShowAdapter(this, usd ? "USD" : "KHR", list(suggestProducts)));
        // The fee section is hidden when there are no suggested products.
        show(mLlRequestProgress, !list(suggestProducts).isEmpty());
    }

    /**
     * An action (submit to audit, take it back) done: the request is shown again.
     */
    @Override
    public void onSuccess() {
        // Both audit actions end here; the reload shows the request's new state and the buttons
        // that state now allows.
        ToastUtil.messageToast(this, getString(R.string.client_request_action_done));
        load();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_client_request_submit_to_audit, R.id.btn_client_request_cancel_submit,
            R.id.ll_client_detail_request_for_credit, R.id.tv_client_detail_credit_to_bm,
            R.id.ll_client_detail_document_required, R.id.ll_client_detail_assets, R.id.ll_client_detail_income_salary,
            R.id.ll_client_detail_social_survey, R.id.ll_client_detail_income_business,
            R.id.ll_client_detail_extend_attachment, R.id.ll_client_detail_request_interest_charge,
            R.id.ll_is_show_add_request_draft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_client_request_submit_to_audit:
                // This activity is the empty callback, so success lands in onSuccess() and
                // triggers a reload.
                mPresenter.submitClientRequestToAudit(mRequestId, this);
                break;
            case R.id.btn_client_request_cancel_submit:
                mPresenter.cancelClientRequestToAudit(mRequestId, this);
                break;
            case R.id.ll_client_detail_request_for_credit:
                // Suggest and send-to-approver open back-office web pages, not native screens.
                openBackOfficePage("getCreditRequestSuggestPage");
                break;
            case R.id.tv_client_detail_credit_to_bm:
                openBackOfficePage("getCreditRequestApproverPage");
                break;
            case R.id.ll_is_show_add_request_draft:
                ClientRequestEditActivity.launch(this, mMemberId, mRequestId);
                break;
            case R.id.ll_client_detail_assets:
                ClientRequestEditImageAndAssetsActivity.launch(this, mMemberId, mRequestId);
                break;
            case R.id.ll_client_detail_income_salary:
                // The salary passed here is the one from the intent, not one read from the detail.
                IncomeSalaryListActivity.launch(this, mMemberId, mSalary, mRequestId);
                break;
            case R.id.ll_client_detail_income_business:
                // Before the detail has loaded, the total income is sent as an empty string.
                IncomeBusinessListActivity.launch(this, mMemberId, mRequest == null ? "" : mRequest.getTotal_income(), mRequestId);
                break;
            case R.id.ll_client_detail_social_survey:
                ClientRequestSocialSurveyListActivity.launch(this, mMemberId, mRequestId);
                break;
            case R.id.ll_client_detail_extend_attachment:
                ExtendAttachmentListActivity.launch(this, mMemberId, mSalary, mRequestId);
                break;
            case R.id.ll_client_detail_request_interest_charge:
                InterestFeeChargeListActivity.launch(this, mRequestId);
                break;
            default:
                // The required documents: their screen comes with the client hub.
                break;
        }
    }

    /**
     * A page of the bank's back office about this request, as the officer.
     */
    private void openBackOfficePage(String op) {
        // The page address is the prefix plus op. The query carrying the request id and the
        // current officer's uid and token is passed as a separate argument; the remaining
        // arguments are empty strings and 0.
        WebViewActivity.launch(this, BACK_OFFICE_PAGE + op, "&request_id=" + mRequestId + "&officer_id="
                + GlobalModel.getInstance().getCurUser().getUid() + "&token="
                + GlobalModel.getInstance().getCurUser().getToken(), "", 0);
    }

    /**
     * Casts without a check, so every id given must be a TextView in this layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns null into a fresh empty list, so the loops and sizes above need no null checks. The
     * fresh list is not stored anywhere.
     */
    private static <T> List<T> list(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
