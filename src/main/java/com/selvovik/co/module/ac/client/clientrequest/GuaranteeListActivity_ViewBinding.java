/*
 * Connects GuaranteeListActivity's layout views to its fields and routes the top-bar back button's
 * clicks to its onClick. The constructor performs required, type-checked lookups in the source
 * view. unbind nulls those fields, detaches the listener and clears target, so a second unbind
 * throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class GuaranteeListActivity_ViewBinding<T extends GuaranteeListActivity> implements Unbinder {
    /**
     * Holds the back button so unbind can remove its listener. No activity field references it.
     */
    private View viewBtnTopbarLeft;

    protected T target;

    @UiThread
    public GuaranteeListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_land, "field 'mLinearLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'title'", TextView.class);
        target.mSvGuaranteeList = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_client_guarantee_list, "field 'mSvGuaranteeList'", NestedScrollView.class);
        target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_guarantee_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
        target.mTvAddRelative = Utils.findRequiredViewAsType(source, R.id.tv_client_relative_add, "field 'mTvAddRelative'", TextView.class);
        // This lookup exists only for the click handler, so no castView or field assignment
        // follows.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        // Debouncing drops extra clicks that arrive before the current one is dispatched, so a
        // double tap calls finish once.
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
        // Checked first so a repeated unbind fails loudly instead of dereferencing cleared state.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mLinearLayout = null;
        target.title = null;
        target.mSvGuaranteeList = null;
        target.mRvGuarantee = null;
        target.mTvAddRelative = null;

        // Detaching the listener drops its captured reference to target before the binding forgets
        // the view.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;

        this.target = null;
    }
}
