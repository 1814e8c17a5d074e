/*
 * Fills the title and value TextView fields of a field row holder from its row view when
 * constructed, and sets both back to null in unbind, which throws if the bindings were already
 * cleared.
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
 * Binds a VehicleTrackingFieldAdapter.ViewHolder to its title and value.
 */
public class VehicleTrackingFieldAdapter$ViewHolder_ViewBinding<T extends VehicleTrackingFieldAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; null after unbind, which the check in unbind relies on.
     */
    protected T target;

    @UiThread
    public VehicleTrackingFieldAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A required lookup: a missing id or a view that is not a TextView fails here, naming the
        // field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_field_title, "field 'mTvTitle'", TextView.class);
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_field_value, "field 'mTvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvValue = null;

        this.target = null;
    }
}
