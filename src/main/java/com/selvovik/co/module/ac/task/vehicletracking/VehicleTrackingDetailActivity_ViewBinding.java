/*
 * Connects the views of VehicleTrackingDetailActivity to its annotated fields and click method,
 * and later releases them. The constructor looks up each view in source and stores it on target.
 * For each of the seven clickable views it also keeps its own reference and installs a
 * DebouncingOnClickListener that calls target.onViewClicked. unbind reverses this: it clears the
 * target's fields, detaches every listener and drops all references, so it may run only once per
 * binding.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * The type parameter lets this binding serve VehicleTrackingDetailActivity or a subclass; target
 * becomes null once unbind has run.
 */
public class VehicleTrackingDetailActivity_ViewBinding<T extends VehicleTrackingDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these seven fields keeps one clickable view so that unbind can remove its listener
     * later.
     */
    private View view2131296557;

    private View view2131299359;

    private View view2131296567;

    private View view2131296568;

    private View view2131296566;

    private View view2131297739;

    private View view2131297740;

    /**
     * Must be called on the UI thread. The Utils lookups throw with the quoted field or method
     * description when an id is missing from source or the view has the wrong type, so the layout
     * must contain every id listed here.
     */
    @UiThread
    public VehicleTrackingDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // A view that is both a field and a click target is found once, cast into the field and
        // then given a listener, which is why its description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        view2131299359 = view;
        // DebouncingOnClickListener drops clicks that arrive before the first one has been handled
        // and the debounce reset on the main thread, so a quick double tap opens one screen rather
        // than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_contract_sn, "field 'tvContractSn'", TextView.class);
        target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_product, "field 'tvProduct'", TextView.class);
        target.tvDisburseDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_disburse_date, "field 'tvDisburseDate'", TextView.class);
        target.tvMaturityDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_maturity_date, "field 'tvMaturityDate'", TextView.class);
        target.tvDisburseAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_disburse_amount, "field 'tvDisburseAmount'", TextView.class);
        target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_client_name, "field 'tvClientName'", TextView.class);
        target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_current_balance, "field 'tvCurrentBalance'", TextView.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_currency, "field 'tvCurrency'", TextView.class);
        target.tvPaidPeriodTotalPeriod = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_paid_period_total_period, "field 'tvPaidPeriodTotalPeriod'", TextView.class);
        target.tvLoanAge = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_loan_age, "field 'tvLoanAge'", TextView.class);
        target.tvTotalOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_total_overdue_amount, "field 'tvTotalOverdueAmount'", TextView.class);
        target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_due_date, "field 'tvDueDate'", TextView.class);
        target.tvDueAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_due_amount, "field 'tvDueAmount'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvSupportBy = Utils.findRequiredViewAsType(source, R.id.tv_support_by, "field 'tvSupportBy'", TextView.class);
        target.tvSupportExpired = Utils.findRequiredViewAsType(source, R.id.tv_support_expired, "field 'tvSupportExpired'", TextView.class);
        target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
        target.tvLastLogAddUserName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_last_log_add_user_name, "field 'tvLastLogAddUserName'", TextView.class);
        target.tvLastLogAddDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_last_log_add_date, "field 'tvLastLogAddDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_detail_add_log, "field 'btnAddLog' and method 'onViewClicked'");
        target.btnAddLog = Utils.castView(view, R.id.btn_vehicle_tracking_detail_add_log, "field 'btnAddLog'", Button.class);
        view2131296567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_detail_add_overdue_log, "field 'btnAddOverDueLog' and method 'onViewClicked'");
        target.btnAddOverDueLog = Utils.castView(view, R.id.btn_vehicle_tracking_detail_add_overdue_log, "field 'btnAddOverDueLog'", Button.class);
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_detail_add_falling_due_log, "field 'btnAddFallingDueLog' and method 'onViewClicked'");
        target.btnAddFallingDueLog = Utils.castView(view, R.id.btn_vehicle_tracking_detail_add_falling_due_log, "field 'btnAddFallingDueLog'", Button.class);
        view2131296566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back button and the two row layouts are click targets only, with no field on the
        // activity, so they are held just in these view fields.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vehicle_tracking_detail_contract_sn, "method 'onViewClicked'");
        view2131297740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vehicle_tracking_detail_client_name, "method 'onViewClicked'");
        view2131297739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * CallSuper requires any overriding subclass to call this version. A second call throws
     * IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, any use of these fields in the activity sees null, so view code must not run
        // once the binding is released.
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.tvContractSn = null;
        target.tvProduct = null;
        target.tvDisburseDate = null;
        target.tvMaturityDate = null;
        target.tvDisburseAmount = null;
        target.tvClientName = null;
        target.tvCurrentBalance = null;
        target.tvCurrency = null;
        target.tvPaidPeriodTotalPeriod = null;
        target.tvLoanAge = null;
        target.tvTotalOverdueAmount = null;
        target.tvDueDate = null;
        target.tvDueAmount = null;
        target.tvPhoneNumber = null;
        target.tvSupportBy = null;
        target.tvSupportExpired = null;
        target.tvLocationDetail = null;
        target.tvLastLogAddUserName = null;
        target.tvLastLogAddDate = null;
        target.btnAddLog = null;
        target.btnAddOverDueLog = null;
        target.btnAddFallingDueLog = null;

        // Each listener is removed before its reference is dropped; the listeners hold target, so
        // leaving them attached would keep the activity reachable from its views.
        view2131299359.setOnClickListener(null);
        view2131299359 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296566.setOnClickListener(null);
        view2131296566 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131297740.setOnClickListener(null);
        view2131297740 = null;
        view2131297739.setOnClickListener(null);
        view2131297739 = null;

        // Clearing target last marks the binding as released, which the check at the top of unbind
        // relies on.
        this.target = null;
    }
}
