/*
 * Connects a contract list's header holder to its three texts: who enquired about the client, the
 * query status and the contract count. The constructor fills the holder's fields from the header
 * row by id, and unbind clears them along with the target, so unbind may run only once.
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
 * Binds a PortfolioClientContractListRvAdapter.HeaderViewHolder to its hit by, query status and
 * count texts.
 */
public class PortfolioClientContractListRvAdapter$HeaderViewHolder_ViewBinding<T extends PortfolioClientContractListRvAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PortfolioClientContractListRvAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The ids must belong to the header layout; a missing id, or a view there that is not a
        // TextView, makes this throw with the field's name.
        target.mTvHitBy = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_contract_hit_by, "field 'mTvHitBy'", TextView.class);
        target.mTvQuery = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_contract_query, "field 'mTvQuery'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_contract_count, "field 'mTvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvHitBy = null;
        target.mTvQuery = null;
        target.mTvCount = null;

        this.target = null;
    }
}
