/*
 * Shows one falling-due repayment scheme. launch puts a scheme id and a type into the intent, and
 * initView reads them, hides the add-log button when the type is "done", then calls getDetailData.
 * getDetailData asks TaskPresenter for a FallingDueBean and fills the text views from it. The
 * success callback also stores mRequestId, contractUrl and mMemberId, which the click handlers
 * read later, so the location, contract and add-log actions only have their ids once that response
 * has arrived. The add-log screen is opened with request code 100, and a RESULT_OK for that code
 * closes this screen too.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class FallingDueDetailActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_falling_due_detail_contract_sn)
    TextView tvContractSn;
    @BindView(R.id.tv_falling_due_detail_product)
    TextView tvProduct;
    @BindView(R.id.tv_falling_due_detail_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_falling_due_detail_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_falling_due_detail_principle)
    TextView tvPrinciple;
    @BindView(R.id.tv_falling_due_detail_interest)
    TextView tvInterest;
    @BindView(R.id.tv_falling_due_detail_operation_fee)
    TextView tvOperationFee;
    @BindView(R.id.tv_falling_due_detail_penalty)
    TextView tvPenalty;
    @BindView(R.id.tv_falling_due_detail_total_installment_amount)
    TextView tvTotalInstallmentAmount;
    @BindView(R.id.tv_falling_due_detail_period)
    TextView tvPeriod;
    @BindView(R.id.tv_falling_due_detail_loan_balance)
    TextView tvLoanBalance;
    @BindView(R.id.tv_falling_due_detail_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;

    @BindView(R.id.view_support_by)
    View viewSupportBy;
    @BindView(R.id.ll_support_by)
    LinearLayout llSupportBy;
    @BindView(R.id.tv_support_by)
    TextView tvSupportBy;

    @BindView(R.id.view_support_expired)
    View viewSupportExpired;
    @BindView(R.id.ll_support_expired)
    LinearLayout llSupportExpired;
    @BindView(R.id.tv_support_expired)
    TextView tvSupportExpired;

    @BindView(R.id.ll_falling_due_full_paid_date)
    LinearLayout llFullPaidDate;

    @BindView(R.id.tv_falling_due_full_paid_date)
    TextView tvFullPaidDate;

    @BindView(R.id.tv_falling_due_detail_last_log_add_user_name)
    TextView tvLastLogAddUserName;
    @BindView(R.id.tv_falling_due_detail_last_log_add_date)
    TextView tvLastLogAddDate;

    @BindView(R.id.btn_falling_due_detail_add_log)
    Button btnAddLog;

    private TaskPresenter mPresenter;

    private String schemeId;
    private String type;
    /**
     * mMemberId, mRequestId and contractUrl stay null until onSuccess in getDetailData fills them,
     * so every handler that reads them has to allow for that.
     */
    private String mMemberId;
    private String mRequestId;
    private String contractUrl;

    /**
     * Stores the scheme id and type under the keys initView reads back. FLAG_ACTIVITY_SINGLE_TOP
     * stops a second copy of this screen being stacked when one is already on top.
     */
    public static void launch(Context context, String schemeId, String type) {
        Intent intent = new Intent(context, FallingDueDetailActivity.class);
        intent.putExtra("scheme_id", schemeId);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    {
        // Created in an instance initializer, so the presenter exists before initView calls
        // getDetailData.
        mPresenter = new TaskPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_falling_due_detail;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.falling_due_add_log);
        tvTopbarRight.setText(R.string.log_history);
        schemeId = getIntent().getStringExtra("scheme_id");
        type = getIntent().getStringExtra("type");
        // Putting the literal first keeps a null type from throwing. Any type other than "done",
        // null included, leaves the add-log button visible.
        if ("done".equals(type)) {
            btnAddLog.setVisibility(View.GONE);
        } else {
            btnAddLog.setVisibility(View.VISIBLE);
        }

        // Tapping the location row does nothing until the detail response has supplied both ids,
        // and nothing if it left either one empty.
        tvLocationDetail.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(this, mMemberId, mRequestId);
            }
        });
        getDetailData();
    }

    /**
     * One handler for five views. The listeners set in FallingDueDetailActivity_ViewBinding route
     * each tap here, and the view id picks the action.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_falling_due_detail_add_log, R.id.ll_falling_due_detail_contract_sn, R.id.ll_falling_due_detail_client_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                FallingDueLogHistoryActivity.launch(this, mMemberId, schemeId, type);
                break;
            case R.id.btn_falling_due_detail_add_log:
                // Add-log is blocked with a toast until the detail response has supplied a member
                // id.
                if (TextUtils.isEmpty(mMemberId)) {
                    ToastUtil.messageToast(this, "Invalid Member Id");
                    return;
                }
                // 100 is the request code that onActivityResult checks before closing this screen.
                FallingDueAddLogActivity.launch(this, mMemberId, schemeId, "", 100);
                break;
            case R.id.ll_falling_due_detail_contract_sn:
                // contractUrl is appended to the base address as it is, then the current user's
                // uid and token are added as query parameters. A null or empty contractUrl makes
                // the row do nothing.
                if (!TextUtils.isEmpty(contractUrl)) {
                    WebViewActivity.launch(this, "https://backoffice.example/" + contractUrl + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 1);
                }
                break;
            case R.id.ll_falling_due_detail_client_name:
                // The address is built from mMemberId, plus the current user's uid and token. A
                // null or empty mMemberId makes the row do nothing. The last argument is 0 here,
                // where the contract row passes 1.
                if (!TextUtils.isEmpty(mMemberId)) {
                    WebViewActivity.launch(this, "https://backoffice.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id=" + mMemberId + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 0);
                }
                break;
        }
    }

    /**
     * Requests the detail for schemeId. onShowing, onHideing and onFailed only forward to the
     * activity's methods of the same names, and onSuccess fills the screen.
     */
    private void getDetailData() {
        mPresenter.getFallingDueDetail(schemeId, new IHttpBeanCallback<FallingDueBean>() {
            @Override
            public void onSuccess(FallingDueBean obj) {
                // Cached for the location and contract handlers and never shown.
                mRequestId=obj.getCredit_request_id();
                contractUrl = obj.getContract_detail_url();
                tvContractSn.setText(obj.getContract_sn());
                tvProduct.setText(obj.getProduct_name());
                // Only the due date is reformatted through DateUtil.parseAndFormat. The other
                // fields are shown exactly as returned.
                tvDueDate.setText(DateUtil.parseAndFormat(obj.getDue_date()));
                tvClientName.setText(obj.getDisplay_name());
                tvPrinciple.setText(obj.getPrincipal());
                tvInterest.setText(obj.getInterest());
                tvOperationFee.setText(obj.getOperation_fee());
                tvPenalty.setText(obj.getPenalty());
                tvTotalInstallmentAmount.setText(obj.getTotal_installment_amount());
                // The period row shows the scheme index string.
                tvPeriod.setText(obj.getScheme_idx());
                tvLoanBalance.setText(obj.getPrincipal_balance());
                tvPhoneNumber.setText(obj.getPhone_number());
                tvLastLogAddUserName.setText(obj.getLast_log_add_user_name());
                tvLastLogAddDate.setText(obj.getLast_log_add_time());

                // The fully paid row appears only when a date is present. A null or empty date
                // hides the whole row.
                if (TextUtils.isEmpty(obj.getFullyPaidDate())) {
                    llFullPaidDate.setVisibility(View.GONE);
                } else {
                    llFullPaidDate.setVisibility(View.VISIBLE);
                    tvFullPaidDate.setText(obj.getFullyPaidDate());
                }

                // Nothing in this callback reads the member id; the log history, add-log, client
                // and location handlers do.
                mMemberId = obj.getMember_id();

                tvSupportBy.setText(obj.getSupport_by());
                tvSupportExpired.setText(obj.getSupport_expired());

                // The text is set first either way, then each support field hides both its row and
                // its paired separator view when the value is null or empty.
                viewSupportBy.setVisibility(TextUtils.isEmpty(obj.getSupport_by()) ? View.GONE : View.VISIBLE);
                llSupportBy.setVisibility(TextUtils.isEmpty(obj.getSupport_by()) ? View.GONE : View.VISIBLE);

                viewSupportExpired.setVisibility(TextUtils.isEmpty(obj.getSupport_expired()) ? View.GONE : View.VISIBLE);
                llSupportExpired.setVisibility(TextUtils.isEmpty(obj.getSupport_expired()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onShowing() {
                FallingDueDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                FallingDueDetailActivity.this.onFailed(statusCode, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 100, the add-log screen, closes this screen. Every
        // result still reaches the superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
