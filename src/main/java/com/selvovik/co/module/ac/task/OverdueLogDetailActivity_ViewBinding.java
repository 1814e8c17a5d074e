/*
 * Binds the view fields of an OverdueLogDetailActivity to views looked up by id under a root view,
 * and sends clicks on the location text and the top-bar left button to the activity's
 * onViewClicked(View). The constructor finds each required view and casts it to its field's type.
 * It keeps the two clickable views in private fields so unbind can detach their listeners later.
 * unbind clears the activity's fields and those listeners, and it works only once, because it
 * nulls target first.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class OverdueLogDetailActivity_ViewBinding<T extends OverdueLogDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as the activity's tvLocation so unbind can remove its listener even after
   * that field is cleared.
   */
  private View tvLocationView;

  private View btnTopbarLeftView;

  @UiThread
  public OverdueLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", TextView.class);
    target.tvPossibility = Utils.findRequiredViewAsType(source, R.id.tv_possibility, "field 'tvPossibility'", TextView.class);
    target.tvPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_paid_date, "field 'tvPaidDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_status, "field 'tvStatus'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_result, "field 'tvResult'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_remark, "field 'tvRemark'", TextView.class);
    // tv_location is both a field and a click target, so one untyped lookup serves the cast below
    // and the listener. A missing id fails here with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Butter Knife's debouncing listener drops clicks that follow one another too quickly before
    // forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_overdue_log_detail_attachment_file, "field 'rvFile'", RecyclerView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.tvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_staffs, "field 'tvOfficer'", TextView.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_overdue_log_detail_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    // The left button has no activity field and is kept only here. Both listeners call the same
    // onViewClicked, which must tell the views apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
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
    // Nulling this.target before anything else makes a second unbind throw instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarTitle = null;
    target.tvReason = null;
    target.tvPromise = null;
    target.tvPaidAmount = null;
    target.tvPossibility = null;
    target.tvPaidDate = null;
    target.tvStatus = null;
    target.tvResult = null;
    target.tvRemark = null;
    target.tvLocation = null;
    target.rvFile = null;
    target.rvImageShowPhoto = null;
    target.tvOfficer = null;
    target.rvAdditionalField = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity after unbinding.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
  }
}
