/*
 * Connects a PersonalFileList2Activity to its layout. The constructor stores the container,
 * top-bar views and card list in the activity's fields, and sends left-button clicks to the
 * activity's onClick. unbind reverses this: it nulls each field, removes the one listener and
 * clears the target. That makes a second unbind throw IllegalStateException.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PersonalFileList2Activity_ViewBinding<T extends PersonalFileList2Activity> implements Unbinder {
  protected T target;

  private View topbarLeftView;

  @UiThread
  public PersonalFileList2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mLinearLayout is the anchor view that the activity passes to AppUtil.errorHint when loading
    // fails.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_personal_file, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    topbarLeftView = view;
    // Clicks go through a debouncing listener to target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight is bound but gets no click handler, so taps on it do nothing here.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvFileList = Utils.findRequiredViewAsType(source, R.id.rv_personal_file, "field 'mRvFileList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvFileList = null;

    // The listener is detached before the reference is dropped, so the button no longer holds a
    // listener that captures the activity.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;

    this.target = null;
  }
}
