/*
 * Connects a PersonalFileHistoryActivity to its top bar and history list. The left button is
 * stored in a field and also forwards clicks to the activity's onClick. The right button, title
 * and RecyclerView are only stored. unbind clears those fields, detaches the one listener and
 * drops the target, so calling it twice throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PersonalFileHistoryActivity_ViewBinding<T extends PersonalFileHistoryActivity> implements Unbinder {
  protected T target;

  private View topbarLeftView;

  @UiThread
  public PersonalFileHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left button is looked up once and used both for mBtnLeft and as the click source. A
    // missing view makes the lookup fail with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight is bound but gets no click handler, so taps on it do nothing here.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_personal_file_history, "field 'mRvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvHistory = null;

    // The listener is removed before the reference is dropped, so the button no longer holds a
    // listener that captures the activity.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;

    this.target = null;
  }
}
