/*
 * Binds PortfolioClientListActivity's fields to its layout views and sends clicks on the two date
 * fields, the back button and the search button to onViewClicked. The required-view helpers throw
 * at construction if any id is missing or has the wrong type. unbind clears the six fields,
 * detaches all four listeners and drops the target, and calling it a second time throws.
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

public class PortfolioClientListActivity_ViewBinding<T extends PortfolioClientListActivity> implements Unbinder {
  protected T target;

  /**
   * The binder keeps these clicked views so unbind can detach their listeners.
   */
  private View editFromView;
  private View editEndView;
  private View btnTopbarLeftView;
  private View btnSearchView;

  @UiThread
  public PortfolioClientListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvClientList = Utils.findRequiredViewAsType(source, R.id.rv_client_list, "field 'rvClientList'", RecyclerView.class);
    target.tvNoContext = Utils.findRequiredViewAsType(source, R.id.tv_no_context, "field 'tvNoContext'", TextView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.editSearchAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'editSearchAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_from, "field 'editFrom' and method 'onViewClicked'");
    target.editFrom = Utils.castView(view, R.id.edit_from, "field 'editFrom'", TextView.class);
    editFromView = view;
    // The debouncing listener ignores a repeated tap that arrives while the previous click is
    // still being dispatched, so one double tap opens only one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end, "field 'editEnd' and method 'onViewClicked'");
    target.editEnd = Utils.castView(view, R.id.edit_end, "field 'editEnd'", TextView.class);
    editEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity has no field for the back and search buttons, so the binder's own reference is
    // the only one used later to detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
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
    // After a first unbind, target is null and any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvClientList = null;
    target.tvNoContext = null;
    target.tvTopbarTitle = null;
    target.editSearchAccount = null;
    target.editFrom = null;
    target.editEnd = null;

    // Listeners are detached after the fields are nulled; the saved views are still held here, so
    // this works even though the activity's fields are gone.
    editFromView.setOnClickListener(null);
    editFromView = null;
    editEndView.setOnClickListener(null);
    editEndView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    this.target = null;
  }
}
