package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a follow-up tab (FollowUpListFragment and its subclasses, which have no binding of their
 * own) to its list and its no-data text.
 */
public class FollowUpListFragment_ViewBinding<T extends FollowUpListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FollowUpListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFollowUp = Utils.findRequiredViewAsType(source, R.id.rv_follow_up, "field 'rvFollowUp'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFollowUp = null;
    target.tvNoData = null;

    this.target = null;
  }
}
