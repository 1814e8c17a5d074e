/*
 * Binds LocationDetailActivity's title and list views into its fields and routes back-button
 * clicks to onViewClicked. unbind nulls the fields, detaches the listener and clears target, and
 * it throws if called twice.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class LocationDetailActivity_ViewBinding<T extends LocationDetailActivity> implements Unbinder {
  protected T target;

  private View viewBtnTopbarLeft;

  @UiThread
  public LocationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rcvLocationDetail = Utils.findRequiredViewAsType(source, R.id.rcv_location_detail, "field 'rcvLocationDetail'", RecyclerView.class);
    // The back button is looked up only for its listener and is not stored in the activity, so
    // viewBtnTopbarLeft is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Clicks are debounced before they are forwarded.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rcvLocationDetail = null;

    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
