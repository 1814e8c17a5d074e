/*
 * Binds the views of a detail screen into fields of the activity it is created for, and routes
 * clicks on two of those views back to that activity. The constructor looks up every view by its
 * id under a root view, stores each one in the matching activity field, and attaches debounced
 * click listeners to the original-image view and the top bar's left button. unbind() reverses all
 * of this and clears the stored target. The constructor must run once before unbind(), and
 * unbind() may run only once per instance.
 */
package com.selvovik.co.module.ac.task.audit;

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
 * The type parameter lets the same binding serve the activity or any subclass of it, since every
 * field and the click method are reached through T.
 */
public class AuditTrackingPostCheckHistoryDetailActivity_ViewBinding<T extends AuditTrackingPostCheckHistoryDetailActivity> implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind(); a null value is what marks the bindings
     * as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove the click listener; the view itself is also stored in the
     * activity's ivOriginalImage field.
     */
    private View ivOriginalImageClickView;
    /**
     * The top bar's left button has no activity field, so this is the only reference unbind() can
     * use to detach its listener.
     */
    private View btnTopbarLeftView;

    @UiThread
    public AuditTrackingPostCheckHistoryDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Lookups search the whole tree under source, so source is normally the activity's content
        // root and must already contain the inflated layout.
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
        // RecyclerViews are bound like the text views; setting their adapters and layout managers
        // is left to the activity after binding.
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
        // This view is both a field and a click source, so it is first looked up as a plain View
        // and then cast separately; the description names both uses so a failure message points to
        // the field and to onViewClicked.
        View ivOriginalImageView = Utils.findRequiredView(source, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage' and method 'onViewClicked'");
        target.ivOriginalImage = Utils.castView(ivOriginalImageView, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage'", ImageView.class);
        // The uncast View is kept, not the ImageView field, so detaching in unbind() does not
        // depend on the activity's field still being set.
        ivOriginalImageClickView = ivOriginalImageView;
        // DebouncingOnClickListener passes a click to doClick only when clicks are enabled; it
        // then turns them off until the main thread re-enables them on its next pass, and this
        // flag is shared by every such listener, so a rapid double tap, or taps on both bound
        // views together, reach the activity once.
        ivOriginalImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Both listeners call the same onViewClicked, so the activity has to tell the two
                // views apart, for example by view.getId().
                target.onViewClicked(view);
            }
        });
        target.rvOriginalImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_original_image, "field 'rvOriginalImage'", RecyclerView.class);
        target.rvLogImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_log_image, "field 'rvLogImage'", RecyclerView.class);
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_verify, "field 'tvVerify'", TextView.class);
        target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_comment, "field 'tvComments'", TextView.class);
        // Only a plain View is needed here, since the button is bound only for its click and never
        // cast or stored in the activity.
        View topbarLeftView = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        btnTopbarLeftView = topbarLeftView;
        // The anonymous listener captures target, so the view holds a reference to the activity
        // until unbind() removes it.
        topbarLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or a call after target was cleared, throws IllegalStateException rather
        // than silently doing nothing, which exposes double unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the views, so code that runs after
        // unbinding sees null instead of a detached view.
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

        // Removing the listener breaks the path from the view back to the activity through the
        // captured target; the stored view is then released too.
        ivOriginalImageClickView.setOnClickListener(null);
        ivOriginalImageClickView = null;

        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;

        // This is cleared last, so the guard at the top of unbind() fires on any later call only
        // after every field and listener has been cleared.
        this.target = null;
    }
}
