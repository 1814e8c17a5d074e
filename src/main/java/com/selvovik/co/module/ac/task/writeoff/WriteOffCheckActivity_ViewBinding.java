/*
 * Connects WriteOffCheckActivity's annotated fields and click handler to views found in a given
 * root view. The constructor looks up each id, casts it to the field's type and stores it on the
 * target, and for the five clickable ids it also keeps the view and attaches a listener that
 * forwards to onViewClicked. unbind reverses this, clearing the fields and listeners, and may run
 * only once.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class WriteOffCheckActivity_ViewBinding<T extends WriteOffCheckActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * References to clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View btnTopbarLeftView;

  private View tvCheckingView;

  private View tvDoneView;

  private View tvTopbarRightView;

  private View tvPromiseView;

  @UiThread
  public WriteOffCheckActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every listed view must exist.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap does not open two dialogs or run two transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
    target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
    tvCheckingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The underline views are found but get no listener, since they are not in the click list.
    target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
    target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    tvTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
    view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
    target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    tvPromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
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

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // forwarding callbacks.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvCheckingView.setOnClickListener(null);
    tvCheckingView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;
    tvPromiseView.setOnClickListener(null);
    tvPromiseView = null;
    this.target = null;
  }
}
