/*
 * Connects a CreditFeeAdapter.FeeViewHolder to the views of its fee row and lets them go again.
 * The constructor looks up the title, the default value and the editable new value by id and
 * stores them on the holder. unbind clears those fields and the held target, so a second unbind
 * fails.
 */
package com.selvovik.co.adapter.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a CreditFeeAdapter.FeeViewHolder to its row: the fee's title, default and new value.
 */
public class CreditFeeAdapter$FeeViewHolder_ViewBinding<T extends CreditFeeAdapter.FeeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CreditFeeAdapter$FeeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in its message, if the row lacks the id or the view
        // there has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_item_title, "field 'tvTitle'", TextView.class);
        target.tvDefaultValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_item_default_value, "field 'tvDefaultValue'", TextView.class);
        target.tvNewValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_fee_item_new_value, "field 'tvNewValue'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of unbind, so a repeat call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvDefaultValue = null;
        target.tvNewValue = null;

        this.target = null;
    }
}
