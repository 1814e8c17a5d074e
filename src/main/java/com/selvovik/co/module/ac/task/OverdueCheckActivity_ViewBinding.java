/*
 * Looks up every view the overdue-check screen uses inside a root view, stores them in the target
 * activity's fields, and sends clicks from ten of them to the target's single onViewClicked
 * handler. The constructor does all the work at once and fails straight away, through Utils, if a
 * required id is missing or has the wrong type. unbind reverses this: it clears the target's
 * fields, detaches each click listener and drops its own references. That leaves the binding
 * spent, so it can be unbound only once.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

/**
 * The type parameter lets the same binding fill fields of OverdueCheckActivity or any subclass of
 * it, all reached through target.
 */
public class OverdueCheckActivity_ViewBinding<T extends OverdueCheckActivity> implements Unbinder {
  /**
   * Kept until unbind; null afterwards is the marker that unbind has already run.
   */
  protected T target;

  /**
   * The clickable views are also held here, apart from the target's fields, so that unbind can
   * still detach their listeners after it has nulled those fields.
   */
  private View tvTopbarRightView;

  private View tvCheckingView;

  private View tvDoneView;

  private View tvPromiseView;

  private View editFromDateView;

  private View editEndDateView;

  private View btnTopbarLeftView;

  private View btnOverdueSearchView;

  private View btnBackView;

  private View btnNextView;

  /**
   * Must run on the UI thread; source is the root that contains every id below, and any absent id
   * throws before the constructor finishes.
   */
  @UiThread
  public OverdueCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    View view;
    // The quoted description is only used to build the exception message when the lookup or cast
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    tvTopbarRightView = view;
    // Every listener forwards the clicked View itself, so the target's onViewClicked must tell the
    // ten sources apart by id; the debouncing base class drops repeated clicks that arrive before
    // the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
    target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
    tvCheckingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are bound as plain Views with no cast and no listener.
    target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
    target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
    target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
    view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
    target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    tvPromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDateSearch = Utils.findRequiredViewAsType(source, R.id.ll_overdue_date_search, "field 'llDateSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_from, "field 'editFromDate' and method 'onViewClicked'");
    target.editFromDate = Utils.castView(view, R.id.edit_from, "field 'editFromDate'", TextView.class);
    editFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end, "field 'editEndDate' and method 'onViewClicked'");
    target.editEndDate = Utils.castView(view, R.id.edit_end, "field 'editEndDate'", TextView.class);
    editEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvOverdue = Utils.findRequiredViewAsType(source, R.id.rv_overdue_checking, "field 'rvOverdue'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The two DownSelectEditor fields and the DownMultiSelectEditor field are only looked up here;
    // they get no click wiring.
    target.dseBranch = Utils.findRequiredViewAsType(source, R.id.dse_branch, "field 'dseBranch'", DownSelectEditor.class);
    target.dseDayLate = Utils.findRequiredViewAsType(source, R.id.dse_day_late, "field 'dseDayLate'", DownSelectEditor.class);
    target.dseFallingDueFullyPaid = Utils.findRequiredViewAsType(source, R.id.dse_falling_due_fully_paid, "field 'dseFallingDueFullyPaid'", DownMultiSelectEditor.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The next four views are bound only for clicks: the target has no field for them, so this
    // class holds the only reference used to remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overdue_search, "method 'onViewClicked'");
    btnOverdueSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvChecking = null;
    target.tvDone = null;
    target.viewChecking = null;
    target.viewDone = null;
    target.viewPromise = null;
    target.tvPromise = null;
    target.llDateSearch = null;
    target.editFromDate = null;
    target.editEndDate = null;
    target.rvOverdue = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.dseBranch = null;
    target.dseDayLate = null;
    target.dseFallingDueFullyPaid = null;
    target.etSearch = null;

    // Setting each listener to null removes the path from the view back to the target through the
    // anonymous listener, which captured target.
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;
    tvCheckingView.setOnClickListener(null);
    tvCheckingView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvPromiseView.setOnClickListener(null);
    tvPromiseView = null;
    editFromDateView.setOnClickListener(null);
    editFromDateView = null;
    editEndDateView.setOnClickListener(null);
    editEndDateView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnOverdueSearchView.setOnClickListener(null);
    btnOverdueSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // Cleared last, because the checks and field clearing above read it first.
    this.target = null;
  }
}
