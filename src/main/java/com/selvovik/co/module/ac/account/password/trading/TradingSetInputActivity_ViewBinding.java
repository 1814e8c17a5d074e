/*
 * Connects TradingSetInputActivity to its layout: the constructor looks up each required view by
 * id, stores it in the activity's fields, and routes the back and confirm buttons to the
 * activity's onClick. It also keeps those two clickable views so that unbind can detach their
 * listeners before it clears the fields and the target. unbind is meant to run once; a second call
 * throws.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.VerificationCodeInput;

/**
 * The type parameter lets a subclass of the activity reuse this binding.
 */
public class TradingSetInputActivity_ViewBinding<T extends TradingSetInputActivity> implements Unbinder {
  protected T target;

  private View topbarLeftView;

  private View confirmView;

  @UiThread
  public TradingSetInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so layout mismatches show up as soon as the screen binds.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_trading_set_input, "field 'mLinearLayout'", LinearLayout.class);
    // The back button is both a field and a click target, so it is found once and then cast, and
    // that one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    topbarLeftView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap on
    // confirm does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'mEditLoginPassword'", EditText.class);
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", VerificationCodeInput.class);
    target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'", VerificationCodeInput.class);
    // The confirm button has no field, only a click route, so this reference is the only way
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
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

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditLoginPassword = null;
    target.mEditNewPassword = null;
    target.mEditConfirmPassword = null;

    // The listeners are removed too, so the views no longer hold the activity through the
    // anonymous click handlers.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
