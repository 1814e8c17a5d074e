/*
 * Connects CustomCodeEditActivity to its layout. Four required views fill the activity's title,
 * list and update-label fields, and the top-bar back button and the submit button both call
 * onViewClicked(View), which branches on the view id. unbind() nulls those fields and removes both
 * listeners, and it throws if run twice.
 */
package com.selvovik.co.module.ac.client.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

public class CustomCodeEditActivity_ViewBinding<T extends CustomCodeEditActivity> implements Unbinder {
    protected T target;

    /**
     * These are kept only so unbind() can detach their listeners; the activity has no fields for
     * these two buttons.
     */
    private View viewBtnTopbarLeft;
    private View viewBtnSubmit;

    @UiThread
    public CustomCodeEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The title view in the layout must be an AutoMarqueeTextView; a different type or a
        // missing id throws with the quoted field description.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", CustomRecyclerView.class);
        target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);
        target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewBtnTopbarLeft = view;
        // The debounced listener turns a rapid double tap into one onViewClicked call, so the form
        // is submitted once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvContractInfo = null;
        target.tvUpdateName = null;
        target.tvUpdateDate = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the buttons
        // no longer reach the activity.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        this.target = null;
    }
}
