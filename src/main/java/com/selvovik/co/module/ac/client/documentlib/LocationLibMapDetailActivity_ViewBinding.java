/*
 * Looks up the six text views LocationLibMapDetailActivity shows a place in and stores them in its
 * fields. It forwards the back button's clicks to the activity's onClick through a debouncing
 * listener. unbind reverses this, nulling the fields the activity's address callback checks before
 * writing, and it may run only once.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds the location detail's map stand-in and texts, and routes the back button to onClick.
 */
public class LocationLibMapDetailActivity_ViewBinding<T extends LocationLibMapDetailActivity> implements Unbinder {
  protected T target;

  private View viewBtnTopbarLeft;

  /**
   * Must run on the main thread; a missing id or a view of another type throws here, naming the
   * field.
   */
  @UiThread
  public LocationLibMapDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvMapCoord = Utils.findRequiredViewAsType(source, R.id.tv_map_location_coord, "field 'mTvMapCoord'", TextView.class);
    target.mTvMapAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_location_address, "field 'mTvMapAddress'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_detail_address, "field 'mTvAddress'", TextView.class);
    target.mTvCoord = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_detail_coord, "field 'mTvCoord'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_detail_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
    // A second tap that arrives before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvMapCoord = null;
    target.mTvMapAddress = null;
    target.mTvAddress = null;
    target.mTvCoord = null;
    target.mTvRemark = null;

    // The button is kept only so its listener can be detached here.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
