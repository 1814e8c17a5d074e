/*
 * Connects the survey list activity to its layout. It fills the title, RecyclerView, right button
 * and swipe layout fields. It sends clicks on both top-bar buttons to the activity's single
 * onClick, which tells them apart by view id. unbind clears those fields and both listeners, and
 * it can run only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ClientRequestSocialSurveyListActivity_ViewBinding<T extends ClientRequestSocialSurveyListActivity> implements Unbinder {
    protected T target;

    /**
     * Both click views are kept only so unbind can detach their listeners.
     */
    private View topbarRightClick;
    private View topbarLeftClick;

    @UiThread
    public ClientRequestSocialSurveyListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.rvSurveyItem = Utils.findRequiredViewAsType(source, R.id.rv_survey_item, "field 'rvSurveyItem'", RecyclerView.class);
        View view;
        // The right button is looked up once and serves both as the btnTopbarRight field, cast to
        // ImageButton, and as a click source.
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onClick'");
        target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
        topbarRightClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onClick switch on its id.
                target.onClick(p0);
            }
        });
        target.swipeListRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_survey_list, "field 'swipeListRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        topbarLeftClick = view;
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
        // Fails on a second call, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvSurveyItem = null;
        target.btnTopbarRight = null;
        target.swipeListRefresh = null;

        topbarRightClick.setOnClickListener(null);
        topbarRightClick = null;
        topbarLeftClick.setOnClickListener(null);
        topbarLeftClick = null;

        this.target = null;
    }
}
