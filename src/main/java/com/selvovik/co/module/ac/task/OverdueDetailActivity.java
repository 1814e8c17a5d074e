/*
 * Shows one overdue loan task as read-only fields and reloads it from the server each time the
 * screen resumes. launch passes a task id and a type, checking or done, through the intent;
 * initView reads them, hides controls that depend on the type, and disables every field.
 * getOverdueDetailData asks ClientPresenter for the task, and its success callback fills the
 * fields and saves the member id, request id, contract link parameters, late reason and log list.
 * The click handlers pass those values on to the location, web page, log history, add-log and
 * follow-up screens, and a matching result from add-log closes this screen.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.FollowUpDetailActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpBeanAndListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class OverdueDetailActivity extends NetworkBaseActivity {

  /**
   * These fields are filled by ButterKnife from the layout's ids and hold views only while this
   * activity is bound.
   */
  @BindView(R.id.tv_topbar_title) AutoMarqueeTextView tvTopbarTitle;

  @BindView(R.id.tv_location_detail) TextView tvLocationDetail;

  @BindView(R.id.tv_topbar_right) TextView tvTopbarRight;
  @BindView(R.id.edit_interest_value) EditText editInterestValue;
  @BindView(R.id.edit_operation_fee) EditText editOperationFee;
  @BindView(R.id.edit_paid_amount) EditText editPaidAmount;
  @BindView(R.id.edit_payable_amount) EditText editPayableAmount;
  @BindView(R.id.edit_penalty_value) EditText editPenaltyValue;
  @BindView(R.id.edit_period) EditText editPeriod;
  @BindView(R.id.edit_phone_code) EditText editPhoneCode;
  @BindView(R.id.edit_principal_value) EditText editPrincipalValue;
  @BindView(R.id.edit_product) EditText editProduct;
  @BindView(R.id.edit_receivable_amount) EditText editReceivableAmount;
  @BindView(R.id.edit_receivable_date) EditText editReceivableDate;
  @BindView(R.id.edit_total_value) EditText editTotalValue;
  @BindView(R.id.edit_remark) EditText editRemark;
  @BindView(R.id.edit_contract_sn) TextView editContractSn;
  @BindView(R.id.edit_member_name) TextView editMemberName;

  @BindView(R.id.edit_classification) EditText editClassification;
  @BindView(R.id.edit_day_late) EditText editDayLate;
  @BindView(R.id.edit_loan_balance) EditText editLoanBalance;
  @BindView(R.id.edit_support_by) EditText editSupportBy;
  @BindView(R.id.edit_support_expired) EditText editSupportExpired;

  @BindView(R.id.btn_done) Button btnDone;
  @BindView(R.id.btn_add_log) Button btnAddLog;

  @BindView(R.id.view_remark) View viewRemark;
  @BindView(R.id.view_support_by) View viewSupportBy;
  @BindView(R.id.view_support_expired) View viewSupportExpired;
  @BindView(R.id.ll_remark) LinearLayout llRemark;

  @BindView(R.id.ll_support_by) LinearLayout llSupportBy;
  @BindView(R.id.ll_support_expired) LinearLayout llSupportExpired;
  @BindView(R.id.tv_overdue_detail_additional_air) TextView tvAdditionalAir;
  @BindView(R.id.ll_overdue_detail_full_paid_date) LinearLayout llFullPaidDate;
  @BindView(R.id.tv_overdue_detail_full_paid_date) TextView tvFullPaidDate;

  /**
   * Created in initView and refilled only when a load returns a non-empty list, so an empty reply
   * keeps the entries from the previous load.
   */
  private List<OverdueLogBean> logList;

  /**
   * Values for type; CHECKING_TYPE is also the fallback when the intent carries no type extra.
   */
  public static final int CHECKING_TYPE = 1;
  public static final int DONE_TYPE = 2;

  /**
   * Starts as an empty string, so a follow-up opened before the first load passes "" rather than
   * null.
   */
  String contractSn = "";

  private int type;
  private String task_id;
  private String mMemberId;
  /**
   * These stay null until the first successful load; the click handlers read them without waiting
   * for that load.
   */
  private String reason, mRequestId;
  private String urlParams;

  private static final String PARAM_TASK_ID = "task_id";
  private static final String PARAM_TYPE = "type";
  /**
   * TO_LOG_PAGE is the request code sent to the add-log screen, and TO_LIST_PAGE is the result
   * code that makes this screen finish.
   */
  public static final int TO_LIST_PAGE = 3001;
  public static final int TO_LOG_PAGE = 3002;

  private ClientPresenter mClientPresenter = new ClientPresenter();

  /**
   * FLAG_ACTIVITY_SINGLE_TOP lets a launch while this screen is already on top reuse it instead of
   * stacking a second copy.
   */
  public static void launch(Context context, String taskId, int type) {
    Intent intent = new Intent(context, OverdueDetailActivity.class);
    intent.putExtra(PARAM_TASK_ID, taskId);
    intent.putExtra(PARAM_TYPE, type);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  @Override
  protected void initView() {
    tvTopbarTitle.setText(R.string.overdue);
    tvTopbarRight.setText(R.string.log_history);
    // Null if the caller gave no task id; it is passed unchanged to the presenter and to add-log.
    task_id = getIntent().getStringExtra(PARAM_TASK_ID);
    type = getIntent().getIntExtra(PARAM_TYPE, CHECKING_TYPE);
    // A done task hides both action buttons. A checking task hides the remark row and its divider,
    // because the remark is only filled in for done tasks.
    if (type == DONE_TYPE) {
      btnAddLog.setVisibility(View.GONE);
      btnDone.setVisibility(View.GONE);
    } else {
      llRemark.setVisibility(View.GONE);
      viewRemark.setVisibility(View.GONE);
    }
    // All fields are display-only; nothing on this screen is edited in place.
    editable(false);
    logList = new ArrayList<>();
    // Does nothing until a load has set both ids, so early taps are ignored.
    tvLocationDetail.setOnClickListener(view -> {
      if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
        LocationDetailActivity.launch(this, mMemberId, mRequestId);
      }
    });
  }

  /**
   * Toggles only the EditText fields; the contract number and member name are TextViews and are
   * left out.
   */
  private void editable(boolean b) {
    editInterestValue.setEnabled(b);
    editOperationFee.setEnabled(b);
    editPaidAmount.setEnabled(b);
    editPayableAmount.setEnabled(b);
    editPenaltyValue.setEnabled(b);
    editPeriod.setEnabled(b);
    editPhoneCode.setEnabled(b);
    editPrincipalValue.setEnabled(b);
    editProduct.setEnabled(b);
    editReceivableAmount.setEnabled(b);
    editReceivableDate.setEnabled(b);
    editTotalValue.setEnabled(b);
    editRemark.setEnabled(b);
    editClassification.setEnabled(b);
    editDayLate.setEnabled(b);
    editLoanBalance.setEnabled(b);
    editSupportBy.setEnabled(b);
    editSupportExpired.setEnabled(b);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_overdue_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @OnClick({
          R.id.btn_topbar_left, R.id.btn_add_log, R.id.btn_done, R.id.tv_topbar_right,
          R.id.btn_follow_up, R.id.ll_contract_sn, R.id.ll_overdue_detail_client_name
  })
  public void onViewClicked(View view) {
    // One handler serves all bound clicks and picks its branch from the view id.
    switch (view.getId()) {
      case R.id.ll_contract_sn:
        // Opens the contract page only after a load gave non-empty parameters, adding the current
        // user's uid and token to the address before launching the web view with mode 1.
        if (!TextUtils.isEmpty(urlParams)) {
          String url = "https://backoffice.example/" + urlParams
                  + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid()
                  + "&token=" + GlobalModel.getInstance().getCurUser().getToken();
          WebViewActivity.launch(this, url, "", "", 1);
        }
        break;
      case R.id.ll_overdue_detail_client_name:
        // The client page address is built from mMemberId plus the current user's uid and token
        // and opened with mode 0, only after a load has set a non-empty member id.
        if (!TextUtils.isEmpty(mMemberId)) {
          String url = "https://backoffice.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id=" + mMemberId
                  + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token="
                  + GlobalModel.getInstance().getCurUser().getToken();
          WebViewActivity.launch(this, url, "", "", 0);
        }
        break;
      case R.id.btn_topbar_left:
        finish();
        break;
      case R.id.tv_topbar_right:
        // Passes whatever logList holds right now, which is empty before the first load returns
        // entries.
        OverdueLogHistoryActivity.launch(this, logList);
        break;
      case R.id.btn_add_log:
        // Add-log and Done open the same screen with the same request code and differ only in
        // type. `"" + reason` always gives a String, which is "null" if no load has set reason
        // yet.
        OverdueAddLogActivity.launch(this, mMemberId, task_id, CHECKING_TYPE, TO_LOG_PAGE, "" + reason);
        break;
      case R.id.btn_done:
        OverdueAddLogActivity.launch(this, mMemberId, task_id, DONE_TYPE, TO_LOG_PAGE, "" + reason);
        break;
      case R.id.btn_follow_up:
        FollowUpDetailActivity.launchAdd(this, contractSn, mMemberId);
        break;
      default:
        break;
    }
  }

  /**
   * Reloading here refreshes the data whenever the user comes back, for example from add-log, and
   * it runs before super.onResume.
   */
  @Override
  protected void onResume() {
    getOverdueDetailData();
    super.onResume();
  }

  private void getOverdueDetailData() {
    mClientPresenter.getOverdueDetailData(task_id, new IHttpBeanAndListCallback<OverdueDetailBean, OverdueLogBean>() {
      @Override
      public void onShowing() {
        // Loading display and errors are handed to the base activity's own handlers.
        OverdueDetailActivity.this.onShowing();
      }

      @Override
      public void onHideing() {
        OverdueDetailActivity.this.onHideing();
      }

      @Override
      public void onFailed(int code, String msg) {
        OverdueDetailActivity.this.onFailed(code, msg);
      }

      @Override
      public void onSuccess(OverdueDetailBean overdueDetailBean, List<OverdueLogBean> overdueLogBeans) {
        mRequestId = overdueDetailBean.getCredit_request_id();
        urlParams = overdueDetailBean.getContract_detail_url();
        reason = overdueDetailBean.getReason_late();
        contractSn = overdueDetailBean.getContract_sn();
        editContractSn.setText(overdueDetailBean.getContract_sn());
        editProduct.setText(overdueDetailBean.getCategory_name());
        editPeriod.setText(overdueDetailBean.getScheme_name());
        editMemberName.setText(overdueDetailBean.getDisplay_name());

        editPhoneCode.setText(overdueDetailBean.getPhone_id());
        // Each amount is shown with the currency code after a space; for example a principal of
        // 100 with currency USD appears as "100 USD".
        editPrincipalValue.setText(overdueDetailBean.getReceivable_principal() + " " + overdueDetailBean.getCurrency());
        editInterestValue.setText(overdueDetailBean.getReceivable_interest() + " " + overdueDetailBean.getCurrency());
        editOperationFee.setText(overdueDetailBean.getReceivable_operation_fee() + " " + overdueDetailBean.getCurrency());
        editReceivableAmount.setText(overdueDetailBean.getRef_amount() + " " + overdueDetailBean.getCurrency());
        String actual_payment_amount = overdueDetailBean.getActual_payment_amount();
        editPaidAmount.setText(actual_payment_amount + " " + overdueDetailBean.getCurrency());
        String payable_amount = overdueDetailBean.getPayable_amount();
        editPayableAmount.setText(payable_amount + " " + overdueDetailBean.getCurrency());
        String penalty = overdueDetailBean.getPenalty();
        editPenaltyValue.setText(penalty + " " + overdueDetailBean.getCurrency());
        editTotalValue.setText(overdueDetailBean.getAmount() + " " + overdueDetailBean.getCurrency());
        editReceivableDate.setText(DateUtil.parseAndFormat(overdueDetailBean.getReceivable_date()));
        editClassification.setText(overdueDetailBean.getClassification());
        editDayLate.setText(overdueDetailBean.getDay_late());
        editLoanBalance.setText(overdueDetailBean.getLoan_balance() + " " + overdueDetailBean.getCurrency());
        editSupportBy.setText(overdueDetailBean.getSupport_by());
        editSupportExpired.setText(overdueDetailBean.getSupport_expired());
        // Each support row and its divider are hidden when the server value is empty or null, and
        // shown otherwise.
        viewSupportBy.setVisibility(TextUtils.isEmpty(overdueDetailBean.getSupport_by()) ? View.GONE : View.VISIBLE);
        llSupportBy.setVisibility(TextUtils.isEmpty(overdueDetailBean.getSupport_by()) ? View.GONE : View.VISIBLE);
        viewSupportExpired.setVisibility(TextUtils.isEmpty(overdueDetailBean.getSupport_expired()) ? View.GONE : View.VISIBLE);
        llSupportExpired.setVisibility(TextUtils.isEmpty(overdueDetailBean.getSupport_expired()) ? View.GONE : View.VISIBLE);
        // The fully-paid row is hidden when there is no date, so a stale date from an earlier load
        // is never left on view.
        if (TextUtils.isEmpty(overdueDetailBean.getFullyPaidDate())) {
          llFullPaidDate.setVisibility(View.GONE);
        } else {
          llFullPaidDate.setVisibility(View.VISIBLE);
          tvFullPaidDate.setText(overdueDetailBean.getFullyPaidDate());
        }

        // This overrides what initView chose: Done is shown only when the server flag is exactly
        // 1, even for a DONE_TYPE task.
        btnDone.setVisibility(overdueDetailBean.getIsShowDoneBtn() == 1 ? View.VISIBLE : View.GONE);
        // The remark is only filled for done tasks, since its row is hidden for checking tasks.
        if (type == DONE_TYPE) {
          editRemark.setText(overdueDetailBean.getTask_detail().getRemark());
        }
        // Both uses of getTask_detail assume the reply includes task details; the location and
        // client links depend on this id.
        mMemberId = overdueDetailBean.getTask_detail().getMember_id();
        tvAdditionalAir.setText(overdueDetailBean.getAdditional_air());
        // A null or empty log list leaves logList unchanged rather than clearing it.
        if (overdueLogBeans != null && overdueLogBeans.size() != 0) {
          logList.clear();
          logList.addAll(overdueLogBeans);
        }
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a TO_LIST_PAGE result from the add-log request closes this screen; any other result
    // falls through, and onResume then reloads the data.
    if (resultCode == TO_LIST_PAGE && requestCode == TO_LOG_PAGE) {
      finish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
