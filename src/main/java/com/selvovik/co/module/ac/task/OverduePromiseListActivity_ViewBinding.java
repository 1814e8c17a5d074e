/*
 * Binds the view fields of an OverduePromiseListActivity to views found by id under a root view.
 * It sends clicks on the from field, the end field, the search button and the top-bar left button
 * to the activity's single onViewClicked(View). The four clickable views are kept in private
 * fields so unbind can detach their listeners. unbind nulls target first, so it can run only once.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class OverduePromiseListActivity_ViewBinding<T extends OverduePromiseListActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields mirror the clickable views. Two of them have no activity field, and the
   * activity's editFrom and editEnd are nulled before the listeners are removed.
   */
  private View editFromView;

  private View editEndView;

  private View btnSearchView;

  private View btnTopbarLeftView;

  @UiThread
  public OverduePromiseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // edit_from is both a field and a click target, so one untyped lookup feeds the cast and the
    // listener. A missing id fails with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.edit_from, "field 'editFrom' and method 'onViewClicked'");
    target.editFrom = Utils.castView(view, R.id.edit_from, "field 'editFrom'", TextView.class);
    editFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view, and the activity's switch on its id decides
        // what to do.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end, "field 'editEnd' and method 'onViewClicked'");
    target.editEnd = Utils.castView(view, R.id.edit_end, "field 'editEnd'", TextView.class);
    editEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only bound to fields and get no listener.
    target.rvOverdue = Utils.findRequiredViewAsType(source, R.id.rv_overdue, "field 'rvOverdue'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTitle'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The search and back buttons are click targets only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFrom = null;
    target.editEnd = null;
    target.rvOverdue = null;
    target.tvTitle = null;
    target.tvNoData = null;

    // Each listener captured target, so removing all four stops the views from keeping the
    // activity reachable.
    editFromView.setOnClickListener(null);
    editFromView = null;
    editEndView.setOnClickListener(null);
    editEndView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
  }
}
