/*
 * Fills the five TextView fields of a falling-due row holder from its inflated row view when
 * constructed, and sets them back to null in unbind. The target is held only between those two
 * calls, so unbind works once per binding and a second call throws IllegalStateException.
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
 * Binds a FallingDueRvAdapter.ViewHolder to its client, amount, contract, due date and last log
 * texts.
 */
public class FallingDueRvAdapter$ViewHolder_ViewBinding<T extends FallingDueRvAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; it is set back to null by unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public FallingDueRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a row layout missing the id, or holding something other than a
        // TextView under it, makes construction fail with the quoted field name in the message.
        target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_client_name, "field 'mTvClientName'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_amount, "field 'mTvAmount'", TextView.class);
        target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_contract, "field 'mTvContract'", TextView.class);
        target.mTvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_due_date, "field 'mTvDueDate'", TextView.class);
        target.mTvLastLog = Utils.findRequiredViewAsType(source, R.id.tv_item_falling_due_last_log, "field 'mTvLastLog'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvClientName = null;
        target.mTvAmount = null;
        target.mTvContract = null;
        target.mTvDueDate = null;
        target.mTvLastLog = null;

        // Cleared last, after the fields, so the null check above only trips once the holder's
        // views are released.
        this.target = null;
    }
}
