/*
 * Binds the views of an OverdueDetailActivity layout to the activity's fields and routes clicks on
 * seven views to its single onViewClicked method, then undoes all of that in unbind. The
 * constructor looks up each view by id under a given root, checks its type and stores it in the
 * target. For clickable views it also keeps the view in a private field so the listener can be
 * detached later. unbind must run at most once after construction: it nulls the target's fields,
 * removes the listeners and drops the target reference, so a second call fails.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * Generic over T so a subclass of OverdueDetailActivity can be bound by the same code; the target
 * only needs the listed fields and an onViewClicked(View) method.
 */
public class OverdueDetailActivity_ViewBinding<T extends OverdueDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are held here, apart from the target's fields, because four
   * of them (the left top-bar button, the follow-up button and the two rows) have no field on the
   * target, yet unbind still has to clear their listeners.
   */
  private View btnAddLogView;

  private View btnDoneView;

  private View tvTopbarRightView;

  private View btnTopbarLeftView;

  private View btnFollowUpView;

  private View llContractSnView;

  private View llOverdueDetailClientNameView;

  /**
   * Must run on the UI thread, and source must already contain every id used below. The first
   * missing or wrongly typed view aborts construction with an exception, leaving the target partly
   * bound.
   */
  @UiThread
  public OverdueDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string only
    // feeds that error message, naming both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_add_log, "field 'btnAddLog' and method 'onViewClicked'");
    // castView checks the found view against Button and fails with the same descriptive error,
    // instead of a bare ClassCastException later.
    target.btnAddLog = Utils.castView(view, R.id.btn_add_log, "field 'btnAddLog'", Button.class);
    btnAddLogView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a quick double tap calls onViewClicked only once. The clicked view is passed on so the
    // target can tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which looks up and type-checks in
    // one call and needs no private copy, since unbind only has to null the target field.
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.viewRemark = Utils.findRequiredView(source, R.id.view_remark, "field 'viewRemark'");
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // Bound as TextView although named like the edit fields; an EditText in the layout would still
    // pass the check because EditText extends TextView.
    target.editContractSn = Utils.findRequiredViewAsType(source, R.id.edit_contract_sn, "field 'editContractSn'", TextView.class);
    target.editProduct = Utils.findRequiredViewAsType(source, R.id.edit_product, "field 'editProduct'", EditText.class);
    target.editPeriod = Utils.findRequiredViewAsType(source, R.id.edit_period, "field 'editPeriod'", EditText.class);
    target.editMemberName = Utils.findRequiredViewAsType(source, R.id.edit_member_name, "field 'editMemberName'", TextView.class);
    target.editPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_code, "field 'editPhoneCode'", EditText.class);
    target.editPrincipalValue = Utils.findRequiredViewAsType(source, R.id.edit_principal_value, "field 'editPrincipalValue'", EditText.class);
    target.editInterestValue = Utils.findRequiredViewAsType(source, R.id.edit_interest_value, "field 'editInterestValue'", EditText.class);
    target.editOperationFee = Utils.findRequiredViewAsType(source, R.id.edit_operation_fee, "field 'editOperationFee'", EditText.class);
    target.editReceivableAmount = Utils.findRequiredViewAsType(source, R.id.edit_receivable_amount, "field 'editReceivableAmount'", EditText.class);
    target.editPaidAmount = Utils.findRequiredViewAsType(source, R.id.edit_paid_amount, "field 'editPaidAmount'", EditText.class);
    target.editPayableAmount = Utils.findRequiredViewAsType(source, R.id.edit_payable_amount, "field 'editPayableAmount'", EditText.class);
    target.editPenaltyValue = Utils.findRequiredViewAsType(source, R.id.edit_penalty_value, "field 'editPenaltyValue'", EditText.class);
    target.editTotalValue = Utils.findRequiredViewAsType(source, R.id.edit_total_value, "field 'editTotalValue'", EditText.class);
    target.editReceivableDate = Utils.findRequiredViewAsType(source, R.id.edit_receivable_date, "field 'editReceivableDate'", EditText.class);
    // The right top-bar text is both a field and a click source, so it takes the same three steps
    // as the buttons: cast into the target, remember the view, attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    tvTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLoanBalance = Utils.findRequiredViewAsType(source, R.id.edit_loan_balance, "field 'editLoanBalance'", EditText.class);
    target.editDayLate = Utils.findRequiredViewAsType(source, R.id.edit_day_late, "field 'editDayLate'", EditText.class);
    target.editClassification = Utils.findRequiredViewAsType(source, R.id.edit_classification, "field 'editClassification'", EditText.class);
    target.tvAdditionalAir = Utils.findRequiredViewAsType(source, R.id.tv_overdue_detail_additional_air, "field 'tvAdditionalAir'", TextView.class);
    target.viewSupportBy = Utils.findRequiredView(source, R.id.view_support_by, "field 'viewSupportBy'");
    target.llSupportBy = Utils.findRequiredViewAsType(source, R.id.ll_support_by, "field 'llSupportBy'", LinearLayout.class);
    target.editSupportBy = Utils.findRequiredViewAsType(source, R.id.edit_support_by, "field 'editSupportBy'", EditText.class);
    target.viewSupportExpired = Utils.findRequiredView(source, R.id.view_support_expired, "field 'viewSupportExpired'");
    target.llSupportExpired = Utils.findRequiredViewAsType(source, R.id.ll_support_expired, "field 'llSupportExpired'", LinearLayout.class);
    target.editSupportExpired = Utils.findRequiredViewAsType(source, R.id.edit_support_expired, "field 'editSupportExpired'", EditText.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.llFullPaidDate = Utils.findRequiredViewAsType(source, R.id.ll_overdue_detail_full_paid_date, "field 'llFullPaidDate'", LinearLayout.class);
    target.tvFullPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_overdue_detail_full_paid_date, "field 'tvFullPaidDate'", TextView.class);
    // From here on the views are only click sources: nothing is stored on the target, so the
    // private field is the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow_up, "method 'onViewClicked'");
    btnFollowUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract_sn, "method 'onViewClicked'");
    llContractSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overdue_detail_client_name, "method 'onViewClicked'");
    llOverdueDetailClientNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads the field into a local first, so the check and all the clearing below use one
    // reference; a second unbind call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field set in the constructor leaves the activity holding no views, so touching
    // one afterwards yields a NullPointerException rather than a stale view.
    target.btnAddLog = null;
    target.btnDone = null;
    target.editRemark = null;
    target.viewRemark = null;
    target.llRemark = null;
    target.tvTopbarTitle = null;
    target.editContractSn = null;
    target.editProduct = null;
    target.editPeriod = null;
    target.editMemberName = null;
    target.editPhoneCode = null;
    target.editPrincipalValue = null;
    target.editInterestValue = null;
    target.editOperationFee = null;
    target.editReceivableAmount = null;
    target.editPaidAmount = null;
    target.editPayableAmount = null;
    target.editPenaltyValue = null;
    target.editTotalValue = null;
    target.editReceivableDate = null;
    target.tvTopbarRight = null;
    target.editLoanBalance = null;
    target.editDayLate = null;
    target.editClassification = null;
    target.tvAdditionalAir = null;
    target.viewSupportBy = null;
    target.llSupportBy = null;
    target.editSupportBy = null;
    target.viewSupportExpired = null;
    target.llSupportExpired = null;
    target.editSupportExpired = null;
    target.tvLocationDetail = null;
    target.llFullPaidDate = null;
    target.tvFullPaidDate = null;

    // Each listener is an anonymous class that captures target, so removing it is what stops the
    // views from keeping the activity reachable; each field is cleared right after its listener.
    btnAddLogView.setOnClickListener(null);
    btnAddLogView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnFollowUpView.setOnClickListener(null);
    btnFollowUpView = null;
    llContractSnView.setOnClickListener(null);
    llContractSnView = null;
    llOverdueDetailClientNameView.setOnClickListener(null);
    llOverdueDetailClientNameView = null;

    // Cleared last, after everything that used it, so the null check at the top of unbind sees
    // null only once the release is complete.
    this.target = null;
  }
}
