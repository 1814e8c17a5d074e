/*
 * Connects a TaskActivity to its inflated views. The constructor looks up each id under source,
 * casts the view to the field's declared type and stores it on target. It gives ten clickable
 * views a DebouncingOnClickListener that forwards the clicked view to target.onClick, and keeps
 * each of those views in a private field so unbind can reach it again. Binding must happen before
 * TaskActivity touches its view fields. unbind reverses everything once; a second call finds
 * target null and throws IllegalStateException.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * 绑定饿布局注解
 */
public class TaskActivity_ViewBinding<T extends TaskActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these ten fields keeps one clickable view from the constructor so unbind can detach
     * its listener; which id each holds is fixed only by the assignments there.
     */
    private View view2131297713;

    private View view2131297714;

    private View view2131297720;

    private View view2131297721;

    private View view2131297712;

    private View view2131296557;

    private View view2131297715;

    private View view2131297719;

    private View view2131297717;

    private View view2131297716;

    @UiThread
    public TaskActivity_ViewBinding(final T target, View source) {
        // Kept so unbind can clear the same activity's fields; while non-null it also marks this
        // binding as still active.
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvCheckOverdue = Utils.findRequiredViewAsType(source, R.id.tv_task_check_overdue, "field 'mTvCheckOverdue'", TextView.class);
        target.mTvFallingDueAddLog = Utils.findRequiredViewAsType(source, R.id.tv_task_falling_due_add_log, "field 'mTvFallingDueAddLog'", TextView.class);
        target.mTvCheckWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_task_check_write_off, "field 'mTvCheckWriteOff'", TextView.class);
        target.mTvCheckOldWriteOff = Utils.findRequiredViewAsType(source, R.id.tv_task_check_old_write_off, "field 'mTvCheckOldWriteOff'", TextView.class);
        target.mTvCheckVehicleTracking = Utils.findRequiredViewAsType(source, R.id.tv_task_check_vehicle_tracking_log, "field 'mTvCheckVehicleTracking'", TextView.class);
        target.mTvAuditTracking = Utils.findRequiredViewAsType(source, R.id.tv_task_audit_tracking_log, "field 'mTvAuditTracking'", TextView.class);
        // Views that are both fields and click sources are looked up untyped first, so the same
        // View can be cast into the field and also receive a listener.
        view = Utils.findRequiredView(source, R.id.ll_task_audit_tracking_log, "field 'llAuditTracking' and method 'onClick'");
        target.llAuditTracking = Utils.castView(view, R.id.ll_task_audit_tracking_log, "field 'llAuditTracking'", LinearLayout.class);
        view2131297713 = view;
        // DebouncingOnClickListener ignores any click that arrives before the re-enable step it
        // posts after the previous one, so near-simultaneous taps on two rows do not both fire.
        // doClick passes the clicked view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Same pattern for the old write-off row; binding it does not depend on the visibility
        // initViews applies later.
        view = Utils.findRequiredView(source, R.id.ll_task_check_old_write_off, "field 'mLlOldWriteOff' and method 'onClick'");
        target.mLlOldWriteOff = Utils.castView(view, R.id.ll_task_check_old_write_off, "field 'mLlOldWriteOff'", LinearLayout.class);
        view2131297714 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_task_request_portfolio, "field 'llPortfolio' and method 'onClick'");
        target.llPortfolio = Utils.castView(view, R.id.ll_task_request_portfolio, "field 'llPortfolio'", LinearLayout.class);
        view2131297720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Count labels carry no listener, so they are bound by type only.
        target.mTvPortfolioCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_request_portfolio, "field 'mTvPortfolioCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_task_supporting_task, "field 'llSupportingTask' and method 'onClick'");
        target.llSupportingTask = Utils.castView(view, R.id.ll_task_supporting_task, "field 'llSupportingTask'", LinearLayout.class);
        view2131297721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvSupportingTask = Utils.findRequiredViewAsType(source, R.id.tv_task_supporting_task, "field 'mTvSupportingTask'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_task_advance_tracking, "field 'llAdvanceTracking' and method 'onClick'");
        target.llAdvanceTracking = Utils.castView(view, R.id.ll_task_advance_tracking, "field 'llAdvanceTracking'", LinearLayout.class);
        view2131297712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mTvAdvanceTracking = Utils.findRequiredViewAsType(source, R.id.tv_task_advance_tracking, "field 'mTvAdvanceTracking'", TextView.class);

        // TaskActivity has no field for the back button, so only the listener is attached and no
        // cast is made.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These four rows get listeners only; TaskActivity keeps just their inner count labels as
        // fields.
        view = Utils.findRequiredView(source, R.id.ll_task_check_overdue, "method 'onClick'");
        view2131297715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_task_falling_due_add_log, "method 'onClick'");
        view2131297719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_task_check_write_off, "method 'onClick'");
        view2131297717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_task_check_vehicle_tracking_log, "method 'onClick'");
        view2131297716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying to a local keeps the null check and the clearing on the same reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling every field stops the activity from holding views after its layout is released;
        // any later access to these fields in TaskActivity sees null.
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mTvCheckOverdue = null;
        target.mTvFallingDueAddLog = null;
        target.mTvCheckWriteOff = null;
        target.mTvCheckOldWriteOff = null;
        target.mTvCheckVehicleTracking = null;
        target.mTvAuditTracking = null;
        target.llAuditTracking = null;
        target.mLlOldWriteOff = null;
        target.llPortfolio = null;
        target.mTvPortfolioCount = null;
        target.llSupportingTask = null;
        target.mTvSupportingTask = null;
        target.llAdvanceTracking = null;
        target.mTvAdvanceTracking = null;
        // Removing each listener drops the anonymous class's captured reference to target, so the
        // views no longer keep the activity reachable.
        view2131297713.setOnClickListener(null);
        view2131297713 = null;
        view2131297714.setOnClickListener(null);
        view2131297714 = null;
        view2131297720.setOnClickListener(null);
        view2131297720 = null;
        view2131297721.setOnClickListener(null);
        view2131297721 = null;
        view2131297712.setOnClickListener(null);
        view2131297712 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131297715.setOnClickListener(null);
        view2131297715 = null;
        view2131297719.setOnClickListener(null);
        view2131297719 = null;
        view2131297717.setOnClickListener(null);
        view2131297717 = null;
        view2131297716.setOnClickListener(null);
        view2131297716 = null;

        // Clearing target last marks the binding as spent, which the check above turns into an
        // exception on a repeated unbind.
        this.target = null;
    }
}
