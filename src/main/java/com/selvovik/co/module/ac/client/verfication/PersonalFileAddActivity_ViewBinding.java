/*
 * Looks up PersonalFileAddActivity's title, root layout, two lists and submit button in the given
 * root, stores them in its fields, and routes submit and back taps to its onClick through
 * debouncing listeners; unbind reverses both.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

/**
 * Binds PersonalFileAddActivity's views and sends the back and submit taps to its onClick.
 */
public class PersonalFileAddActivity_ViewBinding<T extends PersonalFileAddActivity> implements Unbinder {
  protected T target;

  private View topbarLeftView;

  private View submitView;

  @UiThread
  public PersonalFileAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_file, "field 'mLinearLayout'", LinearLayout.class);
    target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", RecyclerView.class);
    target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", RecyclerView.class);
    // The submit button is both a field and a click target, so one lookup serves both before the
    // cast to SimpleButton.
    view = Utils.findRequiredView(source, R.id.btn_personal_file_submit, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_personal_file_submit, "field 'mBtnSub'", SimpleButton.class);
    submitView = view;
    // The debouncing listener ignores further taps until the main thread has run after the first,
    // so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    topbarLeftView = view;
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
    // A second unbind throws, since target is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mLinearLayout = null;
    target.mRvCommonData = null;
    target.mRvImageData = null;
    target.mBtnSub = null;

    // Listeners are removed and references dropped so the views and the activity no longer hold
    // each other.
    submitView.setOnClickListener(null);
    submitView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;

    this.target = null;
  }
}
