/*
 * Links a LoanSlaveProductRvAdapter.ViewHolder1 to the product name and credit of a read-only row.
 * unbind clears the fields, and it may run only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class LoanSlaveProductRvAdapter$ViewHolder1_ViewBinding<T extends LoanSlaveProductRvAdapter.ViewHolder1> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that are already cleared.
   */
  protected T target;

  @UiThread
  public LoanSlaveProductRvAdapter$ViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks this id, and the message names the field, so
    // a layout change shows at bind time.
    target.mTvLoanSPProduct = Utils.findRequiredViewAsType(source, R.id.tv_client_request_sp_loan_item, "field 'mTvLoanSPProduct'", TextView.class);
    target.mTvLoanSPCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_sp_credit_item, "field 'mTvLoanSPCredit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLoanSPProduct = null;
    target.mTvLoanSPCredit = null;

    // Dropping the target lets the holder be collected and marks this binding as spent.
    this.target = null;
  }
}
