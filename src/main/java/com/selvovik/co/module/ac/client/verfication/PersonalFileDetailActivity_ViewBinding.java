/*
 * Connects a PersonalFileDetailActivity to the views of its layout. The constructor finds each
 * required view under the source view, stores it in the activity's fields, and routes the three
 * clickable views to the activity's single onClick. Those clickable views are also kept in private
 * fields so that unbind can detach their listeners later. The constructor must run before the
 * activity reads its fields, and unbind may run only once after it.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class PersonalFileDetailActivity_ViewBinding<T extends PersonalFileDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The same view object is also stored in
   * target.mTvRight.
   */
  private View topbarRightView;

  private View uploadOrEditView;

  private View topbarLeftView;

  @UiThread
  public PersonalFileDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    topbarRightView = view;
    // All three clickable views call the same target.onClick, so the activity must tell them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSeal = Utils.findRequiredViewAsType(source, R.id.iv_file_info_upload_seal, "field 'mIvSeal'", ImageView.class);
    target.mTvUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_file_info_upload_hint, "field 'mTvUploadHint'", TextView.class);
    target.mTvRemaek = Utils.findRequiredViewAsType(source, R.id.tv_file_info_remark, "field 'mTvRemaek'", TextView.class);
    // The description string names both the field and the click method, so if the view is missing,
    // the error message mentions both.
    view = Utils.findRequiredView(source, R.id.btn_file_info_again_upload, "field 'mBtnUploadOrEdit' and method 'onClick'");
    target.mBtnUploadOrEdit = Utils.castView(view, R.id.btn_file_info_again_upload, "field 'mBtnUploadOrEdit'", SimpleButton.class);
    uploadOrEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvExpire = Utils.findRequiredViewAsType(source, R.id.tv_file_cert_expire_time, "field 'mTvExpire'", TextView.class);
    // The left top-bar button has no field on the activity. It is looked up only to attach a click
    // handler, so topbarLeftView holds the only reference to it.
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
    // The target is null only after an earlier unbind, so a repeated call fails here before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvSeal = null;
    target.mTvUploadHint = null;
    target.mTvRemaek = null;
    target.mBtnUploadOrEdit = null;
    target.mTvExpire = null;

    // Each listener is removed before its reference is dropped. Afterwards the views no longer
    // hold anonymous listeners that capture the activity.
    topbarRightView.setOnClickListener(null);
    topbarRightView = null;
    uploadOrEditView.setOnClickListener(null);
    uploadOrEditView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;

    this.target = null;
  }
}
