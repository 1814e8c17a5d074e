/*
 * Connects the extended-address screen's views and clicks to its activity. The constructor looks
 * up each view in source and stores it in the target's fields, throwing if a view is missing or
 * has the wrong type. The three buttons get debounced listeners that all call target.onClick,
 * which switches on the view id. The three private View fields keep those buttons so unbind can
 * detach their listeners. unbind nulls every field and may run only once, because a second call
 * finds target null and throws.
 */
package com.selvovik.co.module.ac.client.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * 资产 网点和扩展地址
 */
public class AssetsBusinessExtendAddressEditActivity_ViewBinding<T extends AssetsBusinessExtendAddressEditActivity> implements Unbinder {
    /**
     * Cleared by unbind; a null value afterwards marks the bindings as already released.
     */
    protected T target;
    private View view2131296370;
    private View view2131296557;
    private View view2131296371;

    @UiThread
    public AssetsBusinessExtendAddressEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mSelectLocation = Utils.findRequiredViewAsType(source, R.id.select_asset_business_extend_address_main_location, "field 'mSelectLocation'", DownSelectEditor.class);
        target.mEtExtendLocation = Utils.findRequiredViewAsType(source, R.id.et_asset_business_extend_address_location, "field 'mEtExtendLocation'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_asset_business_extend_address_image, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up as a plain View first, so the same reference serves both the typed field and
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_asset_business_extend_address_add_additional_location, "field 'mBtnAddAdditionalLocation' and method 'onClick'");
        target.mBtnAddAdditionalLocation = Utils.castView(view, R.id.btn_asset_business_extend_address_add_additional_location, "field 'mBtnAddAdditionalLocation'", SimpleButton.class);
        view2131296370 = view;
        // Debouncing drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_asset_business_extend_address_submit, "field 'mBtnSub' and method 'onClick'");
        target.mBtnSub = Utils.castView(view, R.id.btn_asset_business_extend_address_submit, "field 'mBtnSub'", SimpleButton.class);
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.ll_asset_business_extend_address_additional_info, "field 'llAdditionalInfo'", LinearLayout.class);
        // The back button has no field; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296557 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mSelectLocation = null;
        target.mEtExtendLocation = null;
        target.mRecyclerView = null;
        target.mBtnAddAdditionalLocation = null;
        target.mBtnSub = null;
        target.llAdditionalInfo = null;

        // Listeners are removed so these views no longer call back into the released activity.
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;

        this.target = null;
    }
}
