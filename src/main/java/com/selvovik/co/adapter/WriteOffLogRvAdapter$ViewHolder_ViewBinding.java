/*
 * Finds the log row's four text views inside the row's view and stores each one in the holder
 * field of the same name. unbind sets them back to null and may be called only once. A missing id
 * makes the constructor throw.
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
 * Binds a WriteOffLogRvAdapter.ViewHolder to its time, officer, reason and promise texts.
 */
public class WriteOffLogRvAdapter$ViewHolder_ViewBinding<T extends WriteOffLogRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WriteOffLogRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds the view and checks that it is a TextView; if either step fails, it
        // throws with the quoted field name.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_log_time, "field 'mTvTime'", TextView.class);
        target.mTvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_log_officer, "field 'mTvOfficer'", TextView.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_log_reason, "field 'mTvReason'", TextView.class);
        target.mTvPromise = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_log_promise, "field 'mTvPromise'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTime = null;
        target.mTvOfficer = null;
        target.mTvReason = null;
        target.mTvPromise = null;

        this.target = null;
    }
}
