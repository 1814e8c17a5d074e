/*
 * Binds a CustomContractEditActivity to its layout. The constructor looks up four required views
 * by id and stores them in the activity's fields. It then gives the back button and the submit
 * button debounced click listeners, and both pass the clicked view to the activity's
 * onViewClicked. unbind reverses this by clearing the fields and both listeners. It can run only
 * once per binding, because it nulls target and throws when called again.
 */
package com.selvovik.co.module.ac.client.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class CustomContractEditActivity_ViewBinding<T extends CustomContractEditActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the top bar back button so that unbind can detach its listener.
     */
    private View view2131296557;

    /**
     * Holds the submit button, for the same reason as the field above.
     */
    private View view2131296550;

    @UiThread
    public CustomContractEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", RecyclerView.class);
        target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);
        target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
        // findRequiredView throws if the id is missing from source, and the description string
        // names the binding in that error.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed on so that the activity's single handler can tell the back
                // button from the submit button by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view2131296550 = view;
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
        // target acts as the bound flag, so a second unbind fails here and does not touch the
        // views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvContractInfo = null;
        target.tvUpdateName = null;
        target.tvUpdateDate = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the released activity.
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;

        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
