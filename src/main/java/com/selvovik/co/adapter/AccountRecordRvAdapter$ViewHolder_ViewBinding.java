/*
 * Connects an AccountRecordRvAdapter.ViewHolder to the four text views of a record row, and later
 * lets them go. The constructor finds each view by id in the row, and fails at once when an id is
 * missing or names a view that is not a TextView. unbind nulls the same four fields, so the holder
 * no longer points at any view.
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
 * Binds an AccountRecordRvAdapter.ViewHolder to its title, line, amount and time texts.
 */
public class AccountRecordRvAdapter$ViewHolder_ViewBinding<T extends AccountRecordRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AccountRecordRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_record_subtitle, "field 'mTvSubtitle'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_record_amount, "field 'mTvAmount'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvSubtitle = null;
        target.mTvAmount = null;
        target.mTvTime = null;

        // Clearing target last makes unbind a one-time call: a second call meets the null check
        // and throws.
        this.target = null;
    }
}
