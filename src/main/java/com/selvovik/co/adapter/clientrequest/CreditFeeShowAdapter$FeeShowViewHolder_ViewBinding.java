/*
 * Connects a CreditFeeShowAdapter.FeeShowViewHolder to the ten text views of its read-only fee
 * row: a title and a value for each of the loan, admin, interest, operation and annual fees. The
 * constructor fills the holder's fields from the row by id, and unbind nulls them all and drops
 * the target, so the holder keeps no views once the row is released. The constructor and unbind
 * must list the same fields, or a field would keep its view after unbinding.
 */
package com.selvovik.co.adapter.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a CreditFeeShowAdapter.FeeShowViewHolder to its row: the title and value of each fee.
 */
public class CreditFeeShowAdapter$FeeShowViewHolder_ViewBinding<T extends CreditFeeShowAdapter.FeeShowViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CreditFeeShowAdapter$FeeShowViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field, if the layout lacks the id or holds another
        // view type there, so a layout change shows up when the row is first bound rather than at
        // a later setText.
        target.tvLoanFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_loan_fee_title, "field 'tvLoanFeeTitle'", TextView.class);
        target.tvLoanFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_loan_fee_value, "field 'tvLoanFeeValue'", TextView.class);
        target.tvAdminFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_admin_fee_title, "field 'tvAdminFeeTitle'", TextView.class);
        target.tvAdminFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_admin_fee_value, "field 'tvAdminFeeValue'", TextView.class);
        target.tvInterestFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_interest_fee_title, "field 'tvInterestFeeTitle'", TextView.class);
        target.tvInterestFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_interest_fee_value, "field 'tvInterestFeeValue'", TextView.class);
        target.tvOperationFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_operation_fee_title, "field 'tvOperationFeeTitle'", TextView.class);
        target.tvOperationFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_operation_fee_value, "field 'tvOperationFeeValue'", TextView.class);
        target.tvAnnualFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_annual_fee_title, "field 'tvAnnualFeeTitle'", TextView.class);
        target.tvAnnualFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_show_item_annual_fee_value, "field 'tvAnnualFeeValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvLoanFeeTitle = null;
        target.tvLoanFeeValue = null;
        target.tvAdminFeeTitle = null;
        target.tvAdminFeeValue = null;
        target.tvInterestFeeTitle = null;
        target.tvInterestFeeValue = null;
        target.tvOperationFeeTitle = null;
        target.tvOperationFeeValue = null;
        target.tvAnnualFeeTitle = null;
        target.tvAnnualFeeValue = null;

        this.target = null;
    }
}
