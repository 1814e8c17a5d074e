/*
 * Connects the asset edit screen's title and list views to fields of the target activity, and
 * sends clicks on the back and submit buttons to its onViewClicked(View). The constructor needs
 * the inflated layout to contain all four ids. unbind reverses the bindings and may be called only
 * once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientRequestAssetsEditActivity_ViewBinding<T extends ClientRequestAssetsEditActivity> implements Unbinder {
  protected T target;

  /**
   * These two buttons are bound only for their clicks. They are kept here so unbind can detach
   * their listeners.
   */
  private View btnTopbarLeft;
  private View btnSubmit;

  @UiThread
  public ClientRequestAssetsEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvAssetSelectList = Utils.findRequiredViewAsType(source, R.id.rv_asset_select_list, "field 'rvAssetSelectList'", RecyclerView.class);
    View view;
    // The back and submit buttons share the debounced click path into onViewClicked, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmit = view;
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
    // A repeat unbind fails here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvAssetSelectList = null;

    // The listeners captured the target, so removing them stops the buttons from calling into the
    // activity after unbind.
    btnTopbarLeft.setOnClickListener(null);
    btnTopbarLeft = null;
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;

    this.target = null;
  }
}
