/*
 * Binds the address-history screen's views into an AssetsBusinessAddressHistoryActivity and sends
 * clicks on three buttons to its single onClick. The top-right button both fills a field and gets
 * a listener. The left button and the edit-main-location button only get listeners, and their
 * views are kept here solely so unbind can detach them. unbind clears the five bound fields and
 * removes the three listeners, and it throws if called a second time.
 */
package com.selvovik.co.module.ac.client.business;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssetsBusinessAddressHistoryActivity_ViewBinding<T extends AssetsBusinessAddressHistoryActivity> implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This field and the next two hold views only so their click listeners can be removed in unbind.
   */
  private View viewTopbarRight;

  private View viewTopbarLeft;

  private View viewEditMainLocation;

  @UiThread
  public AssetsBusinessAddressHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The same view is both cast into mBtnRight and given the click listener, so it is looked up
    // only once.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    viewTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mMainLocation = Utils.findRequiredViewAsType(source, R.id.tv_asset_business_address_history_location, "field 'mMainLocation'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_asset_business_address_history, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_asset_business_address_history, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only its click is bound, so the lookup fails with a message about the method rather than a
    // field if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_asset_business_address_history_edit_main_location, "method 'onClick'");
    viewEditMainLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mMainLocation = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewEditMainLocation.setOnClickListener(null);
    viewEditMainLocation = null;

    this.target = null;
  }
}
