/*
 * Connects an AddressSelectAdapter.ViewHolder to the name text of an address row, and lets it go
 * again. The constructor fails when the row has no view with that id, or when that view is not a
 * TextView. unbind nulls the field and then target, so a second call throws.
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
 * Binds an AddressSelectAdapter.ViewHolder to its area name.
 */
public class AddressSelectAdapter$ViewHolder_ViewBinding<T extends AddressSelectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public AddressSelectAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_select_name, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvName = null;

        this.target = null;
    }
}
