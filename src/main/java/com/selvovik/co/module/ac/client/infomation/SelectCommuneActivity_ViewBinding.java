/*
 * Connects SelectCommuneActivity's container, title and list fields to their views in source, and
 * sends debounced taps on the back icon to target.onClick. unbind clears those fields, detaches
 * that listener and drops target, throwing if called again.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SelectCommuneActivity_ViewBinding<T extends SelectCommuneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View view2131297306;

  @UiThread
  public SelectCommuneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'mTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_select_district_list, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_address_back, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mListView = null;

    view2131297306.setOnClickListener(null);
    view2131297306 = null;

    this.target = null;
  }
}
