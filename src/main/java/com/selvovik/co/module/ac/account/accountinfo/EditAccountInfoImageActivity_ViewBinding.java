/*
 * Connects EditAccountInfoImageActivity's annotated fields to views in its inflated layout and
 * routes clicks on the back button, the top-bar right text and the submit button to its onClick.
 * The three clickable views are kept in fields so unbind can detach their listeners. unbind nulls
 * both the activity's fields and those views, and may run only once.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.selvovik.co.R;

public class EditAccountInfoImageActivity_ViewBinding<T extends EditAccountInfoImageActivity> implements Unbinder {
  protected T target;

  /**
   * These three view fields exist only so unbind can later remove the click listeners from the
   * same views.
   */
  private View view2131296557;

  private View view2131299359;

  private View view2131296344;

  @UiThread
  public EditAccountInfoImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing, so the layout and
    // the annotated fields must stay in step.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    // DebouncingOnClickListener filters rapid repeat taps before handing the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight is bound as a field only and gets no click handler.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    view2131299359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.edit_acc_info_image, "field 'mPhotoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.btn_acc_info_image_sub, "method 'onClick'");
    view2131296344 = view;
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
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mPhotoView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131299359.setOnClickListener(null);
    view2131299359 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;

    this.target = null;
  }
}
