/*
 * Butter Knife binding for the document detail screen. The constructor looks up each required view
 * in source, assigns it to the matching activity field and routes clicks on btn_topbar_left to
 * onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.selvovik.co.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.webview.HtmlView;

public class ClientDocumentDetailActivity_ViewBinding<T extends ClientDocumentDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131296557;

  @UiThread
  public ClientDocumentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change surfaces here at bind time.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.hvShowDetail = Utils.findRequiredViewAsType(source, R.id.hv_show_detail, "field 'hvShowDetail'", HtmlView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296557 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls onViewClicked,
    // and so finish, once.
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
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvTitle = null;
    target.tvCreatorName = null;
    target.tvCreateTime = null;
    target.hvShowDetail = null;

    // Clearing the listener drops the anonymous listener's hold on target, which lets the activity
    // be released.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;

    this.target = null;
  }
}
