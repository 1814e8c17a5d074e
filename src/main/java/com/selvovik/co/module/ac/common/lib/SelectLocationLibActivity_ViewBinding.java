/*
 * Connects SelectLocationLibActivity's four annotated view fields and its top-bar click handler to
 * the views in the given layout, and undoes it all in unbind.
 */
package com.selvovik.co.module.ac.common.lib;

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

public class SelectLocationLibActivity_ViewBinding<T extends SelectLocationLibActivity> implements Unbinder {
  protected T target;

  private View view2131296557;

  @UiThread
  public SelectLocationLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is both a bound field and the click target. It is looked up once, checked as
    // an ImageButton, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    // Kept in this field so unbind can detach the listener; the field name is used as it stands.
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup fails if the id is absent or the view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_lib_Location_list, "field 'mRvLocationList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_lib_Location_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mTvTitle = null;
    target.mRvLocationList = null;
    target.mTvNoData = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the unbound activity.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;

    this.target = null;
  }
}
