/*
 * Shows the detail screen of one vehicle tracking record, loaded by the asset id and contract id
 * taken from the launching intent. initView reads those extras and calls getDetailData. Its
 * asynchronous callback fills the text views, sets the visibility of the three action buttons and
 * stores the ids the click handlers need. Until that callback succeeds, mMemberId, mRequestId,
 * taskId, schemeId and contractUrl stay null, so the click paths that need them check with
 * TextUtils.isEmpty and either show a toast or do nothing. A successful return from the add-log
 * screen closes this screen.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.task.OverdueDetailActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueDetailActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * getLayoutId and initView override hooks declared higher in the hierarchy, and onShowing,
 * onHideing and onFailed, called from the request callback, are inherited rather than defined
 * here.
 */
public class VehicleTrackingDetailActivity extends NetworkBaseActivity {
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
    @BindView(R.id.btn_vehicle_tracking_detail_add_overdue_log)
    Button btnAddOverDueLog;
    @BindView(R.id.btn_vehicle_tracking_detail_add_falling_due_log)
    Button btnAddFallingDueLog;
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * assetId and contractId come from the intent extras and are passed on unchanged to the detail
     * request, the log history screen and the add-log screen.
     */
    private String assetId;
    /**
     * Filled from the detail response and null until it succeeds; the add-log button and the
     * client name row need mMemberId, and the location link needs it together with mRequestId.
     */
    private String mMemberId;
    private String mRequestId;
    /**
     * taskId and schemeId gate the overdue and falling-due buttons; an empty value gives a toast
     * instead of opening the screen.
     */
    private String taskId;
    private String schemeId;
    private String contractId;
    /**
     * Appended to a fixed base address when the contract number row is tapped; while it is empty
     * the tap is ignored.
     */
    private String contractUrl;


    /**
     * Puts the ids under the keys assetId and contractId, the same keys initView reads back. With
     * FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task receives the intent
     * through onNewIntent instead of a new instance being created.
     */
    public static void launch(Context context, String id, String contractId) {
        Intent intent = new Intent(context, VehicleTrackingDetailActivity.class);
        intent.putExtra("assetId", id);
        intent.putExtra("contractId", contractId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_tracking_detail;
    }

    /**
     * The extras must be read before getDetailData because the request sends assetId and
     * contractId. The request is asynchronous, so the listener registered after it can fire before
     * any data has arrived.
     */
    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.vehicle_tracking_log);
        tvTopbarRight.setText(R.string.log_history);
        assetId = getIntent().getStringExtra("assetId");
        contractId = getIntent().getStringExtra("contractId");
        getDetailData();

