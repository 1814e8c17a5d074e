/*
 * Connects RequestRegisterActivity to its layout. Four views are checked and stored in the
 * activity's fields. Each of five clickable ids gets a listener that passes the view to
 * onViewClicked, which tells them apart by id. unbind clears the fields and listeners and may run
 * only once.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a RequestRegisterActivity's title, Add, list and empty text, and sends the clicks of the
 * back button, Add and the state tabs to onViewClicked.
 */
public class RequestRegisterActivity_ViewBinding<T extends RequestRegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the clickable views in the order of ids, so unbind can take their listeners off.
     */
    private View[] clickViews;

    @UiThread
    public RequestRegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the message.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_request_register, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_request_register_no_data, "field 'tvNoData'", TextView.class);
        // Must list the same ids as the activity's @OnClick, because onViewClicked treats any id
        // it does not name as a tab.
        int[] ids = {R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.rb_request_register_draft,
                R.id.rb_request_register_submitted, R.id.rb_request_register_handled};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Throws if the layout lacks one of these ids.
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.rvList = null;
        target.tvNoData = null;

        // Removing each listener stops a late click from reaching an activity whose fields are
        // already null.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;

        this.target = null;
    }
}
