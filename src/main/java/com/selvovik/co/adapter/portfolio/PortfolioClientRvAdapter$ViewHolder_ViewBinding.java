/*
 * Connects a portfolio client row holder to its views: the main layout, texts for the client's
 * name, phone, date, hit by, query and state, and the title and container for earlier alerts. The
 * constructor fills nine holder fields from the row by id, checking each view's type. unbind nulls
 * the same nine and drops the target.
 */
package com.selvovik.co.adapter.portfolio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a PortfolioClientRvAdapter.ViewHolder to its row, the client's texts and the earlier
 * alerts' box.
 */
public class PortfolioClientRvAdapter$ViewHolder_ViewBinding<T extends PortfolioClientRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PortfolioClientRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The two layouts are looked up as LinearLayout, so the row must use that class for these
        // ids or binding throws with the field's name.
        target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_item_portfolio_client_main, "field 'mLlMain'", LinearLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_client_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_client_phone, "field 'mTvPhone'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_client_date, "field 'mTvDate'", TextView.class);
        target.mTvHitBy = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_client_hit_by, "field 'mTvHitBy'", TextView.class);
        target.mTvQuery = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_client_query, "field 'mTvQuery'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_client_state, "field 'mTvState'", TextView.class);
        target.mTvSubsTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_portfolio_client_subs_title, "field 'mTvSubsTitle'", TextView.class);
        target.mLlSubs = Utils.findRequiredViewAsType(source, R.id.ll_item_portfolio_client_subs, "field 'mLlSubs'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind clears the target at its end, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlMain = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvDate = null;
        target.mTvHitBy = null;
        target.mTvQuery = null;
        target.mTvState = null;
        target.mTvSubsTitle = null;
        target.mLlSubs = null;

        this.target = null;
    }
}
