/*
 * Binds the list screen's six views to IncomeSalaryListActivity fields and sends clicks on the
 * back button to its onClick. The constructor throws on any missing or mistyped view. unbind nulls
 * the fields, removes the one listener it kept and clears target, so a second unbind throws.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class IncomeSalaryListActivity_ViewBinding<T extends IncomeSalaryListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its listener; the back button has no field on the activity.
   */
  private View viewBtnTopbarLeft;

  @UiThread
  public IncomeSalaryListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_income_salary, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_total, "field 'mTvAmount'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_income_salary_listview, "field 'mListView'", ListView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_no_content, "field 'mTvNotContent'", TextView.class);
    // The button is bound by method only; the debouncing listener forwards to onClick, which
    // checks the id before finishing.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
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
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mTvAmount = null;
    target.mListView = null;
    target.mTvNotContent = null;

    // Removing the listener drops its captured reference to the activity.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
