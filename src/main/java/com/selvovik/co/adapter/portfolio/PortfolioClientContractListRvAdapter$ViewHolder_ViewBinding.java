/*
 * Connects a contract row holder to the six texts of a contract: number, product, amount, balance,
 * term and overdue days. The constructor fills the holder's fields from the row by id, and unbind
 * nulls them and the target, so the holder keeps none of the row's views once it is released.
 */
package com.selvovik.co.adapter.portfolio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a PortfolioClientContractListRvAdapter.ViewHolder to its contract texts.
 */
public class PortfolioClientContractListRvAdapter$ViewHolder_ViewBinding<T extends PortfolioClientContractListRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PortfolioClientContractListRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the contract layout lacks the id or
        // has another view type there.
        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_contract_sn, "field 'mTvSn'", TextView.class);
        target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_contract_product, "field 'mTvProduct'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_contract_amount, "field 'mTvAmount'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_contract_balance, "field 'mTvBalance'", TextView.class);
        target.mTvTerm = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_contract_term, "field 'mTvTerm'", TextView.class);
        target.mTvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_contract_overdue, "field 'mTvOverdue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is null only after an earlier unbind, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvSn = null;
        target.mTvProduct = null;
        target.mTvAmount = null;
        target.mTvBalance = null;
        target.mTvTerm = null;
        target.mTvOverdue = null;

        this.target = null;
    }
}
