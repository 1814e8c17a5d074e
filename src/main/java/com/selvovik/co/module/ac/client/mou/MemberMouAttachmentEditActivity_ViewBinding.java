/*
 * Binds a MemberMouAttachmentEditActivity to its layout with Butter Knife. Each required view is
 * looked up in the source view, cast to the field's type and written into the activity. Four of
 * them (top-bar left, add image, add attachment, submit) get debounced listeners that call the
 * activity's onViewClicked. The edit-mode and detail-mode views are bound together, so the layout
 * must contain both sets. unbind reverses all of this and leaves the binder unusable.
 */
package com.selvovik.co.module.ac.client.mou;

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
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class MemberMouAttachmentEditActivity_ViewBinding<T extends MemberMouAttachmentEditActivity> implements Unbinder {
  protected T target;

  /**
   * Each view field here keeps the clickable view itself, so unbind can detach its listener even
   * after the matching activity field has been set to null.
   */
  private View viewTopbarLeft;

  private View viewAddImage;

  private View viewAddAttachment;

  private View viewSubmit;

  @UiThread
  public MemberMouAttachmentEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message: if R.id.btn_topbar_left is absent,
    // construction fails with an IllegalStateException naming both the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    // Lookup and cast are split because the same view is also needed as a plain View for the
    // listener; castView throws if the view is not an ImageButton.
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    viewTopbarLeft = view;
    // The debounced listener drops a further click that comes before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    target.layoutEditMode = Utils.findRequiredViewAsType(source, R.id.layout_edit_mode, "field 'layoutEditMode'", LinearLayout.class);
    // The class given here must match the view declared in the layout, so a mismatch fails at bind
    // time and not at first use.
    target.downTitle = Utils.findRequiredViewAsType(source, R.id.down_title, "field 'downTitle'", DownSelectEditor.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.layoutImages = Utils.findRequiredViewAsType(source, R.id.layout_images, "field 'layoutImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_image, "field 'tvAddImage' and method 'onViewClicked'");
    target.tvAddImage = Utils.castView(view, R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.layoutAttachments = Utils.findRequiredViewAsType(source, R.id.layout_attachments, "field 'layoutAttachments'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_attachment, "field 'tvAddAttachment' and method 'onViewClicked'");
    target.tvAddAttachment = Utils.castView(view, R.id.tv_add_attachment, "field 'tvAddAttachment'", TextView.class);
    viewAddAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rvAttachments'", RecyclerView.class);
    // The detail-mode views use the same required lookups as the edit-mode ones above, so a
    // missing one also fails construction.
    target.layoutDetailMode = Utils.findRequiredViewAsType(source, R.id.layout_detail_mode, "field 'layoutDetailMode'", LinearLayout.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailRemark = Utils.findRequiredViewAsType(source, R.id.tv_detail_remark, "field 'tvDetailRemark'", TextView.class);
    target.layoutDetailImages = Utils.findRequiredViewAsType(source, R.id.layout_detail_images, "field 'layoutDetailImages'", LinearLayout.class);
    target.rvDetailImages = Utils.findRequiredViewAsType(source, R.id.rv_detail_images, "field 'rvDetailImages'", RecyclerView.class);
    target.layoutDetailAttachments = Utils.findRequiredViewAsType(source, R.id.layout_detail_attachments, "field 'layoutDetailAttachments'", LinearLayout.class);
    target.rvDetailAttachments = Utils.findRequiredViewAsType(source, R.id.rv_detail_attachments, "field 'rvDetailAttachments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields releases the activity's view references, and activity code that touches
    // them after unbind sees null.
    target.btnTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.layoutEditMode = null;
    target.downTitle = null;
    target.etRemark = null;
    target.layoutImages = null;
    target.tvAddImage = null;
    target.rvImages = null;
    target.layoutAttachments = null;
    target.tvAddAttachment = null;
    target.rvAttachments = null;
    target.layoutDetailMode = null;
    target.tvDetailTitle = null;
    target.tvDetailRemark = null;
    target.layoutDetailImages = null;
    target.rvDetailImages = null;
    target.layoutDetailAttachments = null;
    target.rvDetailAttachments = null;
    target.btnSubmit = null;

    // Listeners are removed through the stored views because the activity fields were just nulled
    // and the anonymous listeners still hold the target.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewAddAttachment.setOnClickListener(null);
    viewAddAttachment = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // This is set last, so a repeated unbind hits the check at the top instead of dereferencing
    // the already-null view fields.
    this.target = null;
  }
}
