/*
 * Fills an AuditPostCheckHistoryAdapter.ViewHolder's check box and four texts from an
 * item_audit_post_check row, and unbind clears them again. ButterKnife.bind in the holder's
 * constructor looks this class up by name and runs its constructor.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds an AuditPostCheckHistoryAdapter.ViewHolder to its batch box and its four texts.
 */
public class AuditPostCheckHistoryAdapter$ViewHolder_ViewBinding<T extends AuditPostCheckHistoryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Runs on the main thread; source is the row handed to the holder.
     */
    @UiThread
    public AuditPostCheckHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the row has no view with this id or the view
        // is not a CheckBox.
        target.mCbChoose = Utils.findRequiredViewAsType(source, R.id.cb_item_audit_post_check, "field 'mCbChoose'", CheckBox.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_audit_post_check_title, "field 'mTvTitle'", TextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_item_audit_post_check_result, "field 'mTvResult'", TextView.class);
        target.mTvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_item_audit_post_check_line1, "field 'mTvLine1'", TextView.class);
        target.mTvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_item_audit_post_check_line2, "field 'mTvLine2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the holder's references to the row's views.
        target.mCbChoose = null;
        target.mTvTitle = null;
        target.mTvResult = null;
        target.mTvLine1 = null;
        target.mTvLine2 = null;

        this.target = null;
    }
}
