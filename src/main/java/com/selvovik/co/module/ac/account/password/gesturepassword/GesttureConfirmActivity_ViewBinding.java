/*
 * Binds the confirm screen's views into an activity's fields and sends clicks from the back and
 * "forgot" buttons to its onClick. The constructor looks up every view by id and fails if one is
 * missing. unbind() undoes all of this and can run only once.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class GesttureConfirmActivity_ViewBinding<T extends GesttureConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * These references are kept only so unbind() can detach the listeners it attached.
   */
  private View viewTopbarLeft;

  private View viewGestureForgot;

  @UiThread
  public GesttureConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, so a missing id
    // produces an error that says what asked for it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewTopbarLeft = view;
    // The debouncing listener drops a second click that arrives in the same frame, so a quick
    // double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'mTvHint'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_gesture_confirm, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_gesture_forgot, "method 'onClick'");
    viewGestureForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvHint = null;
    target.rl = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewGestureForgot.setOnClickListener(null);
    viewGestureForgot = null;

    this.target = null;
  }
}
