/*
 * Binds a location library row's holder. The constructor looks up the row container and four
 * TextViews by id and stores them in the holder's fields, which the adapter then fills and hooks
 * clicks onto. unbind nulls all five fields and the target, and calling it again throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a LocationLibAdapter.ViewHolder to its row, address, coordinates, remark and delete.
 */
public class LocationLibAdapter$ViewHolder_ViewBinding<T extends LocationLibAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LocationLibAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The container is looked up as a RelativeLayout, so the view with this id must be one, or
        // the lookup throws.
        target.mRlItem = Utils.findRequiredViewAsType(source, R.id.rl_item_location_lib, "field 'mRlItem'", RelativeLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_location_lib_address, "field 'mTvAddress'", TextView.class);
        target.mTvCoord = Utils.findRequiredViewAsType(source, R.id.tv_item_location_lib_coord, "field 'mTvCoord'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_location_lib_remark, "field 'mTvRemark'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_item_location_lib_delete, "field 'mTvDelete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRlItem = null;
        target.mTvAddress = null;
        target.mTvCoord = null;
        target.mTvRemark = null;
        target.mTvDelete = null;

        this.target = null;
    }
}
