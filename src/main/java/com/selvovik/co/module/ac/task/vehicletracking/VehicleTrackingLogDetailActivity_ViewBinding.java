/*
 * Wires each view field of a VehicleTrackingLogDetailActivity to its view in the inflated layout,
 * sends two clicks to the activity, and undoes all of this in unbind. The constructor looks up
 * every id under source, casts the view, and stores it directly in the target's field, so those
 * fields must not be private and the layout must contain every id. A missing id throws and names
 * the field. The two clickable views are also kept in this object's own fields so that unbind can
 * detach their listeners. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * T is bounded to the activity type, so a subclass of the activity can use this binding and still
 * reach the same fields.
 */
public class VehicleTrackingLogDetailActivity_ViewBinding<T extends VehicleTrackingLogDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, and this null is what unbind checks to refuse a second call.
     */
    protected T target;

    /**
     * Held only so unbind can clear this view's click listener; the activity field ivOriginalImage
     * points to the same view.
     */
    private View viewOriginalImage;
    /**
     * The back button has no field on the activity, so this reference is the only handle unbind
     * has to detach its listener.
     */
    private View viewTopbarLeft;

    /**
     * Must run on the main thread because it reads views and sets listeners on them.
     */
    @UiThread
    public VehicleTrackingLogDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch variable, reused for the two views that get listeners; all other views go
        // straight into target fields.
        View view;
        // Each findRequiredViewAsType call searches source for the id and casts the result. A
        // missing id or a wrong type throws with the quoted text, for example "field
        // 'tvTopbarTitle'", so a layout change shows up at bind time rather than as a null field
        // later.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_assets_sn, "field 'tvAssetsSn'", TextView.class);
        target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_assets_name, "field 'tvAssetsName'", TextView.class);
        target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_certification_type, "field 'tvCertificationType'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_year, "field 'tvYear'", TextView.class);
        target.tvOwnerPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_owner_price, "field 'tvOwnerPrice'", TextView.class);
        target.tvOnlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_online_price, "field 'tvOnlinePrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvEvaluationPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_evaluation_price, "field 'tvEvaluationPrice'", TextView.class);
        target.tvForcePrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_force_price, "field 'tvForcePrice'", TextView.class);
        target.tvDisburseDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_disburse_date, "field 'tvDisburseDate'", TextView.class);
        target.tvAddLogDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_add_log_date, "field 'tvAddLogDate'", TextView.class);
        target.tvCurrentKilometerCounterLogMile = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_current_kilometer_counter_log_mile, "field 'tvCurrentKilometerCounterLogMile'", TextView.class);
        target.tvVehicleLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_vehicle_location, "field 'tvVehicleLocation'", TextView.class);
        target.tvVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_vehicle_result, "field 'tvVehicleResult'", TextView.class);
        target.tvNumberOfVisited = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_number_of_visited, "field 'tvNumberOfVisited'", TextView.class);
        target.tvVisitRemark = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_visit_remark, "field 'tvVisitRemark'", TextView.class);
        target.tvAddLogJoinBy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_add_log_join_by, "field 'tvAddLogJoinBy'", TextView.class);
        target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_plan, "field 'tvPlan'", TextView.class);
        target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
        target.tvTakeOutDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_out_date, "field 'tvTakeOutDate'", TextView.class);
        target.tvTakeInDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_in_date, "field 'tvTakeInDate'", TextView.class);
        target.tvTakeOutByContract = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_out_by_contract, "field 'tvTakeOutByContract'", TextView.class);
        target.tvTakeOutByVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_out_by_vehicle, "field 'tvTakeOutByVehicle'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_reason, "field 'tvReason'", TextView.class);
        target.tvTotalVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_total_vehicle, "field 'tvTotalVehicle'", TextView.class);
        target.tvTotalRisk = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_total_risk, "field 'tvTotalRisk'", TextView.class);
        // rvCustom is a RecyclerView, unlike the TextViews around it, and only the view is found
        // here; no adapter or layout manager is attached by this binding.
        target.rvCustom = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_custom, "field 'rvCustom'", RecyclerView.class);
        target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_current_balance, "field 'tvCurrentBalance'", TextView.class);
        target.tvSettlementBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_settlement_balance, "field 'tvSettlementBalance'", TextView.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_currency, "field 'tvCurrency'", TextView.class);
        target.tvCoCode = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_co_code, "field 'tvCoCode'", TextView.class);
        target.tvCoName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_co_name, "field 'tvCoName'", TextView.class);
        target.tvAddLogLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_add_log_location, "field 'tvAddLogLocation'", TextView.class);
        target.tvNearestClientAddress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_nearest_client_address, "field 'tvNearestClientAddress'", TextView.class);
        target.tvUpdateBy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_update_by, "field 'tvUpdateBy'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_update_time, "field 'tvUpdateTime'", TextView.class);
        // Found untyped first because this one view gets both a field and a listener. The
        // description names both uses, so a missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage' and method 'onViewClicked'");
        // castView checks the view against ImageView and throws with the field name if the type
        // differs.
        target.ivOriginalImage = Utils.castView(view, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage'", ImageView.class);
        viewOriginalImage = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so one onViewClicked method receives both this
                // click and the back button click and can tell them apart by the view.
                target.onViewClicked(v);
            }
        });
        // Shares the original-image part of its id with ivOriginalImage but has the rv_ prefix, so
        // it is a separate RecyclerView and not the ImageView bound above.
        target.rvOriginalImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_original_image, "field 'rvOriginalImage'", RecyclerView.class);
        target.rvLogImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_log_image, "field 'rvLogImage'", RecyclerView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_verify, "field 'tvVerify'", TextView.class);
        target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_comment, "field 'tvComments'", TextView.class);
        // The back button binds only a method and no field, so the description mentions only
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same handler as the image click; the view argument is how the two clicks differ.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and all the nulling below use one value.
        T target = this.target;
        // Guards against a second unbind, because the first call leaves this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the views. After unbind, any use
        // of these fields fails at once with a NullPointerException instead of touching a detached
        // view.
        target.tvTopbarTitle = null;
        target.tvAssetsSn = null;
        target.tvAssetsName = null;
        target.tvCertificationType = null;
        target.tvYear = null;
        target.tvOwnerPrice = null;
        target.tvOnlinePrice = null;
        target.tvMarketPrice = null;
        target.tvEvaluationPrice = null;
        target.tvForcePrice = null;
        target.tvDisburseDate = null;
        target.tvAddLogDate = null;
        target.tvCurrentKilometerCounterLogMile = null;
        target.tvVehicleLocation = null;
        target.tvVehicleResult = null;
        target.tvNumberOfVisited = null;
        target.tvVisitRemark = null;
        target.tvAddLogJoinBy = null;
        target.tvPlan = null;
        target.tvNextVisitDate = null;
        target.tvTakeOutDate = null;
        target.tvTakeInDate = null;
        target.tvTakeOutByContract = null;
        target.tvTakeOutByVehicle = null;
        target.tvReason = null;
        target.tvTotalVehicle = null;
        target.tvTotalRisk = null;
        target.rvCustom = null;
        target.tvCurrentBalance = null;
        target.tvSettlementBalance = null;
        target.tvCurrency = null;
        target.tvCoCode = null;
        target.tvCoName = null;
        target.tvAddLogLocation = null;
        target.tvNearestClientAddress = null;
        target.tvUpdateBy = null;
        target.tvUpdateTime = null;
        target.ivOriginalImage = null;
        target.rvOriginalImage = null;
        target.rvLogImage = null;
        target.tvVerify = null;
        target.tvComments = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // holds target; left in place, the views would keep the activity reachable.
        viewOriginalImage.setOnClickListener(null);
        viewOriginalImage = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;

        // Cleared last, so that the guard at the top of this method sees the binding as already
        // unbound.
        this.target = null;
    }
}
