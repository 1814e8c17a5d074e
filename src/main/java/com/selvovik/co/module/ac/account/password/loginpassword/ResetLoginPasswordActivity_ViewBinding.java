/*
 * Binds ResetLoginPasswordActivity's view fields and click handler to its layout and undoes that
 * on unbind. The constructor finds each required view by ID in source, casts it to the field's
 * widget type and assigns it into target. For the back button, the three eye icons and the confirm
 * button, it also attaches a DebouncingOnClickListener forwarding to target.onClick and keeps each
 * of those views in a field. unbind clears the ten view fields, detaches the five listeners and
 * nulls target.
 */
package com.selvovik.co.module.ac.account.password.loginpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ResetLoginPasswordActivity_ViewBinding<T extends ResetLoginPasswordActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  protected T target;

  /**
   * Each of these five view fields exists only so unbind can remove the click listener set on it.
   */
  private View view2131296520;

  private View view2131296557;

  private View view2131297209;

  private View view2131297263;

  private View view2131297266;

  @UiThread
  public ResetLoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRlResetLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_reset_login_password, "field 'mRlResetLoginPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    // Debouncing drops a tap that follows another too closely, so a quick double tap on confirm
    // does not send two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'mEditOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_old_password, "field 'mIvOldPassword' and method 'onClick'");
    target.mIvOldPassword = Utils.castView(view, R.id.iv_old_password, "field 'mIvOldPassword'", ImageView.class);
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_password, "field 'mIvNewPassword' and method 'onClick'");
    target.mIvNewPassword = Utils.castView(view, R.id.iv_new_password, "field 'mIvNewPassword'", ImageView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password, "field 'mIvConfirmPassword' and method 'onClick'");
    target.mIvConfirmPassword = Utils.castView(view, R.id.iv_confirm_password, "field 'mIvConfirmPassword'", ImageView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The confirm button has no field; it is bound only for its click.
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
    // A second unbind fails here at once instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the view tree be released while the activity object lives on.
    target.mRlResetLoginPassword = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditOldPassword = null;
    target.mIvOldPassword = null;
    target.mEditNewPassword = null;
    target.mIvNewPassword = null;
    target.mEditConfirmPassword = null;
    target.mIvConfirmPassword = null;

    // Removing the listeners stops detached views from calling into the activity.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
