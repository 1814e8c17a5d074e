/*
 * Binds the views of an audit tracking post-check screen into fields of its activity and sends
 * clicks on three buttons to the activity's onViewClicked. The constructor finds each view by
 * resource id under the given root, casts it to the field's type and assigns it. It then attaches
 * debounced click listeners and keeps those three views in fields. unbind undoes all of this: it
 * nulls every field it set, detaches the listeners and drops the target, so it must come after
 * construction and may run only once.
 */
package com.selvovik.co.module.ac.task.audit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditTrackingPostCheckIndexActivity_ViewBinding<T extends AuditTrackingPostCheckIndexActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach this view's click listener; the other two view fields
   * below serve the same purpose.
   */
  private View viewBatchAdd;

  private View viewTopbarLeft;

  private View viewSearch;

  /**
   * The source must contain every id below, because a missing view or one of the wrong type makes
   * the lookup throw and no binding is made.
   */
  @UiThread
  public AuditTrackingPostCheckIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused in turn for each of the three clickable views.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.selectAssetType = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_asset_type, "field 'selectAssetType'", DownSelectEditor.class);
    target.selectPlan = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_plan, "field 'selectPlan'", DownSelectEditor.class);
    target.cbToDo = Utils.findRequiredViewAsType(source, R.id.cb_audit_tracking_todo, "field 'cbToDo'", CheckBox.class);
    target.selectBranch = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_branch, "field 'selectBranch'", DownMultiSelectEditor.class);
    target.selectSearchType = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_search_type, "field 'selectSearchType'", DownSelectEditor.class);
    target.etSearchValue = Utils.findRequiredViewAsType(source, R.id.et_audit_tracking_search_value, "field 'etSearchValue'", EditText.class);
    target.selectVisitResult = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_visit_result, "field 'selectVisitResult'", DownSelectEditor.class);
    target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
    target.selectCoName = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_co_name, "field 'selectCoName'", DownMultiSelectEditor.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_audit_tracking_result, "field 'llResult'", LinearLayout.class);
    target.rvAuditList = Utils.findRequiredViewAsType(source, R.id.rv_audit_tracking_list, "field 'rvAuditList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_audit_tracking, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_no_data, "field 'tvNoData'", TextView.class);
    target.tvTotalContractCount = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_total_contract_count, "field 'tvTotalContractCount'", TextView.class);
    target.tvTotalClientCount = Utils.findRequiredViewAsType(source, R.id.tv_audit_tracking_total_client_count, "field 'tvTotalClientCount'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_audit_post_check_select_all, "field 'cbSelectAll'", CheckBox.class);
    // The batch-add button is both a field and a click source, so it is looked up once as a plain
    // View and then cast; the description names both uses for any error message.
    view = Utils.findRequiredView(source, R.id.btn_audit_post_check_batch_add, "field 'btnBatchAdd' and method 'onViewClicked'");
    target.btnBatchAdd = Utils.castView(view, R.id.btn_audit_post_check_batch_add, "field 'btnBatchAdd'", Button.class);
    viewBatchAdd = view;
    // The debouncing listener ignores a click that comes too soon after another, so a quick double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so that one handler can serve all three buttons.
        target.onViewClicked(clicked);
      }
    });
    // The top-bar left button and the search button get a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_audit_tracking_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the activity from keeping references to the views after
    // unbinding.
    target.tvTopbarTitle = null;
    target.selectAssetType = null;
    target.selectPlan = null;
    target.cbToDo = null;
    target.selectBranch = null;
    target.selectSearchType = null;
    target.etSearchValue = null;
    target.selectVisitResult = null;
    target.selectVehicleResult = null;
    target.selectCoName = null;
    target.llResult = null;
    target.rvAuditList = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.tvTotalContractCount = null;
    target.tvTotalClientCount = null;
    target.cbSelectAll = null;
    target.btnBatchAdd = null;

    // Removing the listeners stops the views from keeping the target alive through the anonymous
    // listeners.
    viewBatchAdd.setOnClickListener(null);
    viewBatchAdd = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}
