/*
 * ButterKnife.bind finds this class by its name when the holder binds. The constructor looks up
 * the row's three TextViews by id and stores them in the holder's fields. unbind nulls the fields
 * and the target, and calling unbind a second time throws.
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
 * Binds a LocationDetailAdapter.ViewHolder to its kind, address and coordinates texts.
 */
public class LocationDetailAdapter$ViewHolder_ViewBinding<T extends LocationDetailAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LocationDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row lacks the id, and the message names the field.
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_location_detail_category, "field 'mTvCategory'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_location_detail_address, "field 'mTvAddress'", TextView.class);
        target.mTvCoord = Utils.findRequiredViewAsType(source, R.id.tv_item_location_detail_coord, "field 'mTvCoord'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCategory = null;
        target.mTvAddress = null;
        target.mTvCoord = null;

        this.target = null;
    }
}
