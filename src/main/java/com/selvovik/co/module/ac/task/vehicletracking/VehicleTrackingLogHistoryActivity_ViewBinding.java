/*
 * Binds the four view fields of a VehicleTrackingLogHistoryActivity to its layout and makes the
 * back button call onViewClicked; unbind clears all of this again. Each lookup throws, naming the
 * field, if its id is missing from the layout. unbind throws if it is called a second time.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleTrackingLogHistoryActivity_ViewBinding<T extends VehicleTrackingLogHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the back button's listener, because that listener holds
     * target.
     */
    private View viewTopbarLeft;

    @UiThread
    public VehicleTrackingLogHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_history, "field 'rvHistory'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_vehicle_tracking_log_history, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_history_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewTopbarLeft = view;
        // DebouncingOnClickListener ignores repeat clicks until the current one has been handled,
        // so a double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked to match the activity's method; the clicked
                // view is not passed.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvHistory = null;
        target.refreshLayout = null;
        target.tvNoData = null;

        // Detaching the listener removes the view's reference to target before this binding lets
        // go.
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;

        // Marks the binding as cleared for the guard at the top of unbind.
        this.target = null;
    }
}