        tvLocationDetail.setOnClickListener(v -> {
            // A tap before the response arrives, or while either id is empty, does nothing.
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {

                LocationDetailActivity.launch(VehicleTrackingDetailActivity.this, mMemberId, mRequestId);

            }
        });

    }

    public void initVehicleTrackingBizLocationAdapter() {
    }

    /**
     * One handler for the seven bound views, branching on the clicked view's id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_vehicle_tracking_detail_add_log,
            R.id.ll_vehicle_tracking_detail_contract_sn, R.id.ll_vehicle_tracking_detail_client_name, R.id.btn_vehicle_tracking_detail_add_overdue_log
            , R.id.btn_vehicle_tracking_detail_add_falling_due_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                VehicleTrackingLogHistoryActivity.launch(VehicleTrackingDetailActivity.this, assetId,contractId);
                break;
            case R.id.btn_vehicle_tracking_detail_add_log:
                // mMemberId is only set at the end of a successful load, so a tap before then
                // shows a toast and returns without launching anything.
                if (TextUtils.isEmpty(mMemberId)) {
                    ToastUtil.messageToast(this, "Invalid Member Id");
                    return;
                }
                // The 100 passed here is the same value onActivityResult checks before closing
                // this screen.
                VehicleTrackingAddLogActivity.launch(VehicleTrackingDetailActivity.this, mMemberId, assetId,contractId, 100);
                break;
            case R.id.btn_vehicle_tracking_detail_add_overdue_log:
                if (TextUtils.isEmpty(taskId)) {
                    ToastUtil.messageToast(this, "Invalid Task Id");
                    return;
                }
                OverdueDetailActivity.launch(VehicleTrackingDetailActivity.this, taskId, OverdueDetailActivity.CHECKING_TYPE);
                break;
            case R.id.btn_vehicle_tracking_detail_add_falling_due_log:
                if (TextUtils.isEmpty(schemeId)) {
                    ToastUtil.messageToast(this, "Invalid SchemeId Id");
                    return;
                }
                FallingDueDetailActivity.launch(VehicleTrackingDetailActivity.this, schemeId,"pending");

                break;
            case R.id.ll_vehicle_tracking_detail_contract_sn:
                // The response's contract path is joined to a fixed base, then the current user's
                // uid and token are appended as officer_id and token parameters; the last argument
                // here is 1, where the client name link passes 0.
                if (!TextUtils.isEmpty(contractUrl)) {
                    WebViewActivity.launch(VehicleTrackingDetailActivity.this, "https://backoffice.example/" + contractUrl + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 1);
                }
                break;
            case R.id.ll_vehicle_tracking_detail_client_name:
                // Builds the client page address from the member id plus the same officer_id and
                // token parameters as the contract link.
                if (!TextUtils.isEmpty(mMemberId)) {
                    WebViewActivity.launch(VehicleTrackingDetailActivity.this, "https://backoffice.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id=" + mMemberId + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The anonymous callback keeps a reference to this activity and writes its views and fields
     * when the result arrives.
     */
    private void getDetailData() {
        mPresenter.getVehicleTrackingDetail(assetId, contractId, new IHttpBeanCallback<VehicleTrackingBean>() {
            @Override
            public void onSuccess(VehicleTrackingBean result) {
                // mRequestId is stored first and mMemberId last, so the location link works only
                // after the whole result has been applied.
                mRequestId = result.getCredit_request_id();
                tvContractSn.setText(result.getContract_sn());
                tvProduct.setText(result.getLoan_category_name());
                // Dates pass through DateUtil.parseAndFormat and amounts through
                // AppUtil.formatAmountString; the other values are shown as returned.
                tvDisburseDate.setText(DateUtil.parseAndFormat(result.getLast_disbursed_time()));
                tvMaturityDate.setText(DateUtil.parseAndFormat(result.getEnd_date()));
                tvDisburseAmount.setText(AppUtil.formatAmountString(result.getDisbursed_principal()));
                tvClientName.setText(result.getDisplay_name());
                tvCurrentBalance.setText(AppUtil.formatAmountString(result.getPrincipal_balance()));
                tvCurrency.setText(result.getCurrency());
                // Shows completed over total periods, for example 3 and 12 give "3 / 12".
                tvPaidPeriodTotalPeriod.setText(result.getComplete_period_num() + " / " + result.getTotal_period_num());
                tvLoanAge.setText(result.getLoan_age());
                tvTotalOverdueAmount.setText(AppUtil.formatAmountString(result.getTotal_overdue()));
                tvDueDate.setText(DateUtil.parseAndFormat(result.getScheme_due_date()));
                tvDueAmount.setText(AppUtil.formatAmountString(result.getScheme_due_amount()));
                tvPhoneNumber.setText(result.getPhone_number());
                tvSupportBy.setText(result.getSupport_by());
                tvSupportExpired.setText(result.getSupport_expired());
                tvLastLogAddUserName.setText(result.getLast_add_log_by());
                tvLastLogAddDate.setText(result.getLast_add_log_date());
                taskId = result.getTask_id();
                schemeId = result.getScheme_id();
                // Each button is shown only for a count above zero; zero or a negative count hides
                // it with GONE, which also removes its layout space.
                if (result.getVehicle_log() > 0) {
                    btnAddLog.setVisibility(View.VISIBLE);
                } else {
                    btnAddLog.setVisibility(View.GONE);
                }

                if (result.getOverdue_log() > 0) {
                    btnAddOverDueLog.setVisibility(View.VISIBLE);
                } else {
                    btnAddOverDueLog.setVisibility(View.GONE);
                }

                if (result.getFalling_log() > 0) {
                    btnAddFallingDueLog.setVisibility(View.VISIBLE);
                } else {
                    btnAddFallingDueLog.setVisibility(View.GONE);
                }
                contractUrl = result.getContract_detail_url();
                mMemberId = result.getMember_id();
            }

            @Override
            public void onShowing() {
                // Progress and failure events go to the inherited handlers of the same name; on
                // failure no field or view of this screen is changed.
                VehicleTrackingDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String errDesc) {
                VehicleTrackingDetailActivity.this.onFailed(errCode, errDesc);
            }
        });

    }

    /**
     * Only RESULT_OK for request code 100, the value given to the add-log launch, closes this
     * screen; super is called in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
