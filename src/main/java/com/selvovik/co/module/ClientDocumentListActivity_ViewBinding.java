/*
 * Butter Knife binding for the document list screen. It assigns the title and RecyclerView fields
 * from source and routes debounced clicks on btn_topbar_left to onViewClicked. unbind nulls the
 * fields, removes the listener and throws if called a second time.
 */
package com.selvovik.co.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientDocumentListActivity_ViewBinding<T extends ClientDocumentListActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the click listener set in the constructor.
   */
  private View view2131296557;

  @UiThread
  public ClientDocumentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when a required id is absent or has the wrong view type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvDocument = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rvDocument'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvDocument = null;

    view2131296557.setOnClickListener(null);
    view2131296557 = null;

    this.target = null;
  }
}
