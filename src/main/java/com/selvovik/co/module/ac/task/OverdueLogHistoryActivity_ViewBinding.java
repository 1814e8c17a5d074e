/*
 * Binds the three view fields of an OverdueLogHistoryActivity to views found by id under a root
 * view. It routes clicks on the top-bar left button to the activity's no-argument onViewClicked.
 * unbind clears those fields and the button's listener, and it may run only once.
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

public class OverdueLogHistoryActivity_ViewBinding<T extends OverdueLogHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the button has no field on the activity.
   */
  private View btnTopbarLeftView;

  @UiThread
  public OverdueLogHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.rvOverdueLog = Utils.findRequiredViewAsType(source, R.id.rv_overdue_log, "field 'rvOverdueLog'", RecyclerView.class);
    target.tvNoDate = Utils.findRequiredViewAsType(source, R.id.tv_overdue_history_no_data, "field 'tvNoDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's handler takes no argument, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing this.target first makes a second unbind throw rather than repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarTitle = null;
    target.rvOverdueLog = null;
    target.tvNoDate = null;

    // Removing the listener drops the reference to the activity that it captured as target.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
  }
}
