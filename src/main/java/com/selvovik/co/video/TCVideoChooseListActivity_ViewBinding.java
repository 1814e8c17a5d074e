/*
 * Connects TCVideoChooseListActivity to its layout in the ButterKnife style. The constructor looks
 * up each required view in source and assigns the activity's bound fields. It routes clicks on the
 * right title, the OK button and the back button to target.onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. Each clickable view is kept in a
 * field so that unbind() can later detach its listener. unbind clears the activity's fields and
 * nulls target.
 */
package com.selvovik.co.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TCVideoChooseListActivity_ViewBinding<T extends TCVideoChooseListActivity> implements Unbinder {
  protected T target;

  private View viewTvTopbarRight;

  private View viewBtnOk;

  private View viewBtnTopbarLeft;

  @UiThread
  public TCVideoChooseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view is of another
    // type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTvTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBtnOk = null;
    target.mRecyclerView = null;

    // The listeners are detached so these views no longer reach the activity through target.
    viewTvTopbarRight.setOnClickListener(null);
    viewTvTopbarRight = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
