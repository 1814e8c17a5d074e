/*
 * Stores the three views of a write-off list screen on the target. The constructor looks each one
 * up by id in the source view. unbind nulls those fields and then drops the target.
 */
package com.selvovik.co.module.fg.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;

/**
 * Binds a write-off tab (WriteOffListFragment and its subclasses, which have no binding of their
 * own) to its list, its refresh layout and its no-data text.
 */
public class WriteOffListFragment_ViewBinding<T extends WriteOffListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WriteOffListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // and its error message names the quoted field.
    target.rvWriteOff = Utils.findRequiredViewAsType(source, R.id.rv_write_off, "field 'rvWriteOff'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvWriteOff = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
