/*
 * Binds CoAccountInfoActivity's top bar, its photo view and its four profile text fields, and
 * wires five clickable views to the activity's onClick. Each clickable view is stored in a private
 * field. Apart from the back button, the activity has no field for these views, and unbind still
 * needs them to detach their listeners. unbind clears the eight activity fields, removes all five
 * listeners and finally drops the target, after which another call throws.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class CoAccountInfoActivity_ViewBinding<T extends CoAccountInfoActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. A null here means the binding has already been cleared.
   */
  protected T target;

  private View btnTopbarLeftView;

  private View llUserInfoUserPhotoView;

  private View llUserInfoPhoneView;

  private View llUserInfoEmailView;

  private View btnUserInfoLogoutView;

  /**
   * Must run on the main thread. A required view that is missing, or of the wrong type, stops
   * binding with an IllegalStateException naming the field or method, so layout mismatches surface
   * when the screen opens.
   */
  @UiThread
  public CoAccountInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button serves as both a field and a click target, so it is looked up once and
    // reused for both.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The photo ImageView is bound apart from its clickable row; clicks are received by the row,
    // not the image.
    target.mIvUserInfoPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_info_user_photo, "field 'mIvUserInfoPhoto'", ImageView.class);
    target.mTvUserInfoLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_user_info_login_code, "field 'mTvUserInfoLoginCode'", TextView.class);
    target.mTvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'mTvUserInfoName'", TextView.class);
    target.mTvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'mTvUserInfoPhone'", TextView.class);
    target.mTvUserInfoEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_info_email, "field 'mTvUserInfoEmail'", TextView.class);
    // The rows are click targets only, and the private field is the sole reference kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_user_info_user_photo, "method 'onClick'");
    llUserInfoUserPhotoView = view;
    // Each listener debounces, so quick repeated taps on a row reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_phone, "method 'onClick'");
    llUserInfoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_email, "method 'onClick'");
    llUserInfoEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logout clicks take the same debounced path, so a double tap makes one call to onClick.
    view = Utils.findRequiredView(source, R.id.btn_user_info_logout, "method 'onClick'");
    btnUserInfoLogoutView = view;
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
    // Checking first means a second unbind fails here rather than midway on a view field that is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mIvUserInfoPhoto = null;
    target.mTvUserInfoLoginCode = null;
    target.mTvUserInfoName = null;
    target.mTvUserInfoPhone = null;
    target.mTvUserInfoEmail = null;

    // Detaching each listener stops the view from holding a listener that captures the activity.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    llUserInfoUserPhotoView.setOnClickListener(null);
    llUserInfoUserPhotoView = null;
    llUserInfoPhoneView.setOnClickListener(null);
    llUserInfoPhoneView = null;
    llUserInfoEmailView.setOnClickListener(null);
    llUserInfoEmailView = null;
    btnUserInfoLogoutView.setOnClickListener(null);
    btnUserInfoLogoutView = null;

    // Nulled last, so the guard only trips after a complete unbind.
    this.target = null;
  }
}
