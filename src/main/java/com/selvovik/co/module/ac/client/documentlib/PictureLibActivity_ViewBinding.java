/*
 * Connects PictureLibActivity's fields to its layout and its four clickable views to its onClick.
 * Views that are both fields and click targets are found once and then cast; the rest are found by
 * type. Every lookup is required and throws at construction if the layout lacks the id or the type
 * differs. unbind nulls the eight fields, detaches the four listeners and clears target, after
 * which the activity's views must not be used; a second unbind throws.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

/**
 * Binds PictureLibActivity's views: the top bar, the grid, the empty text, the delete bar and the
 * add button, the last four of the clickable ones sending their clicks to target.onClick.
 */
public class PictureLibActivity_ViewBinding<T extends PictureLibActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here marks bindings already cleared.
   */
  protected T target;

  /**
   * The four click views are held only so unbind can remove their listeners.
   */
  private View viewBtnTopbarLeft;

  private View viewTvTopbarRight;

  private View viewTvLibPictureDelete;

  private View viewBtnLibPictureAdd;

  @UiThread
  public PictureLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and used for both the field and the listener; the description names both so an
    // error says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // Debounced, so a second tap that arrives before the first has been handled is dropped before
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right image button is bound as a field but gets no listener; only the text beside it has
    // a click.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTvTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_lib_picture_list, "field 'mRvShowPhoto'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_lib_picture_no_data, "field 'mTvNoData'", TextView.class);
    // The delete bar and the add button are both bound, though the activity shows only one of them
    // at a time.
    view = Utils.findRequiredView(source, R.id.tv_lib_picture_delete, "field 'mTvPictureDelete' and method 'onClick'");
    target.mTvPictureDelete = Utils.castView(view, R.id.tv_lib_picture_delete, "field 'mTvPictureDelete'", TextView.class);
    viewTvLibPictureDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lib_picture_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_lib_picture_add, "field 'mBtnAdd'", SimpleButton.class);
    viewBtnLibPictureAdd = view;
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
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mRvShowPhoto = null;
    target.mTvNoData = null;
    target.mTvPictureDelete = null;
    target.mBtnAdd = null;

    // After this the views no longer reach the activity through their listeners.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewTvTopbarRight.setOnClickListener(null);
    viewTvTopbarRight = null;
    viewTvLibPictureDelete.setOnClickListener(null);
    viewTvLibPictureDelete = null;
    viewBtnLibPictureAdd.setOnClickListener(null);
    viewBtnLibPictureAdd = null;

    this.target = null;
  }
}
