/*
 * Binds ToolsActivity's top-bar views and routes clicks from the back button and the loan
 * installment entry to its onClick. The constructor stores each clickable view in a private field.
 * unbind uses those fields to detach listeners, clears the activity's fields, and nulls the target
 * so that a second call throws.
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

public class ToolsActivity_ViewBinding<T extends ToolsActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  private View tvToolLoanInstallmentSchemaView;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a wrong view type stops
   * binding with an IllegalStateException naming the field or method.
   */
  @UiThread
  public ToolsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // Debouncing drops a click that follows another too quickly, so a double tap opens only one
    // page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tool_loan_installment_schema, "method 'onClick'");
    tvToolLoanInstallmentSchemaView = view;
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
    // Checked first so a repeat unbind fails cleanly instead of on a view field that is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvToolLoanInstallmentSchemaView.setOnClickListener(null);
    tvToolLoanInstallmentSchemaView = null;

    // Nulled last, so the guard only trips after all listeners are detached.
    this.target = null;
  }
}
