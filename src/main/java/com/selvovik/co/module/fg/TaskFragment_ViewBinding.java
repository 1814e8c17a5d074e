/*
 * Connects TaskFragment's annotated fields and its onClick handler to the views inside a given
 * root view. The constructor looks up each required view by id and casts it to the field's type.
 * For eight clickable views it also installs a debouncing listener that forwards the tapped view
 * to target.onClick, and keeps that view in a field. unbind must run after the constructor and
 * only once: it nulls the target's view fields, detaches those listeners and clears target, so a
 * second call throws IllegalStateException.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;

public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * This and the following view fields each keep one clickable view, so unbind can remove its
   * listener later.
   */
  private View view2131297565;

  private View view2131298812;

  private View view2131297570;

  private View view2131297566;

  private View view2131297567;

  private View view2131297568;

  private View view2131297569;

  private View view2131297571;

  @UiThread
  public TaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so one view can be cast into a fragment field and also
    // stored for unbind.
    View view;
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SuperSwipeRefreshLayout.class);
    target.mLlTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'mLlTask'", RelativeLayout.class);
    // A required lookup fails if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_fg_task_check_application, "field 'mLlCheckApplication' and method 'onClick'");
    target.mLlCheckApplication = Utils.castView(view, R.id.ll_fg_task_check_application, "field 'mLlCheckApplication'", LinearLayout.class);
    view2131297565 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to target.onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvCheckApplication = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_check_application, "field 'mTvCheckApplication'", TextView.class);
    target.mTvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_task_log, "field 'mTvTaskCount'", TextView.class);
    target.mTvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_promotion, "field 'mTvPromotion'", TextView.class);
    target.mTvDocumentTitile = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_request_document_with_pic, "field 'mTvDocumentTitile'", TextView.class);
    target.mTvPortfolioCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_request_portfolio, "field 'mTvPortfolioCount'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view_space, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_fg_task_sign_in, "field 'tvSignUpTitle' and method 'onClick'");
    target.tvSignUpTitle = Utils.castView(view, R.id.tv_fg_task_sign_in, "field 'tvSignUpTitle'", TextView.class);
    view2131298812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_promotion, "field 'llPromotion' and method 'onClick'");
    target.llPromotion = Utils.castView(view, R.id.ll_fg_task_promotion, "field 'llPromotion'", LinearLayout.class);
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_register, "field 'llRegister' and method 'onClick'");
    target.llRegister = Utils.castView(view, R.id.ll_fg_task_request_register, "field 'llRegister'", LinearLayout.class);
    view2131297570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_document, "field 'llDocument' and method 'onClick'");
    target.llDocument = Utils.castView(view, R.id.ll_fg_task_request_document, "field 'llDocument'", LinearLayout.class);
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_loan_follow_up, "field 'llFollowUp' and method 'onClick'");
    target.llFollowUp = Utils.castView(view, R.id.ll_fg_task_request_loan_follow_up, "field 'llFollowUp'", LinearLayout.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_portfolio, "field 'llPortfolio' and method 'onClick'");
    target.llPortfolio = Utils.castView(view, R.id.ll_fg_task_request_portfolio, "field 'llPortfolio'", LinearLayout.class);
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This entry only takes clicks; no field of the fragment holds it.
    view = Utils.findRequiredView(source, R.id.ll_fg_task_task_log, "method 'onClick'");
    view2131297571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field, so the fragment holds no views after unbind.
    target.mSwipe = null;
    target.mLlTask = null;
    target.mLlCheckApplication = null;
    target.mTvCheckApplication = null;
    target.mTvTaskCount = null;
    target.mTvPromotion = null;
    target.mTvDocumentTitile = null;
    target.mTvPortfolioCount = null;
    target.view = null;
    target.tvSignUpTitle = null;
    target.llPromotion = null;
    target.llRegister = null;
    target.llDocument = null;
    target.llFollowUp = null;
    target.llPortfolio = null;

    // Each listener captures the target, so it is detached before the view reference is dropped.
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131298812.setOnClickListener(null);
    view2131298812 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297570.setOnClickListener(null);
    view2131297570 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297571.setOnClickListener(null);
    view2131297571 = null;

    // Cleared last, which marks the bindings as released for the check above.
    this.target = null;
  }
}
