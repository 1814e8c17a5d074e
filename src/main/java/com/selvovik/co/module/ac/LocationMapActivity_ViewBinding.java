/*
 * Connects a LocationMapActivity to its layout. The constructor resolves thirteen views into the
 * activity's fields and puts click listeners on nine views, and every listener calls the single
 * target.onClick(View). Four of the listener views are also fields; the other five are found only
 * to receive a listener and are reachable afterwards only through this object's private
 * references. unbind clears all thirteen fields, removes the nine listeners and nulls target, so a
 * second call throws. The constructor must run on the UI thread against an inflated layout that
 * holds every id.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class LocationMapActivity_ViewBinding<T extends LocationMapActivity> implements Unbinder {
  /**
   * Activity being bound; unbind nulls it so that a repeated call is caught.
   */
  protected T target;

  /**
   * Views holding a listener are kept here because five of them are never stored in the activity,
   * and unbind needs all nine to detach them.
   */
  private View viewTvTopbarRight;

  private View viewTvLocationLast;

  private View viewBtnLocationSub;

  private View viewTvLibReLoad;

  private View viewBtnTopbarLeft;

  private View viewIvLibTitleBack;

  private View viewTvLibTitleConfirm;

  private View viewBtnLocationCancel;

  private View viewTvLocationCur;

  @UiThread
  public LocationMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The right top-bar ImageButton is bound as a field only and gets no listener here, unlike the
    // right top-bar TextView below.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    // The untyped lookup keeps the raw View for the listener, while castView checks that it is a
    // TextView for the field; a wrong type in the layout throws an error naming mTvRight.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTvTopbarRight = view;
    // Every listener here forwards to the same onClick, so the activity must switch on the view
    // id; the debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlLocatiion = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocatiion'", RelativeLayout.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_map_location, "field 'mIvLocation'", ImageView.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_location_address, "field 'mTvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_last, "field 'mTvLocationLast' and method 'onClick'");
    target.mTvLocationLast = Utils.castView(view, R.id.tv_photo_upload_location_last, "field 'mTvLocationLast'", TextView.class);
    viewTvLocationLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_upload_location_sub, "field 'mBtnLocationSub' and method 'onClick'");
    // This field is typed as the app's SimpleButton, so the layout must use that widget for this
    // id.
    target.mBtnLocationSub = Utils.castView(view, R.id.btn_photo_upload_location_sub, "field 'mBtnLocationSub'", SimpleButton.class);
    viewBtnLocationSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLocationButton = Utils.findRequiredViewAsType(source, R.id.ll_map_location_button, "field 'mLlLocationButton'", LinearLayout.class);
    target.mRlLib = Utils.findRequiredViewAsType(source, R.id.rl_map_location_lib, "field 'mRlLib'", RelativeLayout.class);
    target.mRvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_map_location_lib_list, "field 'mRvLocationList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_map_location_lib_no_data, "field 'mTvNoData'", TextView.class);
    // Reload is the only library panel view that takes clicks; the list and empty-text views are
    // fields only.
    view = Utils.findRequiredView(source, R.id.tv_map_location_lib_re_load, "field 'mTvReLoad' and method 'onClick'");
    target.mTvReLoad = Utils.castView(view, R.id.tv_map_location_lib_re_load, "field 'mTvReLoad'", TextView.class);
    viewTvLibReLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are looked up only to attach a listener; the description names just the
    // method, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_location_lib_title_back, "method 'onClick'");
    viewIvLibTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_location_lib_title_confirm, "method 'onClick'");
    viewTvLibTitleConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_upload_location_cancel, "method 'onClick'");
    viewBtnLocationCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_cur, "method 'onClick'");
    viewTvLocationCur = view;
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
    // Without this check, a second unbind would call setOnClickListener on the already nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mRlLocatiion = null;
    target.mIvLocation = null;
    target.mTvLocationAddress = null;
    target.mTvLocationLast = null;
    target.mBtnLocationSub = null;
    target.mLlLocationButton = null;
    target.mRlLib = null;
    target.mRvLocationList = null;
    target.mTvNoData = null;
    target.mTvReLoad = null;

    // Detaching each listener breaks the path from the views back to the activity before the
    // references are dropped.
    viewTvTopbarRight.setOnClickListener(null);
    viewTvTopbarRight = null;
    viewTvLocationLast.setOnClickListener(null);
    viewTvLocationLast = null;
    viewBtnLocationSub.setOnClickListener(null);
    viewBtnLocationSub = null;
    viewTvLibReLoad.setOnClickListener(null);
    viewTvLibReLoad = null;
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewIvLibTitleBack.setOnClickListener(null);
    viewIvLibTitleBack = null;
    viewTvLibTitleConfirm.setOnClickListener(null);
    viewTvLibTitleConfirm = null;
    viewBtnLocationCancel.setOnClickListener(null);
    viewBtnLocationCancel = null;
    viewTvLocationCur.setOnClickListener(null);
    viewTvLocationCur = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
