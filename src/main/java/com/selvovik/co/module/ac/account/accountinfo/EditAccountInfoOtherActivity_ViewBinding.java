/*
 * Binds EditAccountInfoOtherActivity's back button, right button, title and edit field from the
 * inflated layout, and sends clicks on the back and submit buttons to its onClick. The two
 * clickable views are kept so unbind can remove their listeners. unbind also nulls the activity's
 * fields and throws if run a second time.
 */
package com.selvovik.co.module.ac.account.accountinfo;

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

public class EditAccountInfoOtherActivity_ViewBinding<T extends EditAccountInfoOtherActivity> implements Unbinder {
  protected T target;

  private View view2131296557;

  private View view2131296345;

  @UiThread
  public EditAccountInfoOtherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the given description when the layout lacks this id, so every bound id must exist
    // in activity_layout_account_info_edit_other.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    // The debouncing listener filters rapid repeat taps, then passes the view to onClick, which
    // picks its action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight is bound as a field only; no click handler is attached.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditOther = Utils.findRequiredViewAsType(source, R.id.edit_account_other, "field 'mEditOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_account_other_sub, "method 'onClick'");
    view2131296345 = view;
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
    // target is nulled at the end of unbind, so a repeat call is caught here rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditOther = null;

    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    this.target = null;
  }
}
