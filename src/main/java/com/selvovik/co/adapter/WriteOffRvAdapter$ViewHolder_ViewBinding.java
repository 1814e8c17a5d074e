/*
 * Finds the six text views of a write-off row inside the row's view and puts each one in the
 * holder field of the same name; unbind clears them again. The constructor throws if any id is
 * missing or is not a TextView. unbind throws on a second call, because it clears target last.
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
 * Binds a WriteOffRvAdapter.ViewHolder to its contract, balance, member, date, officer and promise
 * texts.
 */
public class WriteOffRvAdapter$ViewHolder_ViewBinding<T extends WriteOffRvAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WriteOffRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name only labels the error thrown when the view is absent or of another
        // type.
        target.mTvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_contract_sn, "field 'mTvContractSn'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_balance, "field 'mTvBalance'", TextView.class);
        target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_member, "field 'mTvMember'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_date, "field 'mTvDate'", TextView.class);
        target.mTvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_officer, "field 'mTvOfficer'", TextView.class);
        target.mTvPromise = Utils.findRequiredViewAsType(source, R.id.tv_item_write_off_promise, "field 'mTvPromise'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reached when unbind has already run, since target is nulled as its last step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvContractSn = null;
        target.mTvBalance = null;
        target.mTvMember = null;
        target.mTvDate = null;
        target.mTvOfficer = null;
        target.mTvPromise = null;

        // Cleared last, so a repeated unbind is caught by the check above.
        this.target = null;
    }
}
