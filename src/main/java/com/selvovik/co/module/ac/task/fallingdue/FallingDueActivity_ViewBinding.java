/*
 * Binds the falling-due screen's views to fields of its activity and routes eight clickable views
 * to the activity's single onViewClicked handler. The constructor runs once on the UI thread
 * against the inflated layout, looks up each view by resource id, and stores the clickable ones in
 * private fields. unbind reverses this: it nulls the activity's view fields, detaches every
 * listener through those stored references, and then drops the target. Calling it a second time
 * throws.
 */
package com.selvovik.co.module.ac.task.fallingdue;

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
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FallingDueActivity_ViewBinding<T extends FallingDueActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views; it stays non-null from construction until unbind, and
   * the null check in unbind depends on that.
   */
  protected T target;

  /**
   * Each private View below holds a view that got a click listener, so unbind can detach it later.
   * This matters most for the two buttons, which have no field on the activity.
   */
  private View tvTopbarRightView;

  private View tvCheckingView;

  private View tvDoneView;

  private View tvPromiseView;

  private View tvFallingDueFromDateView;

  private View tvFallingDueEndDateView;

  private View btnTopbarLeftView;

  private View btnFallingDueSearchView;

  @UiThread
  public FallingDueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step, for views that only need a field and no listener.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    // A clickable view with a field is found once and then used three ways: cast into the activity
    // field, kept in the private field for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    tvTopbarRightView = view;
    // The listener is a Butter Knife debouncing listener, so rapid repeat taps are dropped instead
    // of all reaching the handler. It passes the tapped view on, which lets one onViewClicked
    // serve all eight views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
    target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
    tvCheckingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
    target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    tvPromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are kept as plain View with no cast, so any view class in the layout is accepted
    // for these ids.
    target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
    target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
    target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
    target.rvChecking = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_checking, "field 'rvChecking'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.selectProLogDue = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_pro_log_due, "field 'selectProLogDue'", DownSelectEditor.class);
    target.etDueDays = Utils.findRequiredViewAsType(source, R.id.et_falling_due_due_days, "field 'etDueDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_falling_due_from_date, "field 'tvFromDate' and method 'onViewClicked'");
    target.tvFromDate = Utils.castView(view, R.id.tv_falling_due_from_date, "field 'tvFromDate'", TextView.class);
    tvFallingDueFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_falling_due_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_falling_due_end_date, "field 'tvEndDate'", TextView.class);
    tvFallingDueEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectLastRepaymentBehavior = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_last_repayment_behavior, "field 'selectLastRepaymentBehavior'", DownSelectEditor.class);
    target.cbDate = Utils.findRequiredViewAsType(source, R.id.cb_falling_due_date, "field 'cbDate'", CheckBox.class);
    target.llDueDays = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_due_days, "field 'llDueDays'", LinearLayout.class);
    target.llFromEndDays = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_from_end_date, "field 'llFromEndDays'", LinearLayout.class);
    target.dseFallingDueFullyPaid = Utils.findRequiredViewAsType(source, R.id.dse_falling_due_fully_paid, "field 'dseFallingDueFullyPaid'", DownMultiSelectEditor.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The left top-bar button and the search button get a listener only. The activity has no field
    // for them, so the private fields here are the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_falling_due_search, "method 'onViewClicked'");
    btnFallingDueSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, or the activity keeps its views and listeners. The
   * method works on a local copy of target and clears the instance field last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here before it touches
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the activity's fields drops its references to the view tree, so views are not used
    // after unbinding.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvChecking = null;
    target.tvDone = null;
    target.tvPromise = null;
    target.viewChecking = null;
    target.viewDone = null;
    target.viewPromise = null;
    target.rvChecking = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.selectProLogDue = null;
    target.etDueDays = null;
    target.tvFromDate = null;
    target.tvEndDate = null;
    target.selectLastRepaymentBehavior = null;
    target.cbDate = null;
    target.llDueDays = null;
    target.llFromEndDays = null;
    target.dseFallingDueFullyPaid = null;
    target.etSearch = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // activity reachable and from calling onViewClicked after unbind.
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;
    tvCheckingView.setOnClickListener(null);
    tvCheckingView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvPromiseView.setOnClickListener(null);
    tvPromiseView = null;
    tvFallingDueFromDateView.setOnClickListener(null);
    tvFallingDueFromDateView = null;
    tvFallingDueEndDateView.setOnClickListener(null);
    tvFallingDueEndDateView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnFallingDueSearchView.setOnClickListener(null);
    btnFallingDueSearchView = null;

    // Clearing this last arms the guard above for any later call.
    this.target = null;
  }
}
