/*
 * Connects an AddressDetailActivity to its layout. The constructor fills the nine view fields and
 * hooks three debounced listeners, keeping the clickable views in its own fields. unbind nulls the
 * fields, detaches the listeners and clears target, which makes a second unbind throw. Binding
 * must follow inflation, since every lookup here is required.
 */
package com.selvovik.co.module.ac.common.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds AddressDetailActivity's title, the four level labels and the group, street and number
 * fields, and sends taps on back, Cancel and submit to its onClick.
 */
public class AddressDetailActivity_ViewBinding<T extends AddressDetailActivity> implements Unbinder {
    /**
     * unbind sets this to null, and a null target is how unbind tells that the bindings are gone.
     */
    protected T target;

    private View viewBtnTopbarLeft;
    private View viewTvTopbarRight;
    private View viewBtnSubmit;

    @UiThread
    public AddressDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        // The Cancel label is both a field and a click target, so it is looked up once and then
        // cast, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvCancel'", TextView.class);
        viewTvTopbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // initData fills these four labels from the chosen path, index 0 into the province label
        // through index 3 into mTvVillgis.
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_province, "field 'mTvProvince'", TextView.class);
        target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_district, "field 'mTvDistrict'", TextView.class);
        target.mTvCommune = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_commune, "field 'mTvCommune'", TextView.class);
        target.mTvVillgis = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_villgis, "field 'mTvVillgis'", TextView.class);
        // Their text is read and trimmed when submit is tapped, so nothing here needs to watch it.
        target.mEditGroup = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_group, "field 'mEditGroup'", EditText.class);
        target.mEditStreet = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_street, "field 'mEditStreet'", EditText.class);
        target.mEditNo = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_no, "field 'mEditNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_residence_address_details_submit, "method 'onClick'");
        viewBtnSubmit = view;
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
        // Guards against a second unbind, which would otherwise reach the nulled button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mTvCancel = null;
        target.mTvProvince = null;
        target.mTvDistrict = null;
        target.mTvCommune = null;
        target.mTvVillgis = null;
        target.mEditGroup = null;
        target.mEditStreet = null;
        target.mEditNo = null;

        // Clearing each listener drops the anonymous listener's hold on target, so the activity
        // can be collected after unbind.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewTvTopbarRight.setOnClickListener(null);
        viewTvTopbarRight = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        this.target = null;
    }
}
