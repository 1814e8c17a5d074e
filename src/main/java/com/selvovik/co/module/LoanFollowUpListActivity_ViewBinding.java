/*
 * Connects a loan follow-up list screen's views to its fields and sends their clicks to one
 * handler. The constructor looks up each required view in the given root, casts it to the field's
 * type and stores it on the target. Five clickable views also get a debouncing listener that
 * forwards to the target's onViewClicked, and each of these views is kept in a private field.
 * unbind then clears the target's fields, removes those five listeners and drops the target, so it
 * can run only once after the constructor.
 */
package com.selvovik.co.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class LoanFollowUpListActivity_ViewBinding<T extends LoanFollowUpListActivity> implements Unbinder {
  /**
   * Holds the bound screen until unbind runs; null after that marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewTvNew;

  private View viewTvPending;

  private View viewTvAgree;

  private View viewBtnRight;

  private View viewBtnLeft;

  @UiThread
  public LoanFollowUpListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view is of
    // another type, so a layout that drops this view fails when binding, not later.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pending, "field 'tvPending' and method 'onViewClicked'");
    target.tvPending = Utils.castView(view, R.id.tv_pending, "field 'tvPending'", TextView.class);
    viewTvPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_Agree, "field 'tvAgree'", TextView.class);
    viewTvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewNew = Utils.findRequiredView(source, R.id.view_pending, "field 'viewNew'");
    target.viewPending = Utils.findRequiredView(source, R.id.view_approve, "field 'viewPending'");
    target.viewAgree = Utils.findRequiredView(source, R.id.view_reject, "field 'viewAgree'");
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The left top-bar button has no field on the target; it is looked up only to attach the click
    // handler, and viewBtnLeft is the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnLeft = view;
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
    // A second call throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvNew = null;
    target.tvPending = null;
    target.tvAgree = null;
    target.viewNew = null;
    target.viewPending = null;
    target.viewAgree = null;
    target.btnTopbarRight = null;

    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvPending.setOnClickListener(null);
    viewTvPending = null;
    viewTvAgree.setOnClickListener(null);
    viewTvAgree = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;

    // Cleared last, after the listeners are removed, so any later unbind call hits the check
    // above.
    this.target = null;
  }
}
