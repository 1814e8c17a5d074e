/*
 * Attaches LocationLibActivity to its layout. Five views are stored in the activity's fields. The
 * back button and the add button get debounced click listeners that pass the clicked view to
 * onClick, which switches on its id. unbind clears those fields and listeners and nulls target, so
 * calling it twice throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.documentlib;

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

public class LocationLibActivity_ViewBinding<T extends LocationLibActivity> implements Unbinder {
  protected T target;

  private View view2131296557;

  private View view2131296465;

  @UiThread
  public LocationLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is found once as a View because it serves as both the mBtnLeft field and a
    // click source. castView then requires it to be an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type.
    target.mRvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_lib_Location_list, "field 'mRvLocationList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_lib_Location_no_data, "field 'mTvNoData'", TextView.class);
    // The add button is bound for clicks only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_lib_Location_add, "method 'onClick'");
    view2131296465 = view;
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
    // target acts as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvLocationList = null;
    target.mTvNoData = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the released activity.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;

    this.target = null;
  }
}
