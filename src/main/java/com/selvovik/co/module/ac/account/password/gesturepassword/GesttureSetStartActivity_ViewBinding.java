/*
 * Wires GesttureSetStartActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by ID in source, casts it where a field needs a specific
 * widget type, and assigns it into target. The five clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and each is kept in its own field.
 * unbind reverses this: it clears the view fields, detaches every stored listener and drops
 * target, so a second call throws.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class GesttureSetStartActivity_ViewBinding<T extends GesttureSetStartActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on that.
   */
  protected T target;

  /**
   * Each of these view fields is held only so unbind can remove the listener set on it.
   */
  private View view2131296520;

  private View view2131296557;

  private View view2131297239;

  private View view2131298844;

  private View view2131298846;

  @UiThread
  public GesttureSetStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.genture_layout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    // The debouncing listener ignores a tap that comes right after another before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gesture_password_forgot, "field 'mTvForgotPassword' and method 'onClick'");
    target.mTvForgotPassword = Utils.castView(view, R.id.tv_gesture_password_forgot, "field 'mTvForgotPassword'", TextView.class);
    view2131298844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_gesture_password_login_password, "field 'mRlLoginPassword'", RelativeLayout.class);
    target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_gesture_password_login_password, "field 'mEditLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_gesture_password_login_password, "field 'mIvLoginPasssword' and method 'onClick'");
    target.mIvLoginPasssword = Utils.castView(view, R.id.iv_gesture_password_login_password, "field 'mIvLoginPasssword'", ImageView.class);
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the confirm button are bound only for clicks and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_gesture_password_set, "method 'onClick'");
    view2131298846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_login_password_confirm, "method 'onClick'");
    view2131296520 = view;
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
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping the view tree reachable after unbinding.
    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvForgotPassword = null;
    target.mRlLoginPassword = null;
    target.mEditLoginPassword = null;
    target.mIvLoginPasssword = null;

    // Listeners are detached so the views stop calling back into the activity.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131298844.setOnClickListener(null);
    view2131298844 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131298846.setOnClickListener(null);
    view2131298846 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
