/*
 * Connects the views of a ClientRequestAssetsActivity layout to that activity's fields. Clicks on
 * the two top-bar right controls and the top-bar back button go to its onViewClicked method. The
 * constructor finds and casts each view and stores the clickable ones. unbind clears the fields,
 * detaches the listeners and clears target, so it may run only once per binding.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientRequestAssetsActivity_ViewBinding<T extends ClientRequestAssetsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners. The back button's view is kept in topbarLeftView
   * and in no activity field.
   */
  private View topbarRightTextView;

  private View topbarRightButtonView;

  private View topbarLeftView;

  @UiThread
  public ClientRequestAssetsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    topbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three handlers call the same method, which picks its action from the clicked view's
        // id. The debouncing listener drops a repeat tap that arrives before the previous one is
        // handled.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    topbarRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAssetsList = Utils.findRequiredViewAsType(source, R.id.rv_assets_list, "field 'rvAssetsList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_assets_list_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    topbarLeftView = view;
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
    // A second unbind finds target null and fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.btnTopbarRight = null;
    target.rvAssetsList = null;
    target.tvNoData = null;

    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
    topbarRightButtonView.setOnClickListener(null);
    topbarRightButtonView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;

    this.target = null;
  }
}
