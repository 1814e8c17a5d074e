/*
 * Wires one PortfolioChangeVisitResultActivity to its inflated views. The constructor finds each
 * required view by id, casts it and stores it in the activity's field. Three views get a click
 * listener that forwards to onViewClicked, and those three are also kept here so unbind can remove
 * their listeners after clearing the activity's fields. unbind may run only once; a second call
 * throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * Binds PortfolioChangeVisitResultActivity's fields to its layout's views and sends clicks on the
 * back button, the visit date and the submit button to onViewClicked.
 */
public class PortfolioChangeVisitResultActivity_ViewBinding<T extends PortfolioChangeVisitResultActivity> implements Unbinder {
  /**
   * The bound activity; null once unbound.
   */
  protected T target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View btnTopbarLeftView;
  private View tvVisitDateView;
  private View btnSubmitView;

  @UiThread
  public PortfolioChangeVisitResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the field in its message, if the layout lacks the id or
    // the view has another type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvClient = Utils.findRequiredViewAsType(source, R.id.tv_visit_result_client, "field 'tvClient'", TextView.class);
    target.tvHitBy = Utils.findRequiredViewAsType(source, R.id.tv_visit_result_hit_by, "field 'tvHitBy'", TextView.class);
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_visit_result_query, "field 'tvQuery'", TextView.class);
    target.dseInstitution = Utils.findRequiredViewAsType(source, R.id.dse_visit_result_institution, "field 'dseInstitution'", DownSelectEditor.class);
    target.dseResultState = Utils.findRequiredViewAsType(source, R.id.dse_visit_result_state, "field 'dseResultState'", DownSelectEditor.class);
    target.dmseCategory = Utils.findRequiredViewAsType(source, R.id.dmse_visit_result_category, "field 'dmseCategory'", DownMultiSelectEditor.class);
    // The date view is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_visit_result_date, "field 'tvVisitDate' and method 'onViewClicked'");
    target.tvVisitDate = Utils.castView(view, R.id.tv_visit_result_date, "field 'tvVisitDate'", TextView.class);
    tvVisitDateView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_visit_result_reason, "field 'etReason'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_visit_result_remark, "field 'etRemark'", EditText.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_visit_result_photos, "field 'rvPhotos'", RecyclerView.class);
    // The back and submit buttons are click sources only, with no field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visit_result_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvClient = null;
    target.tvHitBy = null;
    target.tvQuery = null;
    target.dseInstitution = null;
    target.dseResultState = null;
    target.dmseCategory = null;
    target.tvVisitDate = null;
    target.etReason = null;
    target.etRemark = null;
    target.rvPhotos = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvVisitDateView.setOnClickListener(null);
    tvVisitDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
