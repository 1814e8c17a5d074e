/*
 * Wires SignInMapActivity to its layout: the constructor finds each required view in source and
 * stores it in the target's fields. It then puts debounced click listeners on the top-bar back
 * button, the sign-in button and the day panel's close text, and each of them calls the target's
 * onClick with the tapped view. unbind undoes both halves and may run only once. The three
 * clickable views are kept here only so that unbind can remove their listeners.
 */
package com.selvovik.co.module.ac.task.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;

/**
 * Binds the sign-in map's stand-in, form, sign-in list and day panel, and routes the back, sign-in
 * and day-close clicks to onClick.
 */
public class SignInMapActivity_ViewBinding<T extends SignInMapActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;
  /**
   * The clickable views are held so unbind can clear their listeners; none of them is stored in a
   * field of the target.
   */
  private View viewBtnTopbarLeft;
  private View viewBtnSignIn;
  private View viewTvDayClose;

  @UiThread
  public SignInMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the layout lacks the id or
    // the view has another type, so a layout change fails at bind time rather than as a later
    // null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvMapLabel = Utils.findRequiredViewAsType(source, R.id.tv_map_stand_in_label, "field 'mTvMapLabel'", TextView.class);
    target.mIvMapPin = Utils.findRequiredViewAsType(source, R.id.iv_map_location, "field 'mIvMapPin'", ImageView.class);
    target.mTvMapCoord = Utils.findRequiredViewAsType(source, R.id.tv_map_location_coord, "field 'mTvMapCoord'", TextView.class);
    target.mTvMapAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_location_address, "field 'mTvMapAddress'", TextView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_sign_in_main, "field 'mLlMain'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_sign_in_remark, "field 'mEtRemark'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_sign_in, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_sign_in_list, "field 'mRvList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlDay = Utils.findRequiredViewAsType(source, R.id.ll_sign_in_day, "field 'mLlDay'", LinearLayout.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'mTvDay'", TextView.class);
    target.mRvDay = Utils.findRequiredViewAsType(source, R.id.rv_sign_in_day, "field 'mRvDay'", RecyclerView.class);
    // This view has no field on the target; it is looked up only to receive its click listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until
    // the main thread has run again, so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onClick'");
    viewBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in_day_close, "method 'onClick'");
    viewTvDayClose = view;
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
    // A second unbind fails here rather than dereferencing the listener views, which are already
    // null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvMapLabel = null;
    target.mIvMapPin = null;
    target.mTvMapCoord = null;
    target.mTvMapAddress = null;
    target.mLlMain = null;
    target.mEtRemark = null;
    target.mRefreshLayout = null;
    target.mRvList = null;
    target.mTvNoData = null;
    target.mLlDay = null;
    target.mTvDay = null;
    target.mRvDay = null;

    // Removing the listeners stops a late click from reaching a target whose fields are now null.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
    viewTvDayClose.setOnClickListener(null);
    viewTvDayClose = null;

    this.target = null;
  }
}
