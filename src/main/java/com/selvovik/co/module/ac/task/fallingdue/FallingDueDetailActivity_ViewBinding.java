/*
 * Connects the layout to FallingDueDetailActivity. The constructor looks up each view in source by
 * id, casts it to the field's type and stores it on the target. For the five clickable views it
 * also attaches a DebouncingOnClickListener that calls target.onViewClicked. It must run once the
 * layout holding all these ids is in place, because every lookup is required. unbind reverses all
 * of this: it clears every target field, detaches the listeners from the five views it kept, and
 * drops the target, so a second unbind throws.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class FallingDueDetailActivity_ViewBinding<T extends FallingDueDetailActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear its fields. It is null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The five clickable views are held only so unbind can remove their listeners. btn_topbar_left
   * and the two row layouts have no matching field on the activity.
   */
  private View viewTopbarRight;

  private View viewAddLog;

  private View viewTopbarLeft;

  private View viewContractSn;

  private View viewClientName;

  /**
   * source must contain every id used below. A missing id or a view of the wrong type makes the
   * ButterKnife Utils lookup throw, and the quoted description names the field or method in that
   * error.
   */
  @UiThread
  public FallingDueDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so one reference serves the cast into the field, the kept
    // listener field and setOnClickListener.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // tv_topbar_right is both a bound field and a click target, so it is found once, then cast for
    // the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    viewTopbarRight = view;
    // The debouncing listener filters out taps that arrive in quick succession, so a fast double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_product, "field 'tvProduct'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_due_date, "field 'tvDueDate'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_client_name, "field 'tvClientName'", TextView.class);
    target.tvPrinciple = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_principle, "field 'tvPrinciple'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_interest, "field 'tvInterest'", TextView.class);
    target.tvOperationFee = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_operation_fee, "field 'tvOperationFee'", TextView.class);
    target.tvPenalty = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_penalty, "field 'tvPenalty'", TextView.class);
    target.tvTotalInstallmentAmount = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_total_installment_amount, "field 'tvTotalInstallmentAmount'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_period, "field 'tvPeriod'", TextView.class);
    target.tvLoanBalance = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_loan_balance, "field 'tvLoanBalance'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // The two separator views are bound as plain View with no cast, since the activity only
    // changes their visibility.
    target.viewSupportBy = Utils.findRequiredView(source, R.id.view_support_by, "field 'viewSupportBy'");
    target.llSupportBy = Utils.findRequiredViewAsType(source, R.id.ll_support_by, "field 'llSupportBy'", LinearLayout.class);
    target.tvSupportBy = Utils.findRequiredViewAsType(source, R.id.tv_support_by, "field 'tvSupportBy'", TextView.class);
    target.viewSupportExpired = Utils.findRequiredView(source, R.id.view_support_expired, "field 'viewSupportExpired'");
    target.llSupportExpired = Utils.findRequiredViewAsType(source, R.id.ll_support_expired, "field 'llSupportExpired'", LinearLayout.class);
    target.tvSupportExpired = Utils.findRequiredViewAsType(source, R.id.tv_support_expired, "field 'tvSupportExpired'", TextView.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.tvLastLogAddUserName = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_last_log_add_user_name, "field 'tvLastLogAddUserName'", TextView.class);
    target.tvLastLogAddDate = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_last_log_add_date, "field 'tvLastLogAddDate'", TextView.class);
    target.llFullPaidDate = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_full_paid_date, "field 'llFullPaidDate'", LinearLayout.class);
    target.tvFullPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_full_paid_date, "field 'tvFullPaidDate'", TextView.class);
    // The add-log button uses the same pattern as the top bar's right view: one lookup, then a
    // cast for the field and a listener.
    view = Utils.findRequiredView(source, R.id.btn_falling_due_detail_add_log, "field 'btnAddLog' and method 'onViewClicked'");
    target.btnAddLog = Utils.castView(view, R.id.btn_falling_due_detail_add_log, "field 'btnAddLog'", Button.class);
    viewAddLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_topbar_left and the two row layouts only need a click listener, so they are looked up as
    // plain View and never stored on the target.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_falling_due_detail_contract_sn, "method 'onViewClicked'");
    viewContractSn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_falling_due_detail_client_name, "method 'onViewClicked'");
    viewClientName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call this at most once. It nulls each field the constructor set on the target, then removes
   * the listeners so the views no longer point at the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvContractSn = null;
    target.tvProduct = null;
    target.tvDueDate = null;
    target.tvClientName = null;
    target.tvPrinciple = null;
    target.tvInterest = null;
    target.tvOperationFee = null;
    target.tvPenalty = null;
    target.tvTotalInstallmentAmount = null;
    target.tvPeriod = null;
    target.tvLoanBalance = null;
    target.tvPhoneNumber = null;
    target.viewSupportBy = null;
    target.llSupportBy = null;
    target.tvSupportBy = null;
    target.viewSupportExpired = null;
    target.llSupportExpired = null;
    target.tvSupportExpired = null;
    target.tvLocationDetail = null;
    target.tvLastLogAddUserName = null;
    target.tvLastLogAddDate = null;
    target.llFullPaidDate = null;
    target.tvFullPaidDate = null;
    target.btnAddLog = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners and, through them, the target.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewAddLog.setOnClickListener(null);
    viewAddLog = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewContractSn.setOnClickListener(null);
    viewContractSn = null;
    viewClientName.setOnClickListener(null);
    viewClientName = null;

    // Clearing target last makes any later unbind fail the check above.
    this.target = null;
  }
}
