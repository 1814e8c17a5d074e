/*
 * Wires an ImageShowActivity to its layout. The constructor looks up eleven views under the given
 * root and stores them in the activity's fields. It also attaches click listeners to six of those
 * views, and every listener calls the same target.onClick(View). unbind reverses this: it nulls
 * those fields, detaches the six listeners and clears target, so it can run only once per binding
 * and a second call throws. The constructor must run on the UI thread after the layout is
 * inflated, because every lookup is required and throws if its id is absent or its view has
 * another type.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.selvovik.co.R;

public class ImageShowActivity_ViewBinding<T extends ImageShowActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that received a click listener are kept here so unbind can still detach the listener
   * after the activity's fields are nulled.
   */
  private View viewBtnTopbarLeft;

  private View viewBtnTopbarRight;

  private View viewTvTopbarRight;

  private View viewTvShowPhotoLoading;

  private View viewIbShowPhotoPrevious;

  private View viewIbShowPhotoNext;

  @UiThread
  public ImageShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_image, "field 'mLinearLayout'", LinearLayout.class);
    // For a view that is both a field and a click source, the untyped lookup comes first so the
    // same View can be cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // Each listener forwards the clicked view to onClick, so the activity tells the six sources
    // apart by view id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    viewBtnTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTvTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.isImage = Utils.findRequiredViewAsType(source, R.id.is_image, "field 'isImage'", ImageSwitcher.class);
    target.mPbShowPhotoLoading = Utils.findRequiredViewAsType(source, R.id.pb_show_photo_loading, "field 'mPbShowPhotoLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_show_photo_loading, "field 'mTvShowPhotoLoading' and method 'onClick'");
    target.mTvShowPhotoLoading = Utils.castView(view, R.id.tv_show_photo_loading, "field 'mTvShowPhotoLoading'", TextView.class);
    viewTvShowPhotoLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The zoomable PhotoView is bound alongside the ImageSwitcher, and both lookups are required,
    // so the layout must contain each of them.
    target.mIvShowImage = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'mIvShowImage'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.ib_show_photo_previous, "field 'mIbPrevious' and method 'onClick'");
    target.mIbPrevious = Utils.castView(view, R.id.ib_show_photo_previous, "field 'mIbPrevious'", ImageButton.class);
    viewIbShowPhotoPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_show_photo_next, "field 'mIbNext' and method 'onClick'");
    target.mIbNext = Utils.castView(view, R.id.ib_show_photo_next, "field 'mIbNext'", ImageButton.class);
    viewIbShowPhotoNext = view;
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
    // Guards against a double unbind, which would otherwise call methods on the already nulled
    // listener references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.isImage = null;
    target.mPbShowPhotoLoading = null;
    target.mTvShowPhotoLoading = null;
    target.mIvShowImage = null;
    target.mIbPrevious = null;
    target.mIbNext = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks that reach the activity.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewBtnTopbarRight.setOnClickListener(null);
    viewBtnTopbarRight = null;
    viewTvTopbarRight.setOnClickListener(null);
    viewTvTopbarRight = null;
    viewTvShowPhotoLoading.setOnClickListener(null);
    viewTvShowPhotoLoading = null;
    viewIbShowPhotoPrevious.setOnClickListener(null);
    viewIbShowPhotoPrevious = null;
    viewIbShowPhotoNext.setOnClickListener(null);
    viewIbShowPhotoNext = null;

    this.target = null;
  }
}
