/*
 * Binds the audit tracking screen's title and spot-check row into its activity and routes taps on
 * the row and on the top-bar back button to target.onClick. The constructor must run on the UI
 * thread before the activity uses those fields; unbind undoes it once, clearing the fields,
 * detaching both listeners and dropping the target.
 */
package com.selvovik.co.module.ac.task.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AuditTrackingActivity_ViewBinding<T extends AuditTrackingActivity> implements Unbinder {
    protected T target;
    private View viewVehicleSpotCheck;
    private View viewTopbarLeft;

    @UiThread
    public AuditTrackingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_audit_vehicle_spot_check, "field 'llVehicleSportCheck' and method 'onClick'");
        target.llVehicleSportCheck = Utils.castView(view, R.id.ll_audit_vehicle_spot_check, "field 'llVehicleSportCheck'", LinearLayout.class);
        // Kept separately because unbind nulls target.llVehicleSportCheck before it removes the
        // listeners.
        viewVehicleSpotCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button has no field on the target, so only viewTopbarLeft keeps it for unbind
        // to detach.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, whose view references would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.llVehicleSportCheck = null;

        viewVehicleSpotCheck.setOnClickListener(null);
        viewVehicleSpotCheck = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;

        this.target = null;
    }
}
