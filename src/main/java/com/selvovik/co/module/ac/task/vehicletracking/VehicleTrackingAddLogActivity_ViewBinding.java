/*
 * Connects the add-log screen's layout to a VehicleTrackingAddLogActivity through Butter Knife.
 * The constructor finds twenty-nine views by id in the given root and stores them in the
 * activity's fields. It also gives eight clickable views debounced listeners that all call the
 * activity's onViewClicked with the clicked view. unbind, allowed once, nulls every field, removes
 * every listener and drops the activity.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * Keeps each clickable view so unbind can detach its listener; for the top bar back button and the
 * take-out date row this is the only reference, as the activity has no field for them.
 */
public class VehicleTrackingAddLogActivity_ViewBinding<T extends VehicleTrackingAddLogActivity> implements Unbinder {
/**
 * Non-null between construction and unbind; unbind reads null here as already cleared and throws.
 */
protected T target;

private View viewSubmit;

private View viewNextVisitDate;

private View viewTakeInDate;

private View viewOriginalImage;

private View viewAssetInfo;

private View viewGoogleMap;

private View viewTakeOutDate;

private View viewTopbarLeft;

/**
 * Each lookup is required and type-checked: a missing id or a view of the wrong class throws, with
 * the description string naming the field or method that needed it. Must run on the UI thread,
 * before the activity reads any bound field.
 */
@UiThread
public VehicleTrackingAddLogActivity_ViewBinding(final T target, View source) {
this.target = target;

View view;
// The title is cast to AutoMarqueeTextView, so the layout must hold that widget, not a plain
// TextView, under this id.
target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
// The asset info toggle icon is both a field and a click source, so the single lookup is cast for
// the field and also kept in viewAssetInfo.
view = Utils.findRequiredView(source, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo' and method 'onViewClicked'");
target.ivShowOrHideAssetInfo = Utils.castView(view, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo'", ImageView.class);
viewAssetInfo = view;
// Debouncing drops a repeat click that arrives before clicks are re-enabled, so a double tap
// reaches onViewClicked once; the passed view is all that separates the eight sources.
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
// From here until the next click source, views only receive fields; unbind just nulls them.
target.llAssetInfo = Utils.findRequiredViewAsType(source, R.id.ll_fvehicle_tracking_add_log_asset_info, "field 'llAssetInfo'", LinearLayout.class);
target.tvAssetSn = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_asset_sn, "field 'tvAssetSn'", TextView.class);
target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_asset_name, "field 'tvAssetName'", TextView.class);
target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_branch, "field 'tvBranch'", TextView.class);
// rvExtendField, rvOriginalImage and rvNewImage must be CustomRecyclerView instances, while
// rvContractInfo only needs to be a RecyclerView; a mismatch in the layout makes the constructor
// throw.
target.rvExtendField = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_extend_field, "field 'rvExtendField'", CustomRecyclerView.class);
target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_certification_type, "field 'tvCertificationType'", TextView.class);
target.tvAssetsLocation = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_assets_location, "field 'tvAssetsLocation'", TextView.class);
target.tvLongitudeAndLatitude = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_longitude_and_latitude, "field 'tvLongitudeAndLatitude'", TextView.class);
target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", RecyclerView.class);
target.etCurrentKilometerCounterLogMile = Utils.findRequiredViewAsType(source, R.id.et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile, "field 'etCurrentKilometerCounterLogMile'", EditText.class);
target.selectVehicleLocation = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_location, "field 'selectVehicleLocation'", DownSelectEditor.class);
target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
target.tvTakeInDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_in_date, "field 'tvTakeInDate'", TextView.class);
target.tvTakeOutDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_date, "field 'tvTakeOutDate'", TextView.class);
target.tvTakeOutByContract = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_by_contract, "field 'tvTakeOutByContract'", TextView.class);
target.tvTakeOutByVehicle = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_by_vehicle, "field 'tvTakeOutByVehicle'", TextView.class);
target.tvTotalVehicle = Utils.findRequiredViewAsType(source, R.id.et_fvehicle_tracking_add_total_vehicle, "field 'tvTotalVehicle'", TextView.class);
// The next-visit and take-in date rows are clickable LinearLayouts, while the date text sits in
// the separate TextViews bound above.
view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_next_visit_date, "field 'llNextVisitDate' and method 'onViewClicked'");
target.llNextVisitDate = Utils.castView(view, R.id.ll_fvehicle_tracking_add_log_next_visit_date, "field 'llNextVisitDate'", LinearLayout.class);
viewNextVisitDate = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_take_in_date, "field 'llTackInDate' and method 'onViewClicked'");
target.llTackInDate = Utils.castView(view, R.id.ll_fvehicle_tracking_add_log_take_in_date, "field 'llTackInDate'", LinearLayout.class);
viewTakeInDate = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
target.llRequestVehicleOut = Utils.findRequiredViewAsType(source, R.id.ll_fvehicle_tracking_add_log_request_vehicle_out, "field 'llRequestVehicleOut'", LinearLayout.class);
target.rvOriginalImage = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_original_image, "field 'rvOriginalImage'", CustomRecyclerView.class);
view = Utils.findRequiredView(source, R.id.iv_fvehicle_tracking_add_log_original_image, "field 'ivShowOrHideOriginalImage' and method 'onViewClicked'");
target.ivShowOrHideOriginalImage = Utils.castView(view, R.id.iv_fvehicle_tracking_add_log_original_image, "field 'ivShowOrHideOriginalImage'", ImageView.class);
viewOriginalImage = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
target.rvNewImage = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_new_image, "field 'rvNewImage'", CustomRecyclerView.class);
view = Utils.findRequiredView(source, R.id.tv_fvehicle_tracking_add_log_google_map, "field 'tvGoogleMap' and method 'onViewClicked'");
target.tvGoogleMap = Utils.castView(view, R.id.tv_fvehicle_tracking_add_log_google_map, "field 'tvGoogleMap'", TextView.class);
viewGoogleMap = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
// The officer picker is a DownMultiSelectEditor, unlike the single-choice DownSelectEditor pickers
// above.
target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
view = Utils.findRequiredView(source, R.id.btn_fvehicle_tracking_add_log_submit, "field 'btnSubmit' and method 'onViewClicked'");
target.btnSubmit = Utils.castView(view, R.id.btn_fvehicle_tracking_add_log_submit, "field 'btnSubmit'", Button.class);
viewSubmit = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
// The back button and the take-out date row are click sources only: no activity field is set, and
// the view is kept solely in this binding.
view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
viewTopbarLeft = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
// Unlike the other two date rows, this one has no field, while its text still goes to
// tvTakeOutDate.
view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_take_out_date, "method 'onViewClicked'");
viewTakeOutDate = view;
view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View v) {
target.onViewClicked(v);
}
});
}

