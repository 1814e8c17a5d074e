/*
 * Connects the spot-check history screen's view fields to the views of its inflated layout and
 * routes the top bar's back button to the activity's onViewClicked. The constructor fills the
 * fields and sets the click listener. Calling unbind reverses both, and it can be called only
 * once.
 */
package com.selvovik.co.module.ac.task.audit;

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

/**
 * Binds the title, the log list, its refresh layout and the no-data text of the spot-check log
 * history, and sends the back button to onViewClicked.
 */
public class AuditTrackingPostCheckHistoryActivity_ViewBinding<T extends AuditTrackingPostCheckHistoryActivity> implements Unbinder {
    /**
     * The screen whose fields are filled. It is set to null by unbind, which is how a second
     * unbind is detected.
     */
    protected T target;
    /**
     * Kept only so that unbind can remove the listener this binding set on the button.
     */
    private View viewTopbarLeft;

    @UiThread
    public AuditTrackingPostCheckHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws when the layout lacks the id or the view has another type,
        // and the quoted field name goes into the message.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_history, "field 'rvHistory'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_vehicle_tracking_log_history, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_history_no_data, "field 'tvNoData'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewTopbarLeft = view;
        // The listener holds the target, so it keeps the activity reachable from the button until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails loudly instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvHistory = null;
        target.refreshLayout = null;
        target.tvNoData = null;

        // The listener is removed before the reference is dropped, so the button can no longer
        // call into a screen whose bindings are gone.
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;

        this.target = null;
    }
}
