/*
 * Connects the album screen's title, camera button and photo grid to its fields, and sends the
 * left, right and delete button clicks, debounced, to onViewClicked. The three clickable views are
 * kept privately so unbind can detach their listeners. unbind clears the fields and the target and
 * throws if called a second time.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class AlbumActivity_ViewBinding<T extends AlbumActivity> implements Unbinder {
  protected T target;

  private View viewBtnRight;

  private View viewBtnLeft;

  private View viewBtnDelete;

  @UiThread
  public AlbumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws while binding if the layout lacks this id or the view has another type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    // The back and delete buttons are bound only for clicks and have no field on the target.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.btnTopbarRight = null;
    target.rvPhoto = null;

    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;

    // Nulling target last makes any later call fail the already-cleared check.
    this.target = null;
  }
}
