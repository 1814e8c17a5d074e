/*
 * Links a PersonalFileHistoryImageAdapter.ViewHolder to the image, badge and text views of one
 * item. Only the image view gets a click listener, and it calls the holder's onClick. unbind
 * clears the fields and the listener, and it may run only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PersonalFileHistoryImageAdapter$ViewHolder_ViewBinding<T extends PersonalFileHistoryImageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the image view.
   */
  private View view2131297269;

  @UiThread
  public PersonalFileHistoryImageAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_personal_file_history_image_item_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_personal_file_history_image_item_image, "field 'mIvImage'", ImageView.class);
    view2131297269 = view;
    // The debouncing listener ignores a repeat tap that comes before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvSource = Utils.findRequiredViewAsType(source, R.id.iv_personal_file_history_image_item_source, "field 'mIvSource'", ImageView.class);
    target.mTvImage = Utils.findRequiredViewAsType(source, R.id.tv_personal_file_history_image_item_image, "field 'mTvImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mIvSource = null;
    target.mTvImage = null;

    // Detaching the listener keeps the image view from holding a reference back to the holder.
    view2131297269.setOnClickListener(null);
    view2131297269 = null;

    this.target = null;
  }
}
