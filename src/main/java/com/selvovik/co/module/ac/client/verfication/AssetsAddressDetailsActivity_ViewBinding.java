/*
 * Connects eleven view fields of AssetsAddressDetailsActivity to its layout. Clicks on the back
 * button and the submit button go to its onClick method, which branches on the view id. The
 * constructor does all the lookups. unbind clears the fields, detaches both listeners and drops
 * the target, after which a second unbind throws.
 */
package com.selvovik.co.module.ac.client.verfication;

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

public class AssetsAddressDetailsActivity_ViewBinding<T extends AssetsAddressDetailsActivity> implements Unbinder {
    /**
     * Null after unbind; checked there to reject a second call.
     */
    protected T target;

    /**
     * Holds the back button so unbind can remove its listener.
     */
    private View view2131296557;

    /**
     * Holds the submit button, which has no field on the activity, so unbind can still reach it.
     */
    private View view2131296521;

    @UiThread
    public AssetsAddressDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_details, "field 'mLinearLayout'", LinearLayout.class);
        // Found once and used twice: cast into mBtnLeft and given the listener. A missing id
        // throws an error containing the quoted description.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        view2131296557 = view;
        // The debouncing listener ignores a further tap until the main thread has handled the
        // first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // mBtnRight is bound as a field only and gets no listener.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_province, "field 'mTvProvince'", TextView.class);
        target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_district, "field 'mTvDistrict'", TextView.class);
        target.mTvCommune = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_commune, "field 'mTvCommune'", TextView.class);
        target.mTvVillgis = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_villgis, "field 'mTvVillgis'", TextView.class);
        target.mEditStreet = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_street, "field 'mEditStreet'", EditText.class);
        target.mEditGroup = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_group, "field 'mEditGroup'", EditText.class);
        target.mEditNo = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_no, "field 'mEditNo'", EditText.class);
        // Submit is bound only as a click target; this listener is the sole route from the screen
        // to the activity's submit branch.
        view = Utils.findRequiredView(source, R.id.btn_residence_address_details_submit, "method 'onClick'");
        view2131296521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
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

        // Detaching listeners before nulling the references releases the anonymous classes that
        // hold target.
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296521.setOnClickListener(null);
        view2131296521 = null;

        this.target = null;
    }
}
