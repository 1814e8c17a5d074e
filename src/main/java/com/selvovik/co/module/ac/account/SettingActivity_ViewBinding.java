/*
 * Connects a SettingActivity's view fields and click handling to its inflated layout, and undoes
 * that link on request. The constructor looks up each required view under the given source and
 * stores six of them in the activity's fields. It also attaches listeners to six clickable views,
 * and every listener forwards to the activity's single onClick, which tells the views apart by id.
 * Each clickable view is kept in a private field so unbind can detach its listener later, and
 * unbind may run only once per binding.
 */
package com.selvovik.co.module.ac.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * The type bound lets this binding serve SettingActivity or any subclass while still assigning the
 * activity's fields directly.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  private View btnTopbarLeftView;

  private View tvSettingPasswordView;

  private View llSettingLangeuageView;

  private View tvSettingClearCacheView;

  private View llSettingCheckForUpdatesView;

  private View tvSettingLogoutView;

  /**
   * Must run on the main thread. Each lookup throws an IllegalStateException naming the field or
   * method if the id is absent from source, so a layout missing any of these views fails here
   * rather than at first use.
   */
  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mSettingLayout'", LinearLayout.class);
    // The top-bar left button is both a field and a click target, so it is looked up once, then
    // cast, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvLangeuage = Utils.findRequiredViewAsType(source, R.id.tv_setting_langeuage, "field 'mTvLangeuage'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_check_for_updates_version, "field 'mTvVersion'", TextView.class);
    // From here on the views are only click targets, and the activity has no field for them. The
    // private field is the only reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_setting_password, "method 'onClick'");
    tvSettingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_langeuage, "method 'onClick'");
    llSettingLangeuageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_clear_cache, "method 'onClick'");
    tvSettingClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_check_for_updates, "method 'onClick'");
    llSettingCheckForUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_Logout, "method 'onClick'");
    tvSettingLogoutView = view;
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
    // Checking before any clearing means a second unbind fails here rather than part-way through
    // on a view field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSettingLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvLangeuage = null;
    target.mTvVersion = null;

    // Removing each listener stops the view from holding a listener that captures the activity
    // after unbinding.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvSettingPasswordView.setOnClickListener(null);
    tvSettingPasswordView = null;
    llSettingLangeuageView.setOnClickListener(null);
    llSettingLangeuageView = null;
    tvSettingClearCacheView.setOnClickListener(null);
    tvSettingClearCacheView = null;
    llSettingCheckForUpdatesView.setOnClickListener(null);
    llSettingCheckForUpdatesView = null;
    tvSettingLogoutView.setOnClickListener(null);
    tvSettingLogoutView = null;

    // Cleared last, so the guard above only trips after a complete unbind.
    this.target = null;
  }
}
