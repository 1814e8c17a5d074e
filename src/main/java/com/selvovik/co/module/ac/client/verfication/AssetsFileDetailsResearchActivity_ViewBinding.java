/*
 * Wires AssetsFileDetailsResearchActivity to its layout. The constructor looks up three required
 * views into the activity's fields and routes taps on the back and submit buttons to its onClick
 * through DebouncingOnClickListener, which filters rapid repeat taps. unbind reverses this exactly
 * once, clearing the fields and detaching both listeners.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetsFileDetailsResearchActivity_ViewBinding<T extends AssetsFileDetailsResearchActivity> implements Unbinder {
  protected T target;

  /**
   * The two buttons are kept so that unbind can remove their listeners.
   */
  private View view2131296557;

  private View view2131296379;

  @UiThread
  public AssetsFileDetailsResearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type; the string names the field for that error message.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_research, "field 'mLinearLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvResearchContent = Utils.findRequiredViewAsType(source, R.id.rv_assets_file_detail_research_content, "field 'mRvResearchContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assets_file_detail_research_content_sub, "method 'onClick'");
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mRvResearchContent = null;

    // Detaching the listeners drops their references to target, which is cleared last.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;

    this.target = null;
  }
}
