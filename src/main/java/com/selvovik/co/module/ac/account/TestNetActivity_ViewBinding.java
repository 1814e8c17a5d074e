/*
 * Binds TestNetActivity's three top-bar views and routes clicks from the back button and the test
 * button to the activity's onClick. Both clickable views are kept so unbind can detach their
 * listeners. unbind clears the fields, detaches the listeners and then the target, and throws if
 * called again.
 */
package com.selvovik.co.module.ac.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TestNetActivity_ViewBinding<T extends TestNetActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  private View btnTestNetView;

  /**
   * Must run on the main thread. A missing id, or a view of the wrong type, throws an
   * IllegalStateException naming the field.
   */
  @UiThread
  public TestNetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and used both as the mBtnLeft field and as a click target.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The activity has no field for the test button, so this binding holds the only reference
    // needed to clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_test_net, "method 'onClick'");
    btnTestNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked before clearing anything, so a repeat unbind fails cleanly instead of on a view
    // field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnTestNetView.setOnClickListener(null);
    btnTestNetView = null;

    this.target = null;
  }
}
