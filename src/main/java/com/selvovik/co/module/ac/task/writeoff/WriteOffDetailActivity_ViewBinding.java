/*
 * Connects a write-off detail screen's layout to its activity. The constructor runs once against
 * the inflated root view. It looks up each required view by id, stores it in a field of the
 * activity, and attaches click listeners to six controls that all call the activity's single
 * onViewClicked method. It also keeps its own reference to each clickable view. unbind reverses
 * all of this: it nulls the activity's fields, detaches the listeners and drops the target. A
 * second unbind call therefore fails instead of running twice.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The type parameter lets a subclass of WriteOffDetailActivity be bound. Every field the
 * constructor writes must exist on that activity type and be non-private.
 */
public class WriteOffDetailActivity_ViewBinding<T extends WriteOffDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. Null here means the bindings have
   * already been cleared, and unbind checks for exactly that.
   */
  protected T target;

  /**
   * These private View fields exist only so unbind can remove the click listeners later. For
   * btn_topbar_left and btn_add_log they are the only references, because the activity gets no
   * field for those two views.
   */
  private View viewTopbarRight;

  private View viewAddUploadFile;

  private View viewAddImage;

  private View viewSubmit;

  private View viewTopbarLeft;

  private View viewAddLog;

  /**
   * Must run on the main thread once the layout is inflated. Every id below is required: if source
   * lacks one, Butter Knife's lookup throws, and the exception message includes the quoted field
   * description.
   */
  @UiThread
  public WriteOffDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view. Each lookup overwrites it, so it is
    // assigned to its matching private field right after the lookup.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // Clickable views are found as plain Views first, then cast in a separate step. This way the
    // missing-view error can name both the field and the onViewClicked method, while a wrong-type
    // error names only the field.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    viewTopbarRight = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the first one has been
    // handled. Every listener here forwards to the same onViewClicked, so that method must tell
    // the source apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The display-only fields have no listener and are bound directly with a typed lookup. A view
    // whose class does not match the requested type fails right here, not later when the activity
    // uses it.
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPrincipalDistursed = Utils.findRequiredViewAsType(source, R.id.tv_principal_distursed, "field 'tvPrincipalDistursed'", TextView.class);
    target.tvDistursedDate = Utils.findRequiredViewAsType(source, R.id.tv_distursed_date, "field 'tvDistursedDate'", TextView.class);
    target.tvWoPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_wo_principal, "field 'tvWoPrincipal'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvWoInterest = Utils.findRequiredViewAsType(source, R.id.tv_wo_interest, "field 'tvWoInterest'", TextView.class);
    target.tvCurrency1 = Utils.findRequiredViewAsType(source, R.id.tv_currency_1, "field 'tvCurrency1'", TextView.class);
    target.tvWoFee = Utils.findRequiredViewAsType(source, R.id.tv_wo_fee, "field 'tvWoFee'", TextView.class);
    target.tvCurrency2 = Utils.findRequiredViewAsType(source, R.id.tv_currency_2, "field 'tvCurrency2'", TextView.class);
    target.tvTotalWo = Utils.findRequiredViewAsType(source, R.id.tv_total_wo, "field 'tvTotalWo'", TextView.class);
    target.tvCurrency3 = Utils.findRequiredViewAsType(source, R.id.tv_currency_3, "field 'tvCurrency3'", TextView.class);
    target.tvWoPenalty = Utils.findRequiredViewAsType(source, R.id.tv_wo_penalty, "field 'tvWoPenalty'", TextView.class);
    target.tvCurrencyWoPenalty = Utils.findRequiredViewAsType(source, R.id.tv_currency_wo_penalty, "field 'tvCurrencyWoPenalty'", TextView.class);
    target.tvWoDate = Utils.findRequiredViewAsType(source, R.id.tv_wo_date, "field 'tvWoDate'", TextView.class);
    target.tvWoPrincipalCollection = Utils.findRequiredViewAsType(source, R.id.tv_wo_principal_collection, "field 'tvWoPrincipalCollection'", TextView.class);
    target.tvCurrency4 = Utils.findRequiredViewAsType(source, R.id.tv_currency_4, "field 'tvCurrency4'", TextView.class);
    target.tvWoInterestCollection = Utils.findRequiredViewAsType(source, R.id.tv_wo_interest_collection, "field 'tvWoInterestCollection'", TextView.class);
    target.tvCurrency5 = Utils.findRequiredViewAsType(source, R.id.tv_currency_5, "field 'tvCurrency5'", TextView.class);
    target.tvWoFeeCollection = Utils.findRequiredViewAsType(source, R.id.tv_wo_fee_collection, "field 'tvWoFeeCollection'", TextView.class);
    target.tvCurrency6 = Utils.findRequiredViewAsType(source, R.id.tv_currency_6, "field 'tvCurrency6'", TextView.class);
    target.tvTotalWoCollection = Utils.findRequiredViewAsType(source, R.id.tv_total_wo_collection, "field 'tvTotalWoCollection'", TextView.class);
    target.tvCurrency7 = Utils.findRequiredViewAsType(source, R.id.tv_currency_7, "field 'tvCurrency7'", TextView.class);
    target.tvPaidPenalty = Utils.findRequiredViewAsType(source, R.id.tv_paid_penalty, "field 'tvPaidPenalty'", TextView.class);
    target.tvCurrencyPaidPenalty = Utils.findRequiredViewAsType(source, R.id.tv_currency_paid_penalty, "field 'tvCurrencyPaidPenalty'", TextView.class);
    target.tvWaivedPenalty = Utils.findRequiredViewAsType(source, R.id.tv_waived_penalty, "field 'tvWaivedPenalty'", TextView.class);
    target.tvCurrencyWaivedPenalty = Utils.findRequiredViewAsType(source, R.id.tv_currency_waived_penalty, "field 'tvCurrencyWaivedPenalty'", TextView.class);
    target.tvLastRecoveryDate = Utils.findRequiredViewAsType(source, R.id.tv_last_recovery_date, "field 'tvLastRecoveryDate'", TextView.class);
    target.tvLastRecoveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_recovery_amount, "field 'tvLastRecoveryAmount'", TextView.class);
    target.tvCurrency8 = Utils.findRequiredViewAsType(source, R.id.tv_currency_8, "field 'tvCurrency8'", TextView.class);
    // The status selector must be the custom DownSelectEditor widget in the layout. A plain view
    // with the same id would fail the type check.
    target.downStatus = Utils.findRequiredViewAsType(source, R.id.down_status, "field 'downStatus'", DownSelectEditor.class);
    target.llStatusArea = Utils.findRequiredViewAsType(source, R.id.ll_status_area, "field 'llStatusArea'", LinearLayout.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'", RecyclerView.class);
    target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'", RecyclerView.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    // The add-file button is stored as an ImageView. Its clicks go to onViewClicked, like the
    // top-bar button above.
    view = Utils.findRequiredView(source, R.id.btn_add_upload_file, "field 'btnAddUploadFile' and method 'onViewClicked'");
    target.btnAddUploadFile = Utils.castView(view, R.id.btn_add_upload_file, "field 'btnAddUploadFile'", ImageView.class);
    viewAddUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add-image button follows the same find, cast, remember and listen sequence as the
    // add-file button.
    view = Utils.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
    target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is the only clickable view here that must be a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remark field is bound only as an EditText. Its text is read by the activity, not through
    // any listener set here.
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvWoBalance = Utils.findRequiredViewAsType(source, R.id.tv_wo_balance, "field 'tvWoBalance'", TextView.class);
    target.tvCurrency9 = Utils.findRequiredViewAsType(source, R.id.tv_currency_9, "field 'tvCurrency9'", TextView.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    // The back button is bound for its click only, so its lookup description names just the
    // method. The activity can reach it only through its click callback.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add-log button is also click-only. After this step all six listeners are installed.
    view = Utils.findRequiredView(source, R.id.btn_add_log, "method 'onViewClicked'");
    viewAddLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is treated as an error. The first call sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field the constructor set means the activity no longer points at views after
    // unbinding. Code in the activity that touches these fields afterwards will hit a
    // NullPointerException.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvContractSn = null;
    target.tvProduct = null;
    target.tvMemberName = null;
    target.tvPhone = null;
    target.tvPrincipalDistursed = null;
    target.tvDistursedDate = null;
    target.tvWoPrincipal = null;
    target.tvCurrency = null;
    target.tvWoInterest = null;
    target.tvCurrency1 = null;
    target.tvWoFee = null;
    target.tvCurrency2 = null;
    target.tvTotalWo = null;
    target.tvCurrency3 = null;
    target.tvWoPenalty = null;
    target.tvCurrencyWoPenalty = null;
    target.tvWoDate = null;
    target.tvWoPrincipalCollection = null;
    target.tvCurrency4 = null;
    target.tvWoInterestCollection = null;
    target.tvCurrency5 = null;
    target.tvWoFeeCollection = null;
    target.tvCurrency6 = null;
    target.tvTotalWoCollection = null;
    target.tvCurrency7 = null;
    target.tvPaidPenalty = null;
    target.tvCurrencyPaidPenalty = null;
    target.tvWaivedPenalty = null;
    target.tvCurrencyWaivedPenalty = null;
    target.tvLastRecoveryDate = null;
    target.tvLastRecoveryAmount = null;
    target.tvCurrency8 = null;
    target.downStatus = null;
    target.llStatusArea = null;
    target.rvUploadFile = null;
    target.rvUploadImage = null;
    target.tvUpdateName = null;
    target.tvUpdateDate = null;
    target.btnAddUploadFile = null;
    target.btnAddImage = null;
    target.btnSubmit = null;
    target.editRemark = null;
    target.tvWoBalance = null;
    target.tvCurrency9 = null;
    target.tvLocationDetail = null;

    // Listeners are removed through the private references because two of these views have no
    // field on the activity. Each reference is then cleared so this object no longer holds the
    // views either.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewAddUploadFile.setOnClickListener(null);
    viewAddUploadFile = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewAddLog.setOnClickListener(null);
    viewAddLog = null;

    // Clearing target last leaves the object in the state that the guard at the top of unbind
    // checks for.
    this.target = null;
  }
}
