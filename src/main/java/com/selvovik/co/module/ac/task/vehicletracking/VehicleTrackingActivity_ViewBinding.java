/*
 * Connects the vehicle tracking list screen's layout to a VehicleTrackingActivity through Butter
 * Knife. The constructor finds twenty views by id in the given root and stores them in the
 * activity's fields. It also gives four views debounced click listeners that all forward to the
 * activity's onViewClicked. unbind reverses all of this, may run only once, and must come after
 * the activity stops using those fields.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleTrackingActivity_ViewBinding<T extends VehicleTrackingActivity> implements Unbinder {
/**
 * Non-null from construction until unbind; unbind treats null here as already cleared and throws.
 */
protected T target;

/**
 * Top bar back button; the activity has no field for it, so this is the only reference unbind can
 * use to remove its listener.
 */
private View viewTopbarLeft;

private View viewTopbarRight;

private View viewSearch;

private View viewToDo;

/**
 * Every lookup is required: a missing id or a view of another type throws, and the description
 * string, such as "field 'tvTopbarTitle'", names the member that failed. Runs on the UI thread
 * because it touches views.
 */
@UiThread
public VehicleTrackingActivity_ViewBinding(final T target, View source) {
this.target = target;

View view;
target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
// This view is both a field and a click source, so it is found once, cast for the field and also
// kept for unbind.
view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
viewTopbarRight = view;
// Debouncing drops a repeat click that lands before clicks are re-enabled, so a fast double tap
// calls onViewClicked once; the handler receives the clicked view, which is all that tells the
// four sources apart.
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
view = Utils.findRequiredView(source, R.id.cb_vehicle_tracking_visit_todo, "field 'cbToDo' and method 'onViewClicked'");
target.cbToDo = Utils.castView(view, R.id.cb_vehicle_tracking_visit_todo, "field 'cbToDo'", CheckBox.class);
viewToDo = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
// The following views are display or input only; they get a field but no listener, so unbind
// merely nulls them.
target.rvChecking = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_checking, "field 'rvChecking'", RecyclerView.class);
target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_vehicle_tracking, "field 'refreshLayout'", SmartRefreshLayout.class);
target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_no_data, "field 'tvNoData'", TextView.class);
target.tvPlanLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_plan_log_num, "field 'tvPlanLogNum'", TextView.class);
target.tvRemainingLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_remaining_log_num, "field 'tvRemainingLogNum'", TextView.class);
target.tvActualLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_actual_log_num, "field 'tvActualLogNum'", TextView.class);
target.tvMissingLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_missing_log_num, "field 'tvMissingLogNum'", TextView.class);
target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_total_count, "field 'tvTotalCount'", TextView.class);
target.tvTotalClientCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_total_client_count, "field 'tvTotalClientCount'", TextView.class);
target.tvTotalGarageCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_total_garage_count, "field 'tvTotalGarageCount'", TextView.class);
target.selectPlan = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_plan, "field 'selectPlan'", DownSelectEditor.class);
target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_tracking_result, "field 'llResult'", LinearLayout.class);
target.selectVisitResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_visit_result, "field 'selectVisitResult'", DownSelectEditor.class);
target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
target.selectAssetType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_asset_type, "field 'selectAssetType'", DownSelectEditor.class);
target.selectTrackingCid = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_cid, "field 'selectTrackingCid'", DownSelectEditor.class);
target.etCidOrContractSn = Utils.findRequiredViewAsType(source, R.id.et_vehicle_tracking_cid, "field 'etCidOrContractSn'", EditText.class);
// Click-only: no activity field is set, and the view is kept just in viewTopbarLeft for unbind;
// the search button below follows the same pattern.
view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
viewTopbarLeft = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_search, "method 'onViewClicked'");
viewSearch = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
}

/**
 * Subclasses overriding this must call super. Clears twenty fields, removes the four listeners,
 * then drops the target.
 */
@Override
@CallSuper
public void unbind() {
T target = this.target;
// A second call finds target null and throws here, before any field is touched.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

target.tvTopbarTitle = null;
target.tvTopbarRight = null;
target.cbToDo = null;
target.rvChecking = null;
target.refreshLayout = null;
target.tvNoData = null;
target.tvPlanLogNum = null;
target.tvRemainingLogNum = null;
target.tvActualLogNum = null;
target.tvMissingLogNum = null;
target.tvTotalCount = null;
target.tvTotalClientCount = null;
target.tvTotalGarageCount = null;
target.selectPlan = null;
target.llResult = null;
target.selectVisitResult = null;
target.selectVehicleResult = null;
target.selectAssetType = null;
target.selectTrackingCid = null;
target.etCidOrContractSn = null;

// Each anonymous listener captures target, so removing it breaks the view's reference back to the
// activity.
viewTopbarRight.setOnClickListener(null);
viewTopbarRight = null;
viewToDo.setOnClickListener(null);
viewToDo = null;
viewTopbarLeft.setOnClickListener(null);
viewTopbarLeft = null;
viewSearch.setOnClickListener(null);
viewSearch = null;

this.target = null;
}
}
