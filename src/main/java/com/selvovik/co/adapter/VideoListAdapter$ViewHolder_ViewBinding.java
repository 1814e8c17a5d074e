/*
 * Binds the views of one VideoListAdapter.ViewHolder item layout to its fields, and sends clicks
 * on the row container, the cancel icon and the play icon to the holder's onClick through
 * ButterKnife's DebouncingOnClickListener. The constructor looks up each view by id with
 * findRequiredView or findRequiredViewAsType, which throw if the layout lacks that id or the view
 * has another type. The three clickable views are kept in private fields so unbind can later
 * detach their listeners. unbind nulls every bound field, removes those listeners and clears
 * target, so it may run once per binding.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class VideoListAdapter$ViewHolder_ViewBinding<T extends VideoListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Row container view, held only so unbind can remove its click listener.
   */
  private View view2131297986;

  private View view2131297290;

  private View view2131297292;

  @UiThread
  public VideoListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The found view is kept in the local view so the same instance can be stored and get the
    // listener below, as well as being cast into the field.
    target.mRlVideoList = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_rv_video_item, "field 'mRlVideoList' and method 'onClick'"), R.id.rl_rv_video_item, "field 'mRlVideoList'", RelativeLayout.class);
    view2131297986 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cover and source icons take no clicks, so they are only looked up and cast.
    target.mIvVideoListCover = Utils.findRequiredViewAsType(source, R.id.iv_rv_video_item, "field 'mIvVideoListCover'", ImageView.class);
    target.mIvVideoListCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_rv_video_cancal_item, "field 'mIvVideoListCancel' and method 'onClick'"), R.id.iv_rv_video_cancal_item, "field 'mIvVideoListCancel'", ImageView.class);
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvVideoListPlay = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_rv_video_play_item, "field 'mIvVideoListPlay' and method 'onClick'"), R.id.iv_rv_video_play_item, "field 'mIvVideoListPlay'", ImageView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvSource = Utils.findRequiredViewAsType(source, R.id.iv_video_source_item, "field 'mIvSource'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlVideoList = null;
    target.mIvVideoListCover = null;
    target.mIvVideoListCancel = null;
    target.mIvVideoListPlay = null;
    target.mIvSource = null;

    view2131297986.setOnClickListener(null);
    view2131297986 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;

    // Cleared last, so a second unbind call hits the check above and throws.
    this.target = null;
  }
}
