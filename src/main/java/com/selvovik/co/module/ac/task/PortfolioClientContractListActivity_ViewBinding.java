/*
 * Binds PortfolioClientContractListActivity's annotated fields to views in its inflated layout. It
 * also routes clicks on the back, add-result and result-detail views to the activity's
 * onViewClicked. The constructor looks up each id with ButterKnife's required-view helpers, which
 * throw if the id is missing or has the wrong type, so the layout must contain all nine views.
 * unbind undoes this: it clears the activity's fields, detaches the three click listeners and
 * drops the target, after which a second call fails.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PortfolioClientContractListActivity_ViewBinding<T extends PortfolioClientContractListActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received click listeners are kept so unbind can detach those listeners.
   */
  private View btnTopbarLeftView;
  private View btnAddResultView;
  private View btnResultDetailView;

  @UiThread
  public PortfolioClientContractListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message thrown when the view is absent
    // or of another type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'rvContactList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being dispatched, so a double tap does not start the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnTopbarRight2 = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right2, "field 'btnTopbarRight2'", ImageButton.class);
    target.btnTopbarRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_result, "field 'btnAddResult' and method 'onViewClicked'");
    target.btnAddResult = Utils.castView(view, R.id.btn_add_result, "field 'btnAddResult'", TextView.class);
    btnAddResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_detail, "field 'btnResultDetail' and method 'onViewClicked'");
    target.btnResultDetail = Utils.castView(view, R.id.btn_result_detail, "field 'btnResultDetail'", TextView.class);
    btnResultDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a repeated unbind fail instead of
    // writing into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvContactList = null;
    target.btnTopbarLeft = null;
    target.btnTopbarRight2 = null;
    target.btnTopbarRight = null;
    target.tvTopbarRight = null;
    target.btnAddResult = null;
    target.btnResultDetail = null;
    target.rlArea = null;

    // Detaching the listener removes the view's reference to the activity held through the
    // anonymous listener.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnAddResultView.setOnClickListener(null);
    btnAddResultView = null;
    btnResultDetailView.setOnClickListener(null);
    btnResultDetailView = null;

    this.target = null;
  }
}
