/*
 * Connects AssetSurveyListActivity's four view fields to the views in its inflated layout. It also
 * routes clicks on the left and right top-bar buttons to onViewClicked, which tells them apart by
 * id. The constructor does every lookup at once, and unbind reverses them.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class AssetSurveyListActivity_ViewBinding<T extends AssetSurveyListActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the left top-bar button so unbind can remove its listener.
     */
    private View view2131296557;

    /**
     * Keeps the right top-bar button so unbind can remove its listener.
     */
    private View view2131296558;

    @UiThread
    public AssetSurveyListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.rvSurveyItem = Utils.findRequiredViewAsType(source, R.id.rv_survey_item, "field 'rvSurveyItem'", RecyclerView.class);
        // The right button is both a field and a click target, so it is found once, cast, then
        // given the listener. findRequiredView throws an error naming the quoted field or method
        // if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
        target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.swipeListRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_survey_list, "field 'swipeListRefresh'", SwipeRefreshLayout.class);
        // The left button has no field on the activity; it is held here only so its listener can
        // be cleared later.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvSurveyItem = null;
        target.btnTopbarRight = null;
        target.swipeListRefresh = null;

        // Removing the listeners releases the anonymous classes that reference target.
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;

        this.target = null;
    }
}
