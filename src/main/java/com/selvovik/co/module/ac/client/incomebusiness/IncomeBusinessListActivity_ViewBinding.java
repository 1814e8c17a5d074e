/*
 * Connects IncomeBusinessListActivity's layout to its fields and sends taps on the top-bar back
 * button to the activity's onClick. The constructor looks up each view by id and stores it in the
 * matching field. unbind reverses the constructor: it clears those fields, removes the click
 * listener and drops the target.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;

public class IncomeBusinessListActivity_ViewBinding<T extends IncomeBusinessListActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  @UiThread
  public IncomeBusinessListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_income_business_list, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mSuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSuperSwipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_total, "field 'mTvAmount'", TextView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_no_content, "field 'mTvNotContent'", TextView.class);
    target.mLvIncomeBusiness = Utils.findRequiredViewAsType(source, R.id.lv_income_business, "field 'mLvIncomeBusiness'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnTopbarLeftView = view;
    // The debouncing listener drops a fast second tap, so a double tap on back calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mSuperSwipeRefreshLayout = null;
    target.mTvAmount = null;
    target.mTvNotContent = null;
    target.mLvIncomeBusiness = null;

    // Clearing the listener stops the button from holding a reference to the activity after
    // unbinding.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;

    this.target = null;
  }
}
