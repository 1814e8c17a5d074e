/*
 * Built by Butter Knife for the activity. The constructor finds each required view in the source,
 * failing at once if one is missing or of another type, and stores it in the activity's field.
 * unbind undoes this so the activity keeps no views after teardown.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;

/**
 * Binds FallingDueLogHistoryActivity's title, list, refresh layout and empty text, and sends the top
 * bar's back button to onViewClicked; unbind clears them once.
 */
public class FallingDueLogHistoryActivity_ViewBinding<T extends FallingDueLogHistoryActivity> implements Unbinder {
    /**
     * Null after unbind.
     */
    protected T target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View btnTopbarLeftView;

    @UiThread
    public FallingDueLogHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_log_history, "field 'rvHistory'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_falling_due_log_history, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_log_history_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        btnTopbarLeftView = view;
        // The debouncing listener drops taps that follow one just handled, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvHistory = null;
        target.refreshLayout = null;
        target.tvNoData = null;

        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;

        // Cleared last; it is what marks these bindings as already released.
        this.target = null;
    }
}
