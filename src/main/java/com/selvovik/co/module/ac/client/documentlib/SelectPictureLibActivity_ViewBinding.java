/*
 * Binds SelectPictureLibActivity's views. The constructor finds the top bar buttons and texts, the
 * empty-state text, the photo RecyclerView and the submit SimpleButton in the source view, then
 * stores them in the activity's fields. It routes clicks on the left button and the submit button
 * to the activity's onClick. unbind nulls those fields and listeners and throws if it is called a
 * second time.
 */
package com.selvovik.co.module.ac.client.documentlib;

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
import com.selvovik.co.widget.SimpleButton;

public class SelectPictureLibActivity_ViewBinding<T extends SelectPictureLibActivity> implements Unbinder {
  protected T target;

  /**
   * Held, along with the submit button below, so unbind can detach the click listener.
   */
  private View viewBtnTopbarLeft;

  private View viewBtnSelectPictureSub;

  @UiThread
  public SelectPictureLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_select_lib_picture_no_data, "field 'mTvNoData'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_lib_picture_list, "field 'mRvShowPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_lib_picture_sub, "field 'mBtnSelectPictureSub' and method 'onClick'");
    // castView throws if the found view is not a SimpleButton.
    target.mBtnSelectPictureSub = Utils.castView(view, R.id.btn_select_lib_picture_sub, "field 'mBtnSelectPictureSub'", SimpleButton.class);
    viewBtnSelectPictureSub = view;
    // The debouncing listener ignores rapid repeat taps before it calls the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvNoData = null;
    target.mRvShowPhoto = null;
    target.mBtnSelectPictureSub = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewBtnSelectPictureSub.setOnClickListener(null);
    viewBtnSelectPictureSub = null;

    this.target = null;
  }
}
