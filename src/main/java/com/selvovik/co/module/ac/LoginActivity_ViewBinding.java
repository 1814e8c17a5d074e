/*
 * Connects LoginActivity to its layout by looking up the required views, storing them in the
 * activity's fields, and sending clicks on four views to the activity's single onClick. The
 * constructor does all the lookups and installs the listeners. unbind reverses this: it nulls the
 * fields, removes the listeners and drops the target. A second call to unbind throws.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners later.
   */
  private View view2131296472;

  private View view2131296474;

  private View view2131298974;

  private View view2131296398;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so a missing view fails at bind time
    // rather than on the first click; the description string is only used in that error message.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", SimpleButton.class);
    view2131296472 = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // which stops a double tap from starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_login_error_hint, "field 'mTvErrorHint'", TextView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mEditCode'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'mEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_on_off_password, "field 'mBtnOnOrOffPassword' and method 'onClick'");
    target.mBtnOnOrOffPassword = Utils.castView(view, R.id.btn_login_on_off_password, "field 'mBtnOnOrOffPassword'", ImageButton.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the change-password button are bound only for clicks, so the activity has no
    // field for either of them.
    view = Utils.findRequiredView(source, R.id.tv_login_forgot_password, "method 'onClick'");
    view2131298974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'onClick'");
    view2131296398 = view;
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
    // A null target means unbind has already run, so a second call fails immediately instead of
    // failing on the null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLogin = null;
    target.mTvErrorHint = null;
    target.mEditCode = null;
    target.mEditPassword = null;
    target.mBtnOnOrOffPassword = null;

    // Removing the listeners ensures the views no longer hold the anonymous listeners, which in
    // turn hold the activity.
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131298974.setOnClickListener(null);
    view2131298974 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;

    this.target = null;
  }
}
