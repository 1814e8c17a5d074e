/*
 * Binds the detail screen's views into the activity's fields and sends taps on the location text
 * and on the top bar's left button to the activity's onViewClicked. The constructor looks up each
 * view in source by its id and throws, quoting the field's name, when one is missing or has the
 * wrong type. It keeps the two tapped views so that unbind can detach their listeners. unbind
 * nulls every bound field and then target, so it works once and a second call throws.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * Binds WriteOffLogDetailActivity's texts and photo grid to the log detail layout, and its back
 * button and location to onViewClicked.
 */
public class WriteOffLogDetailActivity_ViewBinding<T extends WriteOffLogDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View viewTopbarLeft;

  private View viewLocation;

  @UiThread
  public WriteOffLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every view here is required: findRequiredViewAsType throws when the layout lacks the id or
    // the view cannot be cast to the given class.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_write_off_log_detail_time, "field 'tvTime'", TextView.class);
    target.tvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_write_off_log_detail_officer, "field 'tvOfficer'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_write_off_log_detail_reason, "field 'tvReason'", TextView.class);
    target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_write_off_log_detail_promise, "field 'tvPromise'", TextView.class);
    target.llPromise = Utils.findRequiredViewAsType(source, R.id.ll_write_off_log_detail_promise, "field 'llPromise'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_write_off_log_detail_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_write_off_log_detail_date, "field 'tvDate'", TextView.class);
    target.tvPossibility = Utils.findRequiredViewAsType(source, R.id.tv_write_off_log_detail_possibility, "field 'tvPossibility'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_write_off_log_detail_remark, "field 'tvRemark'", TextView.class);
    // The location text is both a field and a tap target, so it is found once as a plain View,
    // stored, then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_write_off_log_detail_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_write_off_log_detail_location, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both tapped views call the same onViewClicked, so the activity must tell them apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_write_off_log_detail_photos, "field 'rvPhotos'", RecyclerView.class);
    // The back button is bound only for its tap and gets no field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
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
    // A second unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvTime = null;
    target.tvOfficer = null;
    target.tvReason = null;
    target.tvPromise = null;
    target.llPromise = null;
    target.tvAmount = null;
    target.tvDate = null;
    target.tvPossibility = null;
    target.tvRemark = null;
    target.tvLocation = null;
    target.rvPhotos = null;

    // Removing the listeners drops the anonymous classes' hold on target along with the views.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
