/*
 * Links a GuaranteeSelectRvAdapterV2.ViewHolder to the views of one inflated row. Its constructor
 * looks up each view by id and stores it in the holder's field. It also sets click listeners on
 * the row layout and the checkbox, and both listeners call the holder's onViewClicked. unbind
 * undoes all of this, and it may run only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CircleImageView;

public class GuaranteeSelectRvAdapterV2$ViewHolder_ViewBinding<T extends GuaranteeSelectRvAdapterV2.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the row layout.
   */
  private View view2131297961;

  /**
   * Kept so that unbind can detach the click listener from the checkbox.
   */
  private View view2131298859;

  @UiThread
  public GuaranteeSelectRvAdapterV2$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text passed with the lookup names the field and method that need this view. It is used
    // for the error raised when the id is missing from the row.
    view = Utils.findRequiredView(source, R.id.rl_guarantee_item, "field 'mRelativeLayout' and method 'onViewClicked'");
    target.mRelativeLayout = Utils.castView(view, R.id.rl_guarantee_item, "field 'mRelativeLayout'", RelativeLayout.class);
    view2131297961 = view;
    // The debouncing listener ignores a repeat tap that comes before the earlier one has been
    // handled. This stops a double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_guarantee_head_item, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_name_item, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_phone_item, "field 'mTvPhone'", TextView.class);
    target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_relation_item, "field 'mTvRelation'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_time_item, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guarantee_select_cb, "field 'mCbSelected' and method 'onViewClicked'");
    target.mCbSelected = Utils.castView(view, R.id.tv_guarantee_select_cb, "field 'mCbSelected'", CheckBox.class);
    view2131298859 = view;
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
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.mCivHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvRelation = null;
    target.mTvTime = null;
    target.mCbSelected = null;

    // Clearing the listeners keeps these views from holding a reference back to the holder.
    view2131297961.setOnClickListener(null);
    view2131297961 = null;
    view2131298859.setOnClickListener(null);
    view2131298859 = null;

    this.target = null;
  }
}
