/*
 * Wires SearchActivity's layout views into its fields and routes five clicks to its onClick. The
 * constructor looks up each view in source, failing fast if a required view is absent. For each
 * clickable view it installs a DebouncingOnClickListener and keeps the view in a field. unbind
 * reverses all of this: it nulls the activity's view fields, detaches the listeners through those
 * stored views and clears target, so it may be called only once.
 */
package com.selvovik.co.module.ac.client.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Each stored view is kept only so unbind can remove the click listener it received in the
   * constructor.
   */
  private View view2131296533;

  private View view2131296557;

  private View view2131299264;

  private View view2131299262;

  private View view2131299265;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btn_topbar_left is both a field and a click source, so one lookup serves both. The
    // description string goes into the error message if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    // Every click handler forwards to the same onClick, which branches on the view id. The
    // debouncing wrapper drops clicks that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right top-bar button is bound as a field only and gets no click handler here.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRlSearchAmount = Utils.findRequiredViewAsType(source, R.id.rl_search_account, "field 'mRlSearchAmount'", RelativeLayout.class);
    target.mRlSearchPhone = Utils.findRequiredViewAsType(source, R.id.rl_search_phone, "field 'mRlSearchPhone'", RelativeLayout.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_search_phone, "field 'mEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_phone_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_search_phone_code, "field 'mTvCode'", TextView.class);
    view2131299262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'mEditAccount'", EditText.class);
    // The two switch labels are not fields of the activity, so they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_search_switch_account, "method 'onClick'");
    view2131299264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_switch_phone, "method 'onClick'");
    view2131299265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of acting on
    // stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRlSearchAmount = null;
    target.mRlSearchPhone = null;
    target.mEditPhone = null;
    target.mTvCode = null;
    target.mEditAccount = null;

    // The anonymous handlers capture target, so clearing them stops the views from keeping the
    // activity reachable.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131299262.setOnClickListener(null);
    view2131299262 = null;
    view2131299264.setOnClickListener(null);
    view2131299264 = null;
    view2131299265.setOnClickListener(null);
    view2131299265 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;

    this.target = null;
  }
}
