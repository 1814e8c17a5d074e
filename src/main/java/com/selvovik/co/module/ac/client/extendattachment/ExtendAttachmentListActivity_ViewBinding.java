/*
 * Binds ExtendAttachmentListActivity's layout views into its fields and routes the top bar left
 * button to the activity's onClick; unbind clears the fields and detaches that listener. Binding
 * must happen once the layout is in place and before the fields are read, and unbind may run only
 * once.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ExtendAttachmentListActivity_ViewBinding<T extends ExtendAttachmentListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; the activity keeps no field for this button.
   */
  private View viewTopbarLeft;

  @UiThread
  public ExtendAttachmentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or belongs to another view class. The quoted text
    // names the field for that failure.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_extend_attachment_list, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_extend_attachment_listview, "field 'mListView'", ListView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_extend_attachment_no_content, "field 'mTvNotContent'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_attachment_total, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    // The listener is debounced, so a rapid double tap on this button reaches onClick, and so
    // finish, only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mListView = null;
    target.mTvNotContent = null;
    target.mTvAmount = null;

    // The listener is removed before the reference is dropped; after this, the binding holds no
    // views.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    // Nulled last so a later unbind trips the guard and throws.
    this.target = null;
  }
}
