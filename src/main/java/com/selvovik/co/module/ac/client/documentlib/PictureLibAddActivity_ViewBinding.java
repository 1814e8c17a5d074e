/*
 * Binds the add-picture screen's views into a PictureLibAddActivity. The constructor finds the top
 * bar buttons, the title and the photo RecyclerView in the source view and stores them in the
 * activity's fields. It also routes clicks on the left top bar button and the submit button to the
 * activity's onClick. unbind reverses this by nulling the fields and click listeners, and it may
 * run only once per binding.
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

public class PictureLibAddActivity_ViewBinding<T extends PictureLibAddActivity> implements Unbinder {
  protected T target;

  private View viewBtnTopbarLeft;

  /**
   * The submit button is bound for clicks only and has no field on the activity, so this is the
   * binding's only handle for removing its listener.
   */
  private View viewBtnLibPictureAddSub;

  @UiThread
  public PictureLibAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // The debouncing listener ignores rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_lib_picture_add_list, "field 'mRvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_lib_picture_add_sub, "method 'onClick'");
    viewBtnLibPictureAddSub = view;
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
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvPhoto = null;

    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewBtnLibPictureAddSub.setOnClickListener(null);
    viewBtnLibPictureAddSub = null;

    this.target = null;
  }
}
