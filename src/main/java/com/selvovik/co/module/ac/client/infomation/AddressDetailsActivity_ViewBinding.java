/*
 * Connects AddressDetailsActivity to its layout: the constructor looks up each required view in
 * source, casts it and stores it in the activity's fields, and routes clicks on the back and
 * submit buttons to the activity's onClick through debounced listeners. The two clickable views
 * are kept in this object's own fields so unbind can detach their listeners. unbind then clears
 * every view field and the target. It may run only once, and afterwards the activity's view fields
 * are null.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AddressDetailsActivity_ViewBinding<T extends AddressDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, held so unbind can remove its click listener.
   */
  private View view2131296557;

  /**
   * Submit button view, held for the same reason; the activity itself has no field for it.
   */
  private View view2131296521;

  @UiThread
  public AddressDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout and the field types must match.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_details, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to onClick,
    // which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_province, "field 'mTvProvince'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_district, "field 'mTvDistrict'", TextView.class);
    target.mTvCommune = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_commune, "field 'mTvCommune'", TextView.class);
    target.mTvVillgis = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_villgis, "field 'mTvVillgis'", TextView.class);
    target.mEditStreet = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_street, "field 'mEditStreet'", EditText.class);
    target.mEditGroup = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_group, "field 'mEditGroup'", EditText.class);
    target.mEditNo = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_no, "field 'mEditNo'", EditText.class);
    // The submit button only gets a listener and no field, so the lookup description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_residence_address_details_submit, "method 'onClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvProvince = null;
    target.mTvDistrict = null;
    target.mTvCommune = null;
    target.mTvVillgis = null;
    target.mEditStreet = null;
    target.mEditGroup = null;
    target.mEditNo = null;

    // Removing the listeners drops the anonymous classes' captured target, so the views no longer
    // keep the activity reachable.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;

    this.target = null;
  }
}