/**
 * Overriders must call super. The order is: fail if already cleared, null the twenty-nine fields,
 * detach the eight listeners, then drop the target.
 */
@Override
@CallSuper
public void unbind() {
T target = this.target;
// A second call stops here, before any field is touched.
if (target == null) throw new IllegalStateException("Bindings already cleared.");

// Nulling the fields lets the views be collected even if the activity object outlives its layout.
target.tvTopbarTitle = null;
target.ivShowOrHideAssetInfo = null;
target.llAssetInfo = null;
target.tvAssetSn = null;
target.tvAssetName = null;
target.tvBranch = null;
target.rvExtendField = null;
target.tvCertificationType = null;
target.tvAssetsLocation = null;
target.tvLongitudeAndLatitude = null;
target.rvContractInfo = null;
target.etCurrentKilometerCounterLogMile = null;
target.selectVehicleLocation = null;
target.selectVehicleResult = null;
target.tvNextVisitDate = null;
target.tvTakeInDate = null;
target.tvTakeOutDate = null;
target.tvTakeOutByContract = null;
target.tvTakeOutByVehicle = null;
target.tvTotalVehicle = null;
target.llNextVisitDate = null;
target.llTackInDate = null;
target.llRequestVehicleOut = null;
target.rvOriginalImage = null;
target.ivShowOrHideOriginalImage = null;
target.rvNewImage = null;
target.tvGoogleMap = null;
target.selectOfficer = null;
target.btnSubmit = null;

// The anonymous listeners each capture target, so detaching them removes the views' path back to
// the activity.
viewAssetInfo.setOnClickListener(null);
viewAssetInfo = null;
viewNextVisitDate.setOnClickListener(null);
viewNextVisitDate = null;
viewTakeInDate.setOnClickListener(null);
viewTakeInDate = null;
viewOriginalImage.setOnClickListener(null);
viewOriginalImage = null;
viewGoogleMap.setOnClickListener(null);
viewGoogleMap = null;
viewSubmit.setOnClickListener(null);
viewSubmit = null;
viewTopbarLeft.setOnClickListener(null);
viewTopbarLeft = null;
viewTakeOutDate.setOnClickListener(null);
viewTakeOutDate = null;

this.target = null;
}
}
