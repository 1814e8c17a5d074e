/*
 * Binds the vehicle post-check log form into its activity: the asset and contract lists, location
 * and result selectors, date rows, new-image list, map link, officer multi-select and submit
 * button. Seven clickable views, among them the date rows, asset-info toggle, map link, submit and
 * back button, each get a debouncing listener that calls target.onViewClicked, which must
 * distinguish them by view id. Construction must precede any use of the bound fields, and unbind
 * reverses it once; after that the fields read null and those views no longer have click
 * listeners.
 */
package com.selvovik.co.module.ac.task.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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

public class AuditTrackingPostCheckAddListActivity_ViewBinding<T extends AuditTrackingPostCheckAddListActivity> implements Unbinder {
    protected T target;
    /**
     * Holds each clickable view for unbind; viewTopbarLeft and viewTakeOutDate are the only record
     * of their views, since the target has no field for either.
     */
    private View viewAssetInfo;
    private View viewNextVisitDate;
    private View viewTakeInDate;
    private View viewGoogleMap;
    private View viewSubmit;
    private View viewTopbarLeft;
    private View viewTakeOutDate;

    @UiThread
    public AuditTrackingPostCheckAddListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The title must be an AutoMarqueeTextView; a view of another class under this id fails
        // the cast check with an exception naming tvTopbarTitle.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // The asset-info image is both a field and a click source, so the same view is cast into
        // the target and kept in viewAssetInfo.
        view = Utils.findRequiredView(source, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo' and method 'onViewClicked'");
        target.ivShowOrHideAssetInfo = Utils.castView(view, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo'", ImageView.class);
        viewAssetInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvAssetList = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_asset_list, "field 'rvAssetList'", CustomRecyclerView.class);
        target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", RecyclerView.class);
        target.selectVehicleLocation = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_location, "field 'selectVehicleLocation'", DownSelectEditor.class);
        target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
        // The three date TextViews are bound for display only; taps are handled through the
        // separate row ids bound below, not on these texts.
        target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
        target.tvTakeInDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_in_date, "field 'tvTakeInDate'", TextView.class);
        target.tvTakeOutDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_date, "field 'tvTakeOutDate'", TextView.class);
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
        // Bound without a listener; any interaction with this row must be set up by the activity
        // itself through the field.
        target.llRequestVehicleOut = Utils.findRequiredViewAsType(source, R.id.ll_fvehicle_tracking_add_log_request_vehicle_out, "field 'llRequestVehicleOut'", LinearLayout.class);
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
        // The back button and the take-out row are bound for clicks only; their taps still land in
        // onViewClicked, which must match R.id.btn_topbar_left and the take-out row id.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_take_out_date, "method 'onViewClicked'");
        viewTakeOutDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast on a repeated unbind; without it the listener calls below would throw on null
        // view references instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing all sixteen fields lets the views be garbage collected while the activity
        // object lives on.
        target.tvTopbarTitle = null;
        target.ivShowOrHideAssetInfo = null;
        target.rvAssetList = null;
        target.rvContractInfo = null;
        target.selectVehicleLocation = null;
        target.selectVehicleResult = null;
        target.tvNextVisitDate = null;
        target.tvTakeInDate = null;
        target.tvTakeOutDate = null;
        target.llNextVisitDate = null;
        target.llTackInDate = null;
        target.llRequestVehicleOut = null;
        target.rvNewImage = null;
        target.tvGoogleMap = null;
        target.selectOfficer = null;
        target.btnSubmit = null;

        // Detaching all seven listeners breaks the link from each view back to target through the
        // anonymous listener classes.
        viewAssetInfo.setOnClickListener(null);
        viewAssetInfo = null;
        viewNextVisitDate.setOnClickListener(null);
        viewNextVisitDate = null;
        viewTakeInDate.setOnClickListener(null);
        viewTakeInDate = null;
        viewGoogleMap.setOnClickListener(null);
        viewGoogleMap = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewTakeOutDate.setOnClickListener(null);
        viewTakeOutDate = null;

        // Cleared last, so the guard at the top rejects any later unbind.
        this.target = null;
    }
}
