/*
 * Fills the time, result, officer, mileage and next-visit TextView fields of a log-history row
 * holder from its row view when constructed. unbind sets all five back to null and then drops the
 * target, so calling it a second time throws IllegalStateException.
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
 * Binds a VehicleTrackingLogHistoryAdapter.ViewHolder to its time, result, officer, mileage and
 * next visit texts.
 */
public class VehicleTrackingLogHistoryAdapter$ViewHolder_ViewBinding<T extends VehicleTrackingLogHistoryAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; null after unbind.
     */
    protected T target;

    @UiThread
    public VehicleTrackingLogHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookups: a row layout without one of these ids, or with a view that is not a
        // TextView under it, fails here with the field's name in the message.
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_log_time, "field 'mTvTime'", TextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_log_result, "field 'mTvResult'", TextView.class);
        target.mTvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_log_officer, "field 'mTvOfficer'", TextView.class);
        target.mTvMileage = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_log_mileage, "field 'mTvMileage'", TextView.class);
        target.mTvNextVisit = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_log_next_visit, "field 'mTvNextVisit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Detects a repeated unbind, since target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTime = null;
        target.mTvResult = null;
        target.mTvOfficer = null;
        target.mTvMileage = null;
        target.mTvNextVisit = null;

        this.target = null;
    }
}
