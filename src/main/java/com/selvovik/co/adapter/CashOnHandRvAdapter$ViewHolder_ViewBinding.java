/*
 * Connects a CashOnHandRvAdapter.ViewHolder to the currency and balance texts of its row, and lets
 * them go again. The constructor fails when either id is missing from the row or does not name a
 * TextView.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a CashOnHandRvAdapter.ViewHolder to its currency and balance texts.
 */
public class CashOnHandRvAdapter$ViewHolder_ViewBinding<T extends CashOnHandRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CashOnHandRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_cash_on_hand_currency, "field 'mTvCurrency'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_on_hand_balance, "field 'mTvBalance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCurrency = null;
        target.mTvBalance = null;

        // Clearing target last makes unbind a one-time call: a second call hits the null check and
        // throws.
        this.target = null;
    }
}
