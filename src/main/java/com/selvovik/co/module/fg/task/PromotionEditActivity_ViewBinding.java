/*
 * Binds the views of PromotionEditActivity's layout to its fields and routes their clicks to its
 * onViewClicked method. The constructor looks up each view in the source tree by id, assigns it to
 * the target's field, and attaches a debouncing click listener to each clickable view. A private
 * reference to every clickable view is kept so that unbind can later detach the listeners. After
 * unbind, every target field and view reference is null, and a second unbind throws.
 */
package com.selvovik.co.module.fg.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * Instantiated once per bound activity. The target must declare every field assigned below with a
 * compatible type, plus an onViewClicked(View) method.
 */
public class PromotionEditActivity_ViewBinding<T extends PromotionEditActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. Its nullness is what marks the
   * bindings as already released.
   */
  protected T target;

  /**
   * The view fields below hold clickable views only, so unbind can remove their listeners. This
   * includes views that have no field on the target.
   */
  private View viewTvClientAddress;

  private View viewTvCountryCode;

  private View viewDownClientCurrency;

  private View viewCheckPending;

  private View viewCheckApprove;

  private View viewCheckReject;

  private View viewLlAddDetail;

  private View viewBtnTopbarLeft;

  private View viewLlLogHistory;

  private View viewBtnSubmit;

  @UiThread
  public PromotionEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is missing from the layout or the view is
    // of another type. The quoted description names the field in that error.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editClientName = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'editClientName'", EditText.class);
    target.editClientPhone = Utils.findRequiredViewAsType(source, R.id.edit_client_phone, "field 'editClientPhone'", EditText.class);
    // Views that are both a field and a click source are fetched untyped first. The listener is
    // attached to the plain View, while the field gets the cast result.
    view = Utils.findRequiredView(source, R.id.tv_client_address, "field 'tvClientAddress' and method 'onViewClicked'");
    target.tvClientAddress = Utils.castView(view, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    // Kept here because the target field can be changed by the activity, while unbind needs the
    // exact view that received this listener.
    viewTvClientAddress = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
    // clickable view forwards to the same onViewClicked, which must dispatch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editClientLoanSize = Utils.findRequiredViewAsType(source, R.id.edit_client_loan_size, "field 'editClientLoanSize'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    viewTvCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_client_currency, "field 'downClientCurrency' and method 'onViewClicked'");
    target.downClientCurrency = Utils.castView(view, R.id.down_client_currency, "field 'downClientCurrency'", DownSelectEditor.class);
    viewDownClientCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_pending, "field 'checkPending' and method 'onViewClicked'");
    target.checkPending = Utils.castView(view, R.id.check_pending, "field 'checkPending'", CheckBox.class);
    viewCheckPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_approve, "field 'checkApprove' and method 'onViewClicked'");
    target.checkApprove = Utils.castView(view, R.id.check_approve, "field 'checkApprove'", CheckBox.class);
    viewCheckApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_reject, "field 'checkReject' and method 'onViewClicked'");
    target.checkReject = Utils.castView(view, R.id.check_reject, "field 'checkReject'", CheckBox.class);
    viewCheckReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editDetail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
    target.tvLogHistory = Utils.findRequiredViewAsType(source, R.id.tv_log_history, "field 'tvLogHistory'", TextView.class);
    target.rvLogHistory = Utils.findRequiredViewAsType(source, R.id.rv_log_history, "field 'rvLogHistory'", RecyclerView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.llShowImage = Utils.findRequiredViewAsType(source, R.id.ll_show_image, "field 'llShowImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_detail, "field 'llAddDetail' and method 'onViewClicked'");
    target.llAddDetail = Utils.castView(view, R.id.ll_add_detail, "field 'llAddDetail'", LinearLayout.class);
    viewLlAddDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    // The top-bar button, the log-history row and the submit button have no field on the target.
    // They exist here only as click sources, so only the private reference keeps them reachable
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_history, "method 'onViewClicked'");
    viewLlLogHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run on the main thread before the activity's views are discarded. Subclasses overriding
   * it must call through, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double release: after a first unbind, target is null, so a second call fails
    // fast instead of dereferencing null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target fields first means any later access from the activity fails with a null
    // instead of touching a detached view.
    target.tvTopbarTitle = null;
    target.editClientName = null;
    target.editClientPhone = null;
    target.tvClientAddress = null;
    target.editClientLoanSize = null;
    target.tvCountryCode = null;
    target.downClientCurrency = null;
    target.checkPending = null;
    target.checkApprove = null;
    target.checkReject = null;
    target.editDetail = null;
    target.tvLogHistory = null;
    target.rvLogHistory = null;
    target.rvImageShowPhoto = null;
    target.llShowImage = null;
    target.llAddDetail = null;
    target.llSubmit = null;

    // Removing each listener breaks the reference from the view back to the anonymous listener,
    // which captures target. This stops the view tree from keeping the activity reachable.
    viewTvClientAddress.setOnClickListener(null);
    viewTvClientAddress = null;
    viewTvCountryCode.setOnClickListener(null);
    viewTvCountryCode = null;
    viewDownClientCurrency.setOnClickListener(null);
    viewDownClientCurrency = null;
    viewCheckPending.setOnClickListener(null);
    viewCheckPending = null;
    viewCheckApprove.setOnClickListener(null);
    viewCheckApprove = null;
    viewCheckReject.setOnClickListener(null);
    viewCheckReject = null;
    viewLlAddDetail.setOnClickListener(null);
    viewLlAddDetail = null;
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewLlLogHistory.setOnClickListener(null);
    viewLlLogHistory = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    // Cleared last so that the null check above only succeeds after every step of this release has
    // completed.
    this.target = null;
  }
}
