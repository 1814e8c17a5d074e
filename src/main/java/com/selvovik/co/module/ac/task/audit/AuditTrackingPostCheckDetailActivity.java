/*
 * Shows one audited vehicle loan's contract details for a spot check and sends the user on to
 * related screens from them. initView reads assetId and contractId from the launching Intent, then
 * calls getDetailData. Its success callback fills the text views and stores the member id, credit
 * request id and two detail paths that later clicks depend on. Until that callback runs, those
 * four fields are null, so the location link, add-log button and both web links either do nothing
 * or only show a toast. A successful add-log screen launched with request code 100 also closes
 * this screen.
 */
package com.selvovik.co.module.ac.task.audit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckDetailBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;

public class AuditTrackingPostCheckDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_vehicle_tracking_detail_contract_sn)
    TextView tvContractSn;
    @BindView(R.id.tv_vehicle_tracking_detail_product)
    TextView tvProduct;
    @BindView(R.id.tv_vehicle_tracking_detail_disburse_date)
    TextView tvDisburseDate;
    @BindView(R.id.tv_vehicle_tracking_detail_maturity_date)
    TextView tvMaturityDate;
    @BindView(R.id.tv_vehicle_tracking_detail_disburse_amount)
    TextView tvDisburseAmount;
    @BindView(R.id.tv_vehicle_tracking_detail_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_vehicle_tracking_detail_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_vehicle_tracking_detail_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_vehicle_tracking_detail_paid_period_total_period)
    TextView tvPaidPeriodTotalPeriod;
    @BindView(R.id.tv_vehicle_tracking_detail_loan_age)
    TextView tvLoanAge;
    @BindView(R.id.tv_vehicle_tracking_detail_total_overdue_amount)
    TextView tvTotalOverdueAmount;
    @BindView(R.id.tv_vehicle_tracking_detail_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_vehicle_tracking_detail_due_amount)
    TextView tvDueAmount;
    @BindView(R.id.tv_vehicle_tracking_detail_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_support_by)
    TextView tvSupportBy;
    @BindView(R.id.tv_support_expired)
    TextView tvSupportExpired;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;
    @BindView(R.id.tv_vehicle_tracking_detail_last_log_add_user_name)
    TextView tvLastLogAddUserName;
    @BindView(R.id.tv_vehicle_tracking_detail_last_log_add_date)
    TextView tvLastLogAddDate;
    @BindView(R.id.btn_vehicle_tracking_detail_add_log)
    Button btnAddLog;

    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * assetId and contractId come only from the Intent extras and are passed unchanged to the
     * detail request, the history screen and the new log item.
     */
    private String assetId;
    private String contractId;
    /**
     * mMemberId and mRequestId stay null until the detail request succeeds, so every click that
     * needs them checks them for emptiness first.
     */
    private String mMemberId;
    private String mRequestId;

    /**
     * Relative paths sent by the server and appended to a fixed base address when opened. They are
     * null until the detail loads, and an empty value makes the matching row do nothing.
     */
    private String clientDetailUrl;
    private String contractUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_audit_post_check_detail;
    }

    /**
     * The extra keys written here must match the ones initView reads back. Because of
     * FLAG_ACTIVITY_SINGLE_TOP, a launch made while this activity is already on top of the task
     * goes to that instance instead of stacking a second copy.
     */
    public static void launch(Context ctx, String assetId, String contractId) {
        Intent intent = new Intent(ctx, AuditTrackingPostCheckDetailActivity.class);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.vehicle_spot_check);
        tvTopbarRight.setText(R.string.log_history);
        // These are read before getDetailData below runs, because that call sends them in the
        // request.
        assetId = getIntent().getStringExtra("assetId");
        contractId = getIntent().getStringExtra("contractId");

        // This listener is set by hand rather than through @OnClick. It needs both ids from the
        // detail response, so taps made before the data loads are ignored without any message.
        tvLocationDetail.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(AuditTrackingPostCheckDetailActivity.this, mMemberId, mRequestId);
            }
        });

        getDetailData();
    }

    /**
     * Every clickable view shares this one handler and branches on the view id, so each id in this
     * annotation needs a matching case below.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_vehicle_tracking_detail_add_log, R.id.ll_vehicle_tracking_detail_contract_sn, R.id.ll_vehicle_tracking_detail_client_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                AuditTrackingPostCheckHistoryActivity.launch(this, assetId, contractId);
                break;
            case R.id.btn_vehicle_tracking_detail_add_log:
                // The member id comes from the detail response, so a tap before loading finishes,
                // or after the server sent none, only shows a toast.
                if (TextUtils.isEmpty(mMemberId)) {
                    ToastUtil.messageToast(this, "Invalid Member Id");
                    return;
                }
                // The add screen takes a list, so this builds a one-element list holding the three
                // ids. Request code 100 is the value onActivityResult checks to close this screen
                // after a successful add.
                AuditPostCheckBean toAddItem = new AuditPostCheckBean();
                toAddItem.setMember_id(mMemberId);
                toAddItem.setAsset_id(assetId);
                toAddItem.setContract_id(contractId);

                ArrayList<AuditPostCheckBean> addLists = new ArrayList<>();
                addLists.add(toAddItem);
                AuditTrackingPostCheckAddListActivity.launch(this, addLists, 100);
                break;
            case R.id.ll_vehicle_tracking_detail_client_name:
                if (!TextUtils.isEmpty(clientDetailUrl)) {
                    // Opens the base address plus the server path, with the current user's uid and
                    // token added as query parameters. The '&' separator means the path is
                    // expected to already contain a query string. The last argument is 0 here and
                    // 1 for the contract link.
                    WebViewActivity.launch(this,
                            "https://web.service.example/" + clientDetailUrl + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(),
                            "",
                            "",
                            0);
                }
                break;
            case R.id.ll_vehicle_tracking_detail_contract_sn:
                if (!TextUtils.isEmpty(contractUrl)) {
                    WebViewActivity.launch(this,
                            "https://web.service.example/" + contractUrl + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(),
                            "",
                            "",
                            1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests the detail for the asset and contract pair. onShowing and onHideing pass through to
     * the base activity's loading handling, and a failure goes to its onFailed, which leaves the
     * stored ids and paths unset.
     */
    private void getDetailData() {
        mPresenter.getAuditSpotCheckLogDetail(assetId, contractId, new IHttpBeanCallback<AuditPostCheckDetailBean>() {

            @Override
            public void onSuccess(AuditPostCheckDetailBean auditPostCheckDetailBean) {
                // These four values control whether the location link, the add-log button and the
                // two web rows do anything.
                mRequestId = auditPostCheckDetailBean.getCredit_request_id();
                mMemberId = auditPostCheckDetailBean.getMember_id();
                contractUrl = auditPostCheckDetailBean.getContract_detail_url();
                clientDetailUrl = auditPostCheckDetailBean.getClient_detail_url();

                tvContractSn.setText(auditPostCheckDetailBean.getContract_sn());
                tvProduct.setText(auditPostCheckDetailBean.getLoan_category_name());
                tvDisburseDate.setText(DateUtil.parseAndFormat(auditPostCheckDetailBean.getLast_disbursed_time()));
                tvMaturityDate.setText(DateUtil.parseAndFormat(auditPostCheckDetailBean.getEnd_date()));
                tvDisburseAmount.setText(AppUtil.formatAmountString(auditPostCheckDetailBean.getDisbursed_principal()));
                tvClientName.setText(auditPostCheckDetailBean.getDisplay_name());
                tvCurrentBalance.setText(AppUtil.formatAmountString(auditPostCheckDetailBean.getPrincipal_balance()));
                tvCurrency.setText(auditPostCheckDetailBean.getCurrency());
                // Shows completed periods over total periods; for example, 3 and 12 produce "3 /
                // 12".
                tvPaidPeriodTotalPeriod.setText(auditPostCheckDetailBean.getComplete_period_num() + " / " + auditPostCheckDetailBean.getTotal_period_num());
                tvLoanAge.setText(auditPostCheckDetailBean.getLoan_age());
                tvTotalOverdueAmount.setText(AppUtil.formatAmountString(auditPostCheckDetailBean.getTotal_overdue()));
                tvDueDate.setText(DateUtil.parseAndFormat(auditPostCheckDetailBean.getScheme_due_date()));
                tvDueAmount.setText(AppUtil.formatAmountString(auditPostCheckDetailBean.getScheme_due_amount()));
                tvPhoneNumber.setText(auditPostCheckDetailBean.getPhone_number());
                tvSupportBy.setText(auditPostCheckDetailBean.getSupport_by());
                tvSupportExpired.setText(auditPostCheckDetailBean.getSupport_expired());
                tvLastLogAddUserName.setText(auditPostCheckDetailBean.getLast_add_log_by());
                tvLastLogAddDate.setText(auditPostCheckDetailBean.getLast_add_log_date());

                // The add-log button appears only when vehicle_log is positive. A value of 0 sets
                // it to GONE, which also removes the space it takes in the layout.
                btnAddLog.setVisibility(auditPostCheckDetailBean.getVehicle_log() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onShowing() {
                AuditTrackingPostCheckDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AuditTrackingPostCheckDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                AuditTrackingPostCheckDetailActivity.this.onFailed(errorCode, message);
            }
        });

    }

    /**
     * Only request 100 together with RESULT_OK, meaning a completed add from the list screen,
     * closes this detail. A cancelled or different result leaves it open, and super is called for
     * every result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
