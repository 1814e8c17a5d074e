/*
 * Looks up each SpecViewHolder row view by id in the source view and stores it in the matching
 * holder field; unbind later releases them all. The constructor must run before the holder's
 * fields are read, and unbind may be called only once.
 */
package com.selvovik.co.module.ac.client.documentrequired;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class DocumentRequiredListAdapter$SpecViewHolder_ViewBinding<T extends DocumentRequiredListAdapter.SpecViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DocumentRequiredListAdapter$SpecViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view is not of the given class. The quoted
    // field name is the text used in that failure.
    target.mTvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'mTvSpecName'", TextView.class);
    target.mTvTotalImages = Utils.findRequiredViewAsType(source, R.id.tv_spec_total_images, "field 'mTvTotalImages'", TextView.class);
    target.mTvRemainingImages = Utils.findRequiredViewAsType(source, R.id.tv_spec_remaining_images, "field 'mTvRemainingImages'", TextView.class);
    target.mLlOperatorInfo = Utils.findRequiredViewAsType(source, R.id.ll_spec_operator_info, "field 'mLlOperatorInfo'", LinearLayout.class);
    target.mTvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_spec_operator_name, "field 'mTvOperatorName'", TextView.class);
    target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_spec_last_time, "field 'mTvLastTime'", TextView.class);
    target.mTvNoImage = Utils.findRequiredViewAsType(source, R.id.tv_spec_no_image, "field 'mTvNoImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvSpecName = null;
    target.mTvTotalImages = null;
    target.mTvRemainingImages = null;
    target.mLlOperatorInfo = null;
    target.mTvOperatorName = null;
    target.mTvLastTime = null;
    target.mTvNoImage = null;

    // Clearing target last makes the guard above trip on any later call.
    this.target = null;
  }
}
