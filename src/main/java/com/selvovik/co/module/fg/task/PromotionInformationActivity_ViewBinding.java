/*
 * Binds the promotion information screen's views from a source view onto fields of the target
 * activity, and sends clicks on seven of those views to the target's single onViewClicked handler.
 * The constructor must run once, before the activity reads any bound field. unbind must run at
 * most once afterwards: it clears the twelve fields, detaches every listener the constructor
 * attached, and then drops the target. A second call to unbind throws.
 */
package com.selvovik.co.module.fg.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class PromotionInformationActivity_ViewBinding<T extends PromotionInformationActivity> implements Unbinder {
  /**
   * Holds the activity between the constructor and unbind; a null value means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can detach the listeners; the top-bar-left and submit
   * buttons have no matching field on the target.
   */
  private View viewTopbarLeft;

  private View viewClientAddress;

  private View viewCheckPending;

  private View viewCountryCode;

  private View viewCheckApprove;

  private View viewCheckReject;

  private View viewSubmit;

  @UiThread
  public PromotionInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editClientName = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'editClientName'", EditText.class);
    target.editClientPhone = Utils.findRequiredViewAsType(source, R.id.edit_client_phone, "field 'editClientPhone'", EditText.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both; the same pattern repeats for country code and the three check boxes.
    view = Utils.findRequiredView(source, R.id.tv_client_address, "field 'tvClientAddress' and method 'onViewClicked'");
    target.tvClientAddress = Utils.castView(view, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    viewClientAddress = view;
    // Every listener passes the clicked view to the same onViewClicked, so the handler has to tell
    // the sources apart by the view it receives; the debouncing base class drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editClientLoanSize = Utils.findRequiredViewAsType(source, R.id.edit_client_loan_size, "field 'editClientLoanSize'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    viewCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downClientCurrency = Utils.findRequiredViewAsType(source, R.id.down_client_currency, "field 'downClientCurrency'", DownSelectEditor.class);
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
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    // Only a listener is attached here, and the view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call through, as the annotation requires, or the fields and
   * listeners below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so this check is what makes a second unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from holding on to the views after they are gone.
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
    target.rvImageShowPhoto = null;

    // The listeners capture the target, so detaching them stops each view from keeping the
    // activity reachable.
    viewClientAddress.setOnClickListener(null);
    viewClientAddress = null;
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewCheckPending.setOnClickListener(null);
    viewCheckPending = null;
    viewCheckApprove.setOnClickListener(null);
    viewCheckApprove = null;
    viewCheckReject.setOnClickListener(null);
    viewCheckReject = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // Cleared last, so the guard above only trips once every earlier step has run.
    this.target = null;
  }
}
