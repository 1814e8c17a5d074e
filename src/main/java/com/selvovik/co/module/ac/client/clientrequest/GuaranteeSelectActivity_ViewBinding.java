/*
 * Wires a GuaranteeSelectActivity to its inflated layout. The constructor finds each required view
 * under source, fills seven activity fields, and attaches click listeners to seven views, all of
 * which forward to the activity's single onClick(View). Because they share that handler, the
 * activity must tell the views apart by id. unbind() reverses the wiring by clearing those fields
 * and detaching every listener, and it can succeed only once per binding.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * The target is held until unbind() so the click listeners can reach it; T lets a subclass of the
 * activity use this binding.
 */
public class GuaranteeSelectActivity_ViewBinding<T extends GuaranteeSelectActivity> implements Unbinder {
    protected T target;

    /**
     * Every view given a click listener is kept here so unbind() can detach it. The top-bar button
     * and the three ll_guarantee_select views have no activity field, so these are the only
     * handles to them.
     */
    private View viewTvClientGoToEdit;
    private View viewTvClientSelectSubmit;
    private View viewTvClientReturn;
    private View viewBtnTopbarLeft;
    private View viewLlGuaranteeSelectInfo;
    private View viewLlGuaranteeSelectAssets;
    private View viewLlGuaranteeSelectImages;

    @UiThread
    public GuaranteeSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted description if the id is missing under source or the
        // view is not of the requested class, so a layout mismatch shows up at bind time rather
        // than as a later null.
        target.mSvGuaranteeList = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_client_guarantee_select_list, "field 'mSvGuaranteeList'", NestedScrollView.class);
        target.mRvGuaranteeSelected = Utils.findRequiredViewAsType(source, R.id.rv_client_request_recyclerView, "field 'mRvGuaranteeSelected'", CustomRecyclerView.class);
        target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_guarantee_select_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field, and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_client_go_to_edit, "field 'mTvEditRelative' and method 'onClick'");
        target.mTvEditRelative = Utils.castView(view, R.id.tv_client_go_to_edit, "field 'mTvEditRelative'", TextView.class);
        viewTvClientGoToEdit = view;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // dispatched, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_client_select_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_client_select_submit, "field 'mTvSubmit'", TextView.class);
        viewTvClientSelectSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_client_return, "field 'mTvReturn' and method 'onClick'");
        target.mTvReturn = Utils.castView(view, R.id.tv_client_return, "field 'mTvReturn'", TextView.class);
        viewTvClientReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The views from here on are only click targets, so the description names a method and no
        // field.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guarantee_select_info, "method 'onClick'");
        viewLlGuaranteeSelectInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guarantee_select_assets, "method 'onClick'");
        viewLlGuaranteeSelectAssets = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guarantee_select_images, "method 'onClick'");
        viewLlGuaranteeSelectImages = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A subclass overriding unbind must call this one so the fields and listeners bound here are
     * still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() fails here with a clear message rather than with a
        // NullPointerException further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields drops the activity's references to the view hierarchy; activity
        // code that reads them after unbind sees null.
        target.mSvGuaranteeList = null;
        target.mRvGuaranteeSelected = null;
        target.mRvGuarantee = null;
        target.mTvEditRelative = null;
        target.title = null;
        target.mTvSubmit = null;
        target.mTvReturn = null;

        // Each listener is removed before the reference is dropped, so no view keeps a path back
        // to target.
        viewTvClientGoToEdit.setOnClickListener(null);
        viewTvClientGoToEdit = null;
        viewTvClientSelectSubmit.setOnClickListener(null);
        viewTvClientSelectSubmit = null;
        viewTvClientReturn.setOnClickListener(null);
        viewTvClientReturn = null;
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewLlGuaranteeSelectInfo.setOnClickListener(null);
        viewLlGuaranteeSelectInfo = null;
        viewLlGuaranteeSelectAssets.setOnClickListener(null);
        viewLlGuaranteeSelectAssets = null;
        viewLlGuaranteeSelectImages.setOnClickListener(null);
        viewLlGuaranteeSelectImages = null;

        // Clearing target last marks this binding as spent for the check above.
        this.target = null;
    }
}
