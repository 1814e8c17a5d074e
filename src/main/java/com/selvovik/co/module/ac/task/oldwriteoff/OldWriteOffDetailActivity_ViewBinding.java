/*
 * Connects the write-off detail screen's layout to its activity. The constructor looks up about
 * forty views by resource id inside the given root view and stores each in a field of the target
 * activity. It also attaches click handlers to six of those views, all forwarding to the
 * activity's single onViewClicked method. Those six views are kept in this object's own fields so
 * that unbind can later detach their listeners. unbind is meant to be called once, after
 * construction, when the views are no longer needed; it clears the activity's view fields, removes
 * the listeners and drops the reference to the activity.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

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
 * Generic over subclasses of OldWriteOffDetailActivity, so the same binding fills the inherited
 * view fields of any subclass instance.
 */
public class OldWriteOffDetailActivity_ViewBinding<T extends OldWriteOffDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of these six fields holds a view that received a click listener. Two of them, the top
   * bar's left button and the add-log button, have no matching activity field, so these fields are
   * the only references unbind has for removing their listeners.
   */
  private View viewTopbarRight;

  private View viewAddUploadFile;

  private View viewAddImage;

  private View viewSubmit;

  private View viewTopbarLeft;

  private View viewAddLog;

  /**
   * Must run on the main thread. Every lookup is required: if an id is absent from source, or a
   * view is not of the expected class, the ButterKnife utility throws an IllegalStateException
   * whose message includes the quoted field or method description. When that happens, the fields
   * assigned before the failing lookup stay set.
   */
  @UiThread
  public OldWriteOffDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that gets a listener: the view is fetched untyped, cast for the
    // activity field where there is one, kept in a binding field, and then given its listener.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    viewTopbarRight = view;
    // Every listener here calls the same onViewClicked, so the activity must branch on the clicked
    // view's id. ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
    // instances and re-enables it only after a task it posts to the main thread runs. A second
    // click on any of these six views before that point is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display views are bound without listeners. Their order only decides which missing id
    // is reported first.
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
    target.tvWoDate = Utils.findRequiredViewAsType(source, R.id.tv_wo_date, "field 'tvWoDate'", TextView.class);
    target.tvWoPrincipalCollection = Utils.findRequiredViewAsType(source, R.id.tv_wo_principal_collection, "field 'tvWoPrincipalCollection'", TextView.class);
    target.tvCurrency4 = Utils.findRequiredViewAsType(source, R.id.tv_currency_4, "field 'tvCurrency4'", TextView.class);
    target.tvWoInterestCollection = Utils.findRequiredViewAsType(source, R.id.tv_wo_interest_collection, "field 'tvWoInterestCollection'", TextView.class);
    target.tvCurrency5 = Utils.findRequiredViewAsType(source, R.id.tv_currency_5, "field 'tvCurrency5'", TextView.class);
    target.tvWoFeeCollection = Utils.findRequiredViewAsType(source, R.id.tv_wo_fee_collection, "field 'tvWoFeeCollection'", TextView.class);
    target.tvCurrency6 = Utils.findRequiredViewAsType(source, R.id.tv_currency_6, "field 'tvCurrency6'", TextView.class);
    target.tvTotalWoCollection = Utils.findRequiredViewAsType(source, R.id.tv_total_wo_collection, "field 'tvTotalWoCollection'", TextView.class);
    target.tvCurrency7 = Utils.findRequiredViewAsType(source, R.id.tv_currency_7, "field 'tvCurrency7'", TextView.class);
    target.tvLastRecoveryDate = Utils.findRequiredViewAsType(source, R.id.tv_last_recovery_date, "field 'tvLastRecoveryDate'", TextView.class);
    target.tvLastRecoveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_recovery_amount, "field 'tvLastRecoveryAmount'", TextView.class);
    target.tvCurrency8 = Utils.findRequiredViewAsType(source, R.id.tv_currency_8, "field 'tvCurrency8'", TextView.class);
    // The DownSelectEditor and the two RecyclerView lists are bound by type only; this binding
    // sets no options or adapters on them.
    target.downStatus = Utils.findRequiredViewAsType(source, R.id.down_status, "field 'downStatus'", DownSelectEditor.class);
    target.llStatusArea = Utils.findRequiredViewAsType(source, R.id.ll_status_area, "field 'llStatusArea'", LinearLayout.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'", RecyclerView.class);
    target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'", RecyclerView.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    // The two add buttons are cast to ImageView and submit to Button. If the layout uses another
    // widget class for one of them, castView throws.
    view = Utils.findRequiredView(source, R.id.btn_add_upload_file, "field 'btnAddUploadFile' and method 'onViewClicked'");
    target.btnAddUploadFile = Utils.castView(view, R.id.btn_add_upload_file, "field 'btnAddUploadFile'", ImageView.class);
    viewAddUploadFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
    target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvWoBalance = Utils.findRequiredViewAsType(source, R.id.tv_wo_balance, "field 'tvWoBalance'", TextView.class);
    target.tvCurrency9 = Utils.findRequiredViewAsType(source, R.id.tv_currency_9, "field 'tvCurrency9'", TextView.class);
    // Bound for its click only, with no field on the activity; viewTopbarLeft is the sole holder
    // of this view.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the top bar's left button: the listener is kept reachable only through
    // viewAddLog.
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
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every activity view field assigned in the constructor, so the activity no longer holds
    // views from the released layout.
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
    target.tvWoDate = null;
    target.tvWoPrincipalCollection = null;
    target.tvCurrency4 = null;
    target.tvWoInterestCollection = null;
    target.tvCurrency5 = null;
    target.tvWoFeeCollection = null;
    target.tvCurrency6 = null;
    target.tvTotalWoCollection = null;
    target.tvCurrency7 = null;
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

    // Each anonymous listener captures target, so removing the listeners breaks the path from the
    // views back to the activity. The binding's own view references are then dropped.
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

    // Cleared last, so any later unbind call fails the null check at the top.
    this.target = null;
  }
}
