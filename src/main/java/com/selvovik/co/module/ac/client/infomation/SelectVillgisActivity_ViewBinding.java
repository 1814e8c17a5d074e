/*
 * Connects SelectVillgisActivity's bound fields and back-icon tap to the layout, and clears them
 * again in unbind. Construction must come before the activity reads its views, and unbind may be
 * called only once.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds SelectVillgisActivity's loading panel, title and list, and routes taps on the back
 * icon to its onClick.
 */
public class SelectVillgisActivity_ViewBinding<T extends SelectVillgisActivity> implements Unbinder {
    protected T target;

    private View viewSelectAddressBack;

    @UiThread
    public SelectVillgisActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view raises an error right here, naming the field or method
        // given in the quoted text.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLinearLayout'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'mTvTitle'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_select_district_list, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_address_back, "method 'onClick'");
        viewSelectAddressBack = view;
        // Taps arriving before the main thread re-enables clicks are ignored, so onClick runs once
        // per quick double tap.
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
        // Calling unbind twice throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mTvTitle = null;
        target.mListView = null;

        // Clearing the listener means the back icon no longer holds the activity.
        viewSelectAddressBack.setOnClickListener(null);
        viewSelectAddressBack = null;

        this.target = null;
    }
}
