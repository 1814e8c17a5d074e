/*
 * Connects an image-upload row's views to its holder and routes clicks on the upload image and the
 * sample picture to the holder's onClick. Both clickable views get a DebouncingOnClickListener,
 * and the binding keeps references to them so unbind can clear their listeners. unbind nulls the
 * holder's five view fields, detaches both click listeners and clears the target; calling it a
 * second time throws IllegalStateException.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;

public class AddAssetsImageDataAdapter$ImageViewHolder_ViewBinding<T extends AddAssetsImageDataAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  private View ivImageView;

  private View ivShowPictureView;

  @UiThread
  public AddAssetsImageDataAdapter$ImageViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_asset_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_add_asset_image, "field 'mIvImage'", ProgressImageView.class);
    ivImageView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_asset_show_picture, "field 'mIvDisplayPicture' and method 'onClick'");
    target.mIvDisplayPicture = Utils.castView(view, R.id.iv_add_asset_show_picture, "field 'mIvDisplayPicture'", ImageView.class);
    ivShowPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvImageName = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_image_name, "field 'mTvImageName'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_image_hint, "field 'mTvHint'", TextView.class);
    // The item container is bound as a field only; no listener is attached to it.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_add_asset_image_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mIvImage = null;
    target.mIvDisplayPicture = null;
    target.mTvImageName = null;
    target.mTvHint = null;
    target.llItem = null;

    // Clearing the listeners keeps these views from calling onClick on a holder whose fields are
    // now null.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivShowPictureView.setOnClickListener(null);
    ivShowPictureView = null;

    this.target = null;
  }
}
