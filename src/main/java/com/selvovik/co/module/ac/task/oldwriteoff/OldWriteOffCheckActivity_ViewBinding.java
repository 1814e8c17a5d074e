/*
 * Connects OldWriteOffCheckActivity to its layout. The constructor finds each view the activity's
 * bound fields need by id, stores it in the matching field, and wires the five clickable ones to
 * the activity's onViewClicked. unbind reverses this by clearing those fields and click listeners.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class OldWriteOffCheckActivity_ViewBinding<T extends OldWriteOffCheckActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View viewBtnTopbarLeft;

  private View viewTvChecking;

  private View viewTvDone;

  private View viewTvPromise;

  private View viewTvTopbarRight;

  @UiThread
  public OldWriteOffCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // source, so a layout without one of these views fails at bind time rather than later on a
    // null field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageButton and names the field in the error if it
    // is not.
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // DebouncingOnClickListener ignores further clicks on any such view until the main thread has
    // handled the first one, so a fast double tap does not open the search dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
    target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
    viewTvChecking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The underline views are stored as plain Views, since the activity only changes their
    // background color.
    target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
    target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    viewTvTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
    view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
    target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    viewTvPromise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of passing silently; clearing target at the end is
    // what marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.tvChecking = null;
    target.tvDone = null;
    target.viewChecking = null;
    target.viewDone = null;
    target.tvTopbarRight = null;
    target.viewPromise = null;
    target.tvPromise = null;

    // Removing the listeners ensures that later clicks cannot reach onViewClicked on a target
    // whose view fields are now null.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewTvChecking.setOnClickListener(null);
    viewTvChecking = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewTvTopbarRight.setOnClickListener(null);
    viewTvTopbarRight = null;
    viewTvPromise.setOnClickListener(null);
    viewTvPromise = null;

    this.target = null;
  }
}
