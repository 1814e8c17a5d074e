/*
 * Fills a FallingDueLogHistoryAdapter.ViewHolder's five texts from an item_falling_due_log row
 * when ButterKnife.bind runs in the holder's constructor, and unbind clears them again.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a FallingDueLogHistoryAdapter.ViewHolder to its time, creator, contact, result and promise
 * texts.
 */
public class FallingDueLogHistoryAdapter$ViewHolder_ViewBinding<T extends FallingDueLogHistoryAdapter.ViewHolder> implements Unbinder {
    /**
     * Null after unbind; the check at the start of unbind relies on this.
     */
    protected T target;

    @UiThread
    public FallingDueLogHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row or the view is
        // not a TextView.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_log_time, "field 'mTvTime'", TextView.class);
        target.mTvCreator = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_log_creator, "field 'mTvCreator'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_log_contact, "field 'mTvContact'", TextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_log_result, "field 'mTvResult'", TextView.class);
        target.mTvPromise = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_log_promise, "field 'mTvPromise'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the holder's references to the row's views.
        target.mTvTime = null;
        target.mTvCreator = null;
        target.mTvContact = null;
        target.mTvResult = null;
        target.mTvPromise = null;

        this.target = null;
    }
}
