/*
 * Connects TradingSetStartActivity to its layout: each required view is looked up by id and stored
 * in the activity's fields. Five clickable views (the back button, forgot link, eye icon, set link
 * and confirm button) all route to the activity's single onClick, which switches on the view id.
 * Each of those views is also kept here so unbind can remove its listener. unbind then nulls the
 * activity's fields and the target, and throws if it is called a second time.
 */
package com.selvovik.co.module.ac.account.password.trading;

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

/**
 * The type parameter lets a subclass of the activity reuse this binding.
 */
public class TradingSetStartActivity_ViewBinding<T extends TradingSetStartActivity> implements Unbinder {
  protected T target;

  private View topbarLeftView;

  private View forgotPasswordView;

  private View eyeView;

  private View setView;

  private View confirmView;

  @UiThread
  public TradingSetStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so a layout that lacks any of these ids fails while the screen binds.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.trading_layout, "field 'mLinearLayout'", LinearLayout.class);
    // Views that are both fields and click targets are found once with findRequiredView and then
    // cast with castView, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    topbarLeftView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so one quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trading_password_forgot, "field 'mTvForgotPassword' and method 'onClick'");
    target.mTvForgotPassword = Utils.castView(view, R.id.tv_trading_password_forgot, "field 'mTvForgotPassword'", TextView.class);
    // Held here as well as in the field so that unbind can still reach the view after it has
    // cleared the activity's fields.
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_trading_password_login_password, "field 'mRlLoginPassword'", RelativeLayout.class);
    target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_trading_password_login_password, "field 'mEditLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_trading_password_login_password, "field 'mIvLoginPasssword' and method 'onClick'");
    target.mIvLoginPasssword = Utils.castView(view, R.id.iv_trading_password_login_password, "field 'mIvLoginPasssword'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The set link and the confirm button get no field and are bound only for clicks; setView and
    // confirmView are their only references here.
    view = Utils.findRequiredView(source, R.id.tv_trading_password_set, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_login_password_confirm, "method 'onClick'");
    confirmView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first; the listener removal that follows uses this class's own references,
    // not the activity's fields.
    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvForgotPassword = null;
    target.mRlLoginPassword = null;
    target.mEditLoginPassword = null;
    target.mIvLoginPasssword = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous click handlers.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    setView.setOnClickListener(null);
    setView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
