package com.selvovik.co.module.fg.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a promotion tab (PromotionListFragment and its subclasses, which have no binding of their
 * own) to its list and its no-data text.
 */
public class PromotionListFragment_ViewBinding<T extends PromotionListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PromotionListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvPromotion = null;
    target.tvNoData = null;

    this.target = null;
  }
}
