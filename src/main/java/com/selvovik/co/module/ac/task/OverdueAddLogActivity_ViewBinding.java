/*
 * Binds the views of an overdue-log form to fields of an OverdueAddLogActivity and routes clicks
 * on five of them to its onViewClicked method. The constructor looks up each view in the given
 * source and stores it in the activity. It also keeps the clickable views so that unbind can later
 * detach their listeners and clear every field.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class OverdueAddLogActivity_ViewBinding<T extends OverdueAddLogActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener.
   */
  private View tvPaidDateView;

  private View tvLocationView;

  private View btnTopbarLeftView;

  private View btnSubmitView;

  private View btnAddFileView;

  @UiThread
  public OverdueAddLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field if the id is absent from
    // the source or the view has another type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.editPromise = Utils.findRequiredViewAsType(source, R.id.edit_promise, "field 'editPromise'", EditText.class);
    target.editPaidAmount = Utils.findRequiredViewAsType(source, R.id.edit_paid_amount, "field 'editPaidAmount'", EditText.class);
    // The view is found first and cast afterwards so that the same raw view can take both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_paid_date, "field 'tvPaidDate' and method 'onViewClicked'");
    target.tvPaidDate = Utils.castView(view, R.id.tv_paid_date, "field 'tvPaidDate'", TextView.class);
    tvPaidDateView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on the date
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so onViewClicked must tell the views apart by
        // the id of the view it receives.
        target.onViewClicked(v);
      }
    });
    target.editPossibility = Utils.findRequiredViewAsType(source, R.id.edit_possibility, "field 'editPossibility'", EditText.class);
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_overdue_add_log_status, "field 'selectStatus'", DownSelectEditor.class);
    target.selectResult = Utils.findRequiredViewAsType(source, R.id.select_overdue_add_log_result, "field 'selectResult'", DownSelectEditor.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'etRemark'", EditText.class);
    // The location text is bound the same way as the paid date, as both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_overdue_add_log_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_overdue_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_overdue_add_log_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    // The back, submit and add-file buttons are bound only for clicks and get no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overdue_add_log_add_file, "method 'onViewClicked'");
    btnAddFileView = view;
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
    // The local copy lets the method test and clear the activity through one reference.
    T target = this.target;
    // A second call to unbind throws instead of failing later on the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.editReason = null;
    target.editPromise = null;
    target.editPaidAmount = null;
    target.tvPaidDate = null;
    target.editPossibility = null;
    target.selectStatus = null;
    target.selectResult = null;
    target.etRemark = null;
    target.tvLocation = null;
    target.rvUploadFile = null;
    target.rvImageShowPhoto = null;
    target.selectOfficer = null;
    target.rvAdditionalField = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // anonymous listener holds.
    tvPaidDateView.setOnClickListener(null);
    tvPaidDateView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnAddFileView.setOnClickListener(null);
    btnAddFileView = null;

    // Clearing the target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
