/*
 * Looks up the list and title views of an InterestFeeChargeListActivity in a given root view,
 * stores them in the activity's fields, and sends clicks on the top-bar left button and the
 * add-fee layout to the activity's onViewClicked. The constructor does all the binding at once,
 * and unbind undoes it and may be called only once.
 */
package com.selvovik.co.module.ac.client.interest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class InterestFeeChargeListActivity_ViewBinding<T extends InterestFeeChargeListActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views have no field in the activity, so these references are kept here for unbind
   * to remove their listeners.
   */
  private View viewTopbarLeft;

  private View viewAddFee;

  @UiThread
  public InterestFeeChargeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvInterestCharge = Utils.findRequiredViewAsType(source, R.id.rv_interest_charge, "field 'rvInterestCharge'", RecyclerView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_fee, "method 'onViewClicked'");
    viewAddFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvInterestCharge = null;
    target.tvTopbarTitle = null;

    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewAddFee.setOnClickListener(null);
    viewAddFee = null;

    this.target = null;
  }
}
