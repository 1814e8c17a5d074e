/*
 * Connects SelectAddressActivity's annotated fields and back-icon click to the views in its
 * layout. unbind later clears those links again.
 */
package com.selvovik.co.module.ac.common.address;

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

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back icon so unbind can remove its listener.
   */
  private View view2131297306;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent or the view is not of the stated type. The
    // quoted text names the field in that failure message.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_address_page, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'mTvTitle'", TextView.class);
    target.mRvSelectAddress = Utils.findRequiredViewAsType(source, R.id.rv_select_address, "field 'mRvSelectAddress'", RecyclerView.class);
    view2131297306 = Utils.findRequiredView(source, R.id.iv_select_address_back, "method 'onClick'");
    // Debounced listener forwarding taps to the activity's onClick, which goes up one level or
    // closes.
    view2131297306.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mRvSelectAddress = null;

    view2131297306.setOnClickListener(null);
    view2131297306 = null;

    this.target = null;
  }
}
