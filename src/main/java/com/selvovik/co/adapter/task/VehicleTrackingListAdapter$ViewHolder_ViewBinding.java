/*
 * Fills the nine TextView fields of a vehicle-tracking row holder from its row view when
 * constructed, and sets every one back to null in unbind. The target is held only between those
 * two calls: a second unbind finds it null and throws IllegalStateException.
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
 * Binds a VehicleTrackingListAdapter.ViewHolder to the texts of its contract, client, vehicle,
 * garage, balance, next visit, plan mark and results.
 */
public class VehicleTrackingListAdapter$ViewHolder_ViewBinding<T extends VehicleTrackingListAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; null once unbind has run.
     */
    protected T target;

    @UiThread
    public VehicleTrackingListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each of these lookups is required: if the row layout lacks one of the ids, or holds a
        // non-TextView under it, construction fails with that field's name in the message.
        target.mTvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_contract_sn, "field 'mTvContractSn'", TextView.class);
        target.mTvClientName = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_client_name, "field 'mTvClientName'", TextView.class);
        target.mTvAsset = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_asset, "field 'mTvAsset'", TextView.class);
        target.mTvGarage = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_garage, "field 'mTvGarage'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_balance, "field 'mTvBalance'", TextView.class);
        target.mTvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_next_visit_date, "field 'mTvNextVisitDate'", TextView.class);
        // The plan mark is bound as a TextView like the others, although the adapter only switches
        // its visibility.
        target.mTvPlan = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_plan, "field 'mTvPlan'", TextView.class);
        target.mTvVisitResult = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_visit_result, "field 'mTvVisitResult'", TextView.class);
        target.mTvVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicle_tracking_vehicle_result, "field 'mTvVehicleResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice; it relies on target being cleared at the end of this
        // method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvContractSn = null;
        target.mTvClientName = null;
        target.mTvAsset = null;
        target.mTvGarage = null;
        target.mTvBalance = null;
        target.mTvNextVisitDate = null;
        target.mTvPlan = null;
        target.mTvVisitResult = null;
        target.mTvVehicleResult = null;

        this.target = null;
    }
}
