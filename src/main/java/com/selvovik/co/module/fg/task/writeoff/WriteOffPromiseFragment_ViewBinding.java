/*
 * Connects WriteOffPromiseFragment to its inflated layout. The constructor finds each required
 * view by ID, assigns it to the fragment's fields, and sends clicks on the two date fields and the
 * search button to onViewClicked through DebouncingOnClickListener. It keeps the three clickable
 * views so that unbind can remove their listeners before clearing the fragment's view fields. The
 * constructor runs once per layout, and unbind may be called at most once afterwards.
 */
package com.selvovik.co.module.fg.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WriteOffPromiseFragment_ViewBinding<T extends WriteOffPromiseFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the edit_from, edit_end and btn_search views, in that order, so their
   * listeners can be removed later.
   */
  private View view2131296864;

  private View view2131296856;

  private View view2131296533;

  @UiThread
  public WriteOffPromiseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws at once if a view is missing or of another type, so the layout
    // and the fragment's fields must stay in step.
    target.rvWriteOffPromise = Utils.findRequiredViewAsType(source, R.id.rv_write_off_promise, "field 'rvWriteOffPromise'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_from, "field 'editFrom' and method 'onViewClicked'");
    target.editFrom = Utils.castView(view, R.id.edit_from, "field 'editFrom'", TextView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end, "field 'editEnd' and method 'onViewClicked'");
    target.editEnd = Utils.castView(view, R.id.edit_end, "field 'editEnd'", TextView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button is given only a click listener, because the fragment keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296533 = view;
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
    // Calling unbind twice throws rather than silently clearing references again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvWriteOffPromise = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.editFrom = null;
    target.editEnd = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the fragment once it is unbound.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;

    this.target = null;
  }
}
