/*
 * Binds CustomContractListActivity's title text view and contract RecyclerView from the layout. It
 * also gives the top bar back button a debounced click listener that calls the activity's
 * no-argument onViewClicked. unbind clears both fields and the listener, then nulls target, so a
 * second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class CustomContractListActivity_ViewBinding<T extends CustomContractListActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so that unbind can remove the back button's listener.
     */
    private View view2131296557;

    @UiThread
    public CustomContractListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.rvContractList = Utils.findRequiredViewAsType(source, R.id.rv_contract_list, "field 'rvContractList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because this activity's handler takes no
                // argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvContractList = null;

        view2131296557.setOnClickListener(null);
        view2131296557 = null;

        this.target = null;
    }
}
