/*
 * Binds EditAccountInfoPhoneActivity's views and handlers from a layout: each required view is
 * looked up by id, cast and stored in the target's fields, and clicks and text changes are
 * forwarded to its onClick and onTextChanged. The views that carry listeners are also kept here so
 * unbind can detach exactly those listeners and drop every reference, and unbind may run only
 * once.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class EditAccountInfoPhoneActivity_ViewBinding<T extends EditAccountInfoPhoneActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Views that received a listener, kept so unbind can remove it.
   */
  private View view2131296557;

  private View view2131298724;

  private View view2131296855;

  /**
   * Held so the very same watcher instance can be removed later.
   */
  private TextWatcher view2131296855TextWatcher;

  private View view2131296423;

  @UiThread
  public EditAccountInfoPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here, with the quoted field or method description in
    // the error message.
    target.mLlEditAccount = Utils.findRequiredViewAsType(source, R.id.ll_edit_account, "field 'mLlEditAccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_account_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_edit_account_phone_code, "field 'mTvPhoneCode'", TextView.class);
    view2131298724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_edit_account_phone, "field 'mEditPhoneNumber' and method 'onTextChanged'");
    target.mEditPhoneNumber = Utils.castView(view, R.id.edit_edit_account_phone, "field 'mEditPhoneNumber'", EditText.class);
    view2131296855 = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
    view2131296855TextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296855TextWatcher);
    // The submit button has no field in the activity, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_edit_account_sub, "method 'onClick'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the target's view fields so the activity keeps no views after unbinding.
    target.mLlEditAccount = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNumber = null;

    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131298724.setOnClickListener(null);
    view2131298724 = null;
    ((TextView) view2131296855).removeTextChangedListener(view2131296855TextWatcher);
    view2131296855TextWatcher = null;
    view2131296855 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;

    this.target = null;
  }
}
