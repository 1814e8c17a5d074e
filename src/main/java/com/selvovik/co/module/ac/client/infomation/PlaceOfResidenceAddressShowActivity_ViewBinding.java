/*
 * Connects the activity's annotated fields and its onClick method to the views under a given root.
 * The constructor looks up each required view by id, casts it to the field's type and stores it on
 * the target. It also gives five clickable views a DebouncingOnClickListener that forwards to
 * target.onClick. Those five views are kept in fields so that unbind can later detach their
 * listeners. unbind nulls every bound field, clears the listeners and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class PlaceOfResidenceAddressShowActivity_ViewBinding<T extends PlaceOfResidenceAddressShowActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as the sign that bindings are
     * already cleared.
     */
    protected T target;

    /**
     * Each field is set once in the constructor and kept only so unbind can remove that view's
     * click listener.
     */
    private View view2131296557;
    private View view2131296558;
    private View view2131297687;
    private View view2131297685;
    private View view2131299287;

    @UiThread
    public PlaceOfResidenceAddressShowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_place_of_residence_address_show, "field 'mLinearLayout'", LinearLayout.class);
        View view;
        // The two top-bar buttons are both fields and click targets, so each is found once, cast
        // for its field and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        view2131296557 = view;
        // Filters rapid repeated clicks, then hands the view to the activity's single onClick,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
        target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_detail, "field 'mTvAddressDetails'", TextView.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_province, "field 'mTvProvince'", TextView.class);
        target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_district, "field 'mTvDistrict'", TextView.class);
        target.mTvCommune = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_commune, "field 'mTvCommune'", TextView.class);
        target.mTvVillgis = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_villgis, "field 'mTvVillgis'", TextView.class);
        target.mTvXY = Utils.findRequiredViewAsType(source, R.id.tv_set_residence_district_x_y, "field 'mTvXY'", TextView.class);
        target.mTvSereet = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_street, "field 'mTvSereet'", TextView.class);
        target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_group, "field 'mTvGroup'", TextView.class);
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_no, "field 'mTvNo'", TextView.class);

        target.mLlHouseImage = Utils.findRequiredViewAsType(source, R.id.ll_set_residence_district_house_image, "field 'mLlHouseImage'", LinearLayout.class);
        target.mRvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_set_residence_district_photo_show, "field 'mRvPhotoShow'", CustomRecyclerView.class);

        // These three views are click targets only and have no field on the activity. The local
        // view fields are their only references.
        view = Utils.findRequiredView(source, R.id.ll_set_residence_district_select, "method 'onClick'");
        view2131297687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_residence_district_google_map, "method 'onClick'");
        view2131297685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_residence_district_house_image, "method 'onClick'");
        view2131299287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Must be called at most once. Annotated CallSuper, so an overriding unbind has to call this
     * one.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvRight = null;
        target.mTvTitle = null;
        target.mTvAddressDetails = null;
        target.mTvProvince = null;
        target.mTvDistrict = null;
        target.mTvCommune = null;
        target.mTvVillgis = null;
        target.mTvXY = null;
        target.mTvSereet = null;
        target.mTvGroup = null;
        target.mTvNo = null;
        target.mLlHouseImage = null;
        target.mRvPhotoShow = null;

        // Listeners are removed before the references are dropped so the views no longer call into
        // the target.
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131297687.setOnClickListener(null);
        view2131297687 = null;
        view2131297685.setOnClickListener(null);
        view2131297685 = null;
        view2131299287.setOnClickListener(null);
        view2131299287 = null;

        // Clearing target is what makes a later unbind fail with IllegalStateException.
        this.target = null;
    }
}
