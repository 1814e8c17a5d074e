/*
 * Connects the views of ResidenceAddressDetailsActivity to its fields and routes its clicks. The
 * constructor finds each required view by id in source, casts it to the field's type and stores it
 * on target. It also gives the back and submit buttons debounced listeners that both call
 * target.onClick. unbind reverses this by clearing every field, detaching both listeners and
 * dropping target, so it can run only once.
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
import com.selvovik.co.widget.CustomRecyclerView;

public class ResidenceAddressDetailsActivity_ViewBinding<T extends ResidenceAddressDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back button's listener.
   */
  private View view2131296557;

  /**
   * Held for the same reason, for the submit button.
   */
  private View view2131296521;

  @UiThread
  public ResidenceAddressDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_details, "field 'mLinearLayout'", LinearLayout.class);
    // A required lookup fails when the id is absent from source, so the layout must contain every
    // bound id.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296557 = view;
    // Debounced listener: closely spaced repeat taps are ignored before they reach target.onClick.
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
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_residence_address_details_show_photo, "field 'mRvShowPhoto'", CustomRecyclerView.class);
    target.mEditStreet = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_street, "field 'mEditStreet'", EditText.class);
    target.mEditGroup = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_group, "field 'mEditGroup'", EditText.class);
    target.mEditNo = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_no, "field 'mEditNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_residence_address_details_submit, "method 'onClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvProvince = null;
    target.mTvDistrict = null;
    target.mTvCommune = null;
    target.mTvVillgis = null;
    target.mRvShowPhoto = null;
    target.mEditStreet = null;
    target.mEditGroup = null;
    target.mEditNo = null;

    // Listeners are removed before the references are dropped so the views no longer call into
    // target.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;

    this.target = null;
  }
}
