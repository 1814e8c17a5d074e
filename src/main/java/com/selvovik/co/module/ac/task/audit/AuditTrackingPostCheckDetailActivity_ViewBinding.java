/*
 * ButterKnife view binding for the post-check detail activity. The constructor finds each
 * @BindView field's view in the source layout and assigns it into the target activity. It also
 * attaches debounced click listeners that all forward to target.onViewClicked. The View fields
 * keep references to the clickable views so that unbind can detach their listeners. The
 * constructor must run after the layout is inflated, and unbind may run only once, because a
 * second call throws.
 */
package com.selvovik.co.module.ac.task.audit;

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
 * Because T is bounded by the activity type, any subclass instance of that activity can be bound
 * with this same class.
 */
public class AuditTrackingPostCheckDetailActivity_ViewBinding<T extends AuditTrackingPostCheckDetailActivity> implements Unbinder {
    /**
     * Held until unbind and set to null afterwards; that null is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Each view that has a click listener is stored here so unbind can remove its listener. Views
     * bound only as fields need no entry.
     */
    private View view2131297740;
    private View view2131296557;
    private View view2131299359;
    private View view2131296567;
    private View view2131297739;

    @UiThread
    public AuditTrackingPostCheckDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted text names the field in that error message.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // This view is both a field and a click target, so it is looked up once, cast for the
        // field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        view2131299359 = view;
        // DebouncingOnClickListener drops a second click that arrives in quick succession, so a
        // double tap on the history link starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_topbar_left and the two ll_ rows have no field, only the click method, so they are
        // found without a cast.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vehicle_tracking_detail_contract_sn, "method 'onViewClicked'");
        view2131297740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_vehicle_tracking_detail_client_name, "method 'onViewClicked'");
        view2131297739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Blocks a second unbind, which would otherwise hit the null references cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null drops the activity's references to its views so the layout is
        // not kept alive after unbind. Any code that touches these fields afterwards gets a
        // NullPointerException.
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

        // Listeners are removed before the references are dropped, because each listener captures
        // the target activity and would keep it reachable from the views.
        view2131299359.setOnClickListener(null);
        view2131299359 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131297740.setOnClickListener(null);
        view2131297740 = null;
        view2131297739.setOnClickListener(null);
        view2131297739 = null;

        this.target = null;
    }
}
