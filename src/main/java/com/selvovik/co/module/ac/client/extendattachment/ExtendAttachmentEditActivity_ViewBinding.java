/*
 * Connects ExtendAttachmentEditActivity to its layout. The constructor stores each required view
 * in the activity's fields and hooks four clickable views to the activity's single onClick; unbind
 * reverses both. The four clickable views are also kept in private fields, so unbind can still
 * detach their listeners after the activity's own fields are cleared. Binding must come after the
 * layout is in place and before the activity reads these fields, and unbind may run only once.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ExtendAttachmentEditActivity_ViewBinding<T extends ExtendAttachmentEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity has no field for it.
   */
  private View viewTopbarLeft;

  private View viewSub;

  private View viewAddFile;

  private View viewDelete;

  @UiThread
  public ExtendAttachmentEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another class. The quoted text
    // names the field in that failure.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownSelectTitle = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_title, "field 'mDownSelectTitle'", DownSelectEditor.class);
    target.mDownSelectType = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_type, "field 'mDownSelectType'", DownSelectEditor.class);
    target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.et_edit_extend_attachment_relative, "field 'mDownRelative'", DownSelectEditor.class);
    target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.ll_extend_attachment_amount, "field 'mLlAmount'", LinearLayout.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_amount, "field 'mEditAmount'", EditText.class);
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info_code, "field 'rvContractInfo'", CustomRecyclerView.class);
    // Looked up as a plain View with no cast, so any view type under this id is accepted.
    target.mViewAmount = Utils.findRequiredView(source, R.id.view_extend_attachment_amount, "field 'mViewAmount'");
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_remark, "field 'mEditRemark'", EditText.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.mRvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_extend_attachment_photo_show, "field 'mRvPhotoShow'", CustomRecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_extend_attachment_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // The submit button is both a field and a click source. One lookup serves both, and the cast
    // to SimpleButton is applied to that same view.
    view = Utils.findRequiredView(source, R.id.btn_extend_attachment_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_extend_attachment_sub, "field 'mBtnSub'", SimpleButton.class);
    viewSub = view;
    // All four listeners call the same target.onClick, which must tell the sources apart by view
    // id. DebouncingOnClickListener drops a click that arrives in the same burst as an earlier
    // one, so a quick double tap submits or deletes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The top bar left button and the two views after it are click-only; the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overdue_add_log_add_file, "method 'onClick'");
    viewAddFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend_attachment_delete, "method 'onClick'");
    viewDelete = view;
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
    // A second unbind throws here, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mDownSelectTitle = null;
    target.mDownSelectType = null;
    target.mDownRelative = null;
    target.mLlAmount = null;
    target.mEditAmount = null;
    target.rvContractInfo = null;
    target.mViewAmount = null;
    target.mEditRemark = null;
    target.rvUploadFile = null;
    target.mRvPhotoShow = null;
    target.mRvPhoto = null;
    target.mBtnSub = null;

    // Each listener is detached before its view reference is dropped, since these fields are the
    // only handle this binding has on those views.
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewAddFile.setOnClickListener(null);
    viewAddFile = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    // Cleared last so the guard above catches any later call.
    this.target = null;
  }
}
