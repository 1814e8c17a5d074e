/*
 * Binds the set-gesture screen's views into an activity's fields and connects the back button and
 * the cancel/again button to its onClick. Every id is required, so a layout without one of them
 * fails during construction instead of when the view is first used. unbind() nulls each bound
 * field and removes both click listeners, in that order, so the activity can be released. A second
 * unbind() throws instead of failing silently.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class GesttureSetInputActivity_ViewBinding<T extends GesttureSetInputActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  /**
   * Kept only so unbind() can remove its click listener; the field itself is reached through
   * target.mBtnCancalOrAgain.
   */
  private View viewSetGestureButton;

  @UiThread
  public GesttureSetInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound first because the failure callback uses it as the container for error hints.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvGestureTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_gesture2_title, "field 'mTvGestureTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView fails if the view is not a
    // SimpleButton.
    view = Utils.findRequiredView(source, R.id.tv_set_gesture2_button, "field 'mBtnCancalOrAgain' and method 'onClick'");
    target.mBtnCancalOrAgain = Utils.castView(view, R.id.tv_set_gesture2_button, "field 'mBtnCancalOrAgain'", SimpleButton.class);
    viewSetGestureButton = view;
    // Clicks that come in quick succession are dropped, so one tap cannot both restart and then
    // cancel the flow.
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
    // target is null only after an earlier unbind(), so this check rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvGestureTitle = null;
    target.mBtnCancalOrAgain = null;

    // Listeners are detached so the retained views stop calling the activity's onClick after
    // unbinding.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSetGestureButton.setOnClickListener(null);
    viewSetGestureButton = null;

    this.target = null;
  }
}
