/*
 * Wires LocationLibMapAddActivity's views to its fields when built, and tears them down in unbind.
 * Six required views are looked up in source and cast into the activity's fields. Three clickable
 * views all forward to the single target.onClick, which has to tell them apart by view id. The
 * click views are kept in private fields so unbind can detach their listeners. After unbind the
 * activity's view fields are null, so code that runs later must check them.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds the add-location screen's map stand-in and fields, and routes the back, current position
 * and save clicks to onClick.
 */
public class LocationLibMapAddActivity_ViewBinding<T extends LocationLibMapAddActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  protected T target;

  private View viewBtnTopbarLeft;

  private View viewTvCurrent;

  private View viewBtnSave;

  @UiThread
  public LocationLibMapAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the layout lacks the id or the view has
    // another type, so a layout change breaks here at construction rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_map_location, "field 'mIvLocation'", ImageView.class);
    target.mTvCoord = Utils.findRequiredViewAsType(source, R.id.tv_map_location_coord, "field 'mTvCoord'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_location_address, "field 'mTvAddress'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_location_lib_add_address, "field 'mEtAddress'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_location_lib_add_remark, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_lib_add_current, "method 'onClick'");
    viewTvCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location_lib_add_save, "method 'onClick'");
    viewBtnSave = view;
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
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvLocation = null;
    target.mTvCoord = null;
    target.mTvAddress = null;
    target.mEtAddress = null;
    target.mEtRemark = null;

    // Removing the listeners stops these views from reaching the activity through target once the
    // binding is cleared.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewTvCurrent.setOnClickListener(null);
    viewTvCurrent = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    this.target = null;
  }
}
