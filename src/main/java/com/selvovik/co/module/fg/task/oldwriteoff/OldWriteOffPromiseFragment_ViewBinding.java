/*
 * Connects OldWriteOffPromiseFragment to its inflated layout. The constructor looks up each
 * required view by ID, stores it in the fragment's fields, and sends clicks on the two date fields
 * and the search button to onViewClicked through DebouncingOnClickListener. It keeps the three
 * clickable views so that unbind can remove their listeners and then clear the fragment's view
 * fields. The constructor runs once per layout, and unbind may be called at most once after it.
 */
package com.selvovik.co.module.fg.task.oldwriteoff;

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

public class OldWriteOffPromiseFragment_ViewBinding<T extends OldWriteOffPromiseFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the edit_from, edit_end and btn_search views, in that order, and exist
   * only so unbind can remove their listeners.
   */
  private View view2131296864;

  private View view2131296856;

  private View view2131296533;

  @UiThread
  public OldWriteOffPromiseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if a view is missing or has the wrong type, so the
    // layout and the fragment's fields must match.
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
    // The search button only gets a click listener, because the fragment has no field for it.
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
    // A second call throws instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvWriteOffPromise = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.editFrom = null;
    target.editEnd = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // back into the fragment after unbinding.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;

    this.target = null;
  }
}
