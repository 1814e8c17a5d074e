/*
 * Binds the add-log form's views to fields of its activity and sends five clickable views to its
 * single onViewClicked handler. The constructor runs on the UI thread over the inflated layout: it
 * fills the activity's fields and keeps a private reference to each view that gets a listener.
 * unbind must follow construction exactly once. It nulls the activity's fields, detaches the
 * listeners through the kept references, and clears the target, so any further call throws.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FallingDueAddLogActivity_ViewBinding<T extends FallingDueAddLogActivity> implements Unbinder {
  /**
   * Activity being bound; it stays non-null between construction and unbind, and unbind's guard
   * relies on that.
   */
  protected T target;

  /**
   * References kept only so unbind can remove the click listeners. The three buttons among them
   * have no field on the activity.
   */
  private View tvWillPaidDateView;

  private View tvLocationView;

  private View btnTopbarLeftView;

  private View btnAddLogSubmitView;

  private View btnAddLogAddFileView;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class fails at once, with the
   * quoted text naming the field or method.
   */
  @UiThread
  public FallingDueAddLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Here the title must be an AutoMarqueeTextView, not just a TextView; a plain TextView with
    // this id would fail the cast.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_type, "field 'selectType'", DownSelectEditor.class);
    target.selectName = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_name, "field 'selectName'", DownSelectEditor.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_name, "field 'etName'", EditText.class);
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_add_log_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_input_phone_number, "field 'etInputPhoneNumber'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_reason, "field 'etReason'", EditText.class);
    target.etPromise = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_promise, "field 'etPromise'", EditText.class);
    target.etPaidAmount = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_promise_paid_amount, "field 'etPaidAmount'", EditText.class);
    target.etPossibility = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_possibility, "field 'etPossibility'", EditText.class);
    // The date view is looked up once, cast into its field, kept for unbind, and then given the
    // listener, in that order.
    view = Utils.findRequiredView(source, R.id.tv_falling_due_add_log_will_paid_date, "field 'tvWillPaidDate' and method 'onViewClicked'");
    target.tvWillPaidDate = Utils.castView(view, R.id.tv_falling_due_add_log_will_paid_date, "field 'tvWillPaidDate'", TextView.class);
    tvWillPaidDateView = view;
    // This is a debouncing listener, so quick repeat taps are dropped. The tapped view is passed
    // on, letting one onViewClicked handle all five clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_status, "field 'selectStatus'", DownSelectEditor.class);
    target.selectResult = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_result, "field 'selectResult'", DownSelectEditor.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_falling_due_add_log_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_falling_due_add_log_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_add_log_image, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_add_log_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_add_log_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    // The back, submit and add-file buttons are bound for clicks only. The activity holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_falling_due_add_log_submit, "method 'onViewClicked'");
    btnAddLogSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_falling_due_add_log_add_file, "method 'onViewClicked'");
    btnAddLogAddFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides must call this. The method reads target into a local and clears the instance field
   * at the end.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity's references to its views so they are not used after unbinding.
    target.tvTopbarTitle = null;
    target.selectType = null;
    target.selectName = null;
    target.etName = null;
    target.llPhoneNumber = null;
    target.tvPhoneNumber = null;
    target.etInputPhoneNumber = null;
    target.etReason = null;
    target.etPromise = null;
    target.etPaidAmount = null;
    target.etPossibility = null;
    target.tvWillPaidDate = null;
    target.selectStatus = null;
    target.selectResult = null;
    target.etRemark = null;
    target.tvLocation = null;
    target.rvImageShowPhoto = null;
    target.rvUploadFile = null;
    target.selectOfficer = null;
    target.rvAdditionalField = null;

    // Each listener holds target, so detaching it keeps the views from retaining the activity or
    // calling onViewClicked after unbind.
    tvWillPaidDateView.setOnClickListener(null);
    tvWillPaidDateView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnAddLogSubmitView.setOnClickListener(null);
    btnAddLogSubmitView = null;
    btnAddLogAddFileView.setOnClickListener(null);
    btnAddLogAddFileView = null;

    // Cleared last, so a later unbind hits the guard.
    this.target = null;
  }
}
