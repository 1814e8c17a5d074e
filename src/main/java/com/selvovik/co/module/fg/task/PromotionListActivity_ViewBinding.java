/*
 * Binds the promotion list screen's views from a source view onto fields of the target activity.
 * Clicks on the three tab labels and both top-bar buttons go to onViewClicked. The underline views
 * and the title are bound as fields only. unbind clears the eight fields, detaches the five
 * listeners and drops the target, and may be called only once.
 */
package com.selvovik.co.module.fg.task;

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

public class PromotionListActivity_ViewBinding<T extends PromotionListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listeners; the left top-bar button has no field on the
   * target.
   */
  private View viewTvPending;

  private View viewTvApprove;

  private View viewTvReject;

  private View viewTopbarRight;

  private View viewTopbarLeft;

  /**
   * A required lookup throws if its id is absent or the cast fails, so every id used here must
   * exist in the activity's layout.
   */
  @UiThread
  public PromotionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pending, "field 'tvPending' and method 'onViewClicked'");
    target.tvPending = Utils.castView(view, R.id.tv_pending, "field 'tvPending'", TextView.class);
    viewTvPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners share one handler, which switches on the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tvApprove' and method 'onViewClicked'");
    target.tvApprove = Utils.castView(view, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    viewTvApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    viewTvReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The underline views get no listener; the activity only recolours them when a tab is
    // selected.
    target.viewPending = Utils.findRequiredView(source, R.id.view_pending, "field 'viewPending'");
    target.viewApprove = Utils.findRequiredView(source, R.id.view_approve, "field 'viewApprove'");
    target.viewReject = Utils.findRequiredView(source, R.id.view_reject, "field 'viewReject'");
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    viewTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click is bound here; the handler finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Overriders must call through, as the annotation requires, or the views keep their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvPending = null;
    target.tvApprove = null;
    target.tvReject = null;
    target.viewPending = null;
    target.viewApprove = null;
    target.viewReject = null;
    target.btnTopbarRight = null;

    // Each listener captures the target, so removing it prevents the views from keeping the
    // activity alive.
    viewTvPending.setOnClickListener(null);
    viewTvPending = null;
    viewTvApprove.setOnClickListener(null);
    viewTvApprove = null;
    viewTvReject.setOnClickListener(null);
    viewTvReject = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
