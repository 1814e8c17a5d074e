/*
 * Connects DocumentLibActivity to its layout. The back button, right button and title are stored
 * in the activity's fields. The back button and the picture, video, location and offline picture
 * entries get debounced click listeners, and each one passes the clicked view to onClick. Every
 * clickable view is kept in its own field so that unbind can detach its listener. unbind then
 * clears the fields and target, and a second call throws.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class DocumentLibActivity_ViewBinding<T extends DocumentLibActivity> implements Unbinder {
  protected T target;

  private View view2131296557;

  private View view2131298938;

  private View view2131298942;

  private View view2131298937;

  private View view2131298939;

  @UiThread
  public DocumentLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is found once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    // castView throws if the view found under this id is not an ImageButton.
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right button is bound only as a field, and no listener is attached to it.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The entries from here on are not stored on the activity. They are held only in this binding,
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_lib_pic, "method 'onClick'");
    view2131298938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lib_video, "method 'onClick'");
    view2131298942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lib_location, "method 'onClick'");
    view2131298937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lib_pic_offline, "method 'onClick'");
    view2131298939 = view;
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
    // target acts as the bound flag, and null means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released activity.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131298938.setOnClickListener(null);
    view2131298938 = null;
    view2131298942.setOnClickListener(null);
    view2131298942 = null;
    view2131298937.setOnClickListener(null);
    view2131298937 = null;
    view2131298939.setOnClickListener(null);
    view2131298939 = null;

    // Nulling target last makes any later unbind call throw.
    this.target = null;
  }
}
