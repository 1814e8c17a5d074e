/*
 * Binds the history screen's title, refresh layout, list and empty text into the activity's
 * fields, and sends the top bar's back button taps to onViewClicked. Each view is required, so a
 * missing id or wrong type throws in the constructor. unbind nulls the fields, removes the back
 * button's listener and clears target, so it can run only once.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * Binds WriteOffLogHistoryActivity's title, refresh layout, list and empty text, and its back
 * button to onViewClicked.
 */
public class WriteOffLogHistoryActivity_ViewBinding<T extends WriteOffLogHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View viewTopbarLeft;

  @UiThread
  public WriteOffLogHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_write_off_log_history, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvLogs = Utils.findRequiredViewAsType(source, R.id.rv_write_off_log_history, "field 'rvLogs'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_write_off_log_history_empty, "field 'tvEmpty'", TextView.class);
    // The back button has no field. It is bound only for its tap.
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
    // Guards against unbinding twice: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.refreshLayout = null;
    target.rvLogs = null;
    target.tvEmpty = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
