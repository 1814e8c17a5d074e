/*
 * Wires the views of the extend attachment submit screen into the fields of an
 * ExtendAttachmentSubActivity and sends taps on three buttons to its single onClick method. The
 * constructor looks up each id in the given source view, casts the view and assigns the target
 * field, so it must run on the UI thread after the layout is inflated. unbind reverses this
 * exactly once: it nulls every field, detaches the three click listeners and drops the target, and
 * a second call throws.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ExtendAttachmentSubActivity_ViewBinding<T extends ExtendAttachmentSubActivity> implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a repeated unbind can be detected.
   */
  protected T target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewTopbarLeft;

  private View viewAddFile;

  private View viewSub;

  @UiThread
  public ExtendAttachmentSubActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws an IllegalStateException when the id is absent from source,
    // and the quoted text naming the field and method goes into that message.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewTopbarLeft = view;
    // All three buttons forward to the same target.onClick, so that method has to tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownSelectTitle = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_title, "field 'mDownSelectTitle'", DownSelectEditor.class);
    target.mDownSelectType = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_type, "field 'mDownSelectType'", DownSelectEditor.class);
    target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.et_extend_attachment_relative, "field 'mDownRelative'", DownSelectEditor.class);
    target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.ll_extend_attachment_amount, "field 'mLlAmount'", LinearLayout.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_amount, "field 'mEditAmount'", EditText.class);
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info_code, "field 'rvContractInfo'", CustomRecyclerView.class);
    // Bound as a plain View, so no type check is made for this id.
    target.mViewAmount = Utils.findRequiredView(source, R.id.view_extend_attachment_amount, "field 'mViewAmount'");
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_remark, "field 'mEditRemark'", EditText.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_extend_attachment_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_extend_attachment_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_extend_attachment_sub, "field 'mBtnSub'", SimpleButton.class);
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add-file button gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.btn_overdue_add_log_add_file, "method 'onClick'");
    viewAddFile = view;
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
    // A second unbind fails here, because the first one nulled the target, and so never touches
    // the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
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
    target.mRvPhoto = null;
    target.mBtnSub = null;

    // Removing the listeners drops the anonymous listeners' references to the target, so the
    // retained views no longer reach the activity.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAddFile.setOnClickListener(null);
    viewAddFile = null;

    this.target = null;
  }
}
