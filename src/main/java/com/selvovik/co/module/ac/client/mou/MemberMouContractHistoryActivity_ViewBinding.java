/*
 * Binds the history screen's top bar, list, empty label and load-more label onto the activity, and
 * sends the back button's debounced clicks to onBack. A lookup throws an IllegalStateException
 * naming the field if the view is missing or of another type. unbind throws if called twice,
 * clears the fields and detaches the one listener set here. The load-more label's listener is set
 * by the activity and is not touched here.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MemberMouContractHistoryActivity_ViewBinding<T extends MemberMouContractHistoryActivity>
        implements Unbinder {

    protected T target;

    /**
     * Kept only so that unbind can remove the back button's listener, which captures the target.
     */
    private View btnTopbarLeftView;

    @UiThread
    public MemberMouContractHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onBack'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBack(view);
            }
        });

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.rvContractHistory = Utils.findRequiredViewAsType(source, R.id.rv_contract_history, "field 'rvContractHistory'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.rvContractHistory = null;
        target.tvEmpty = null;
        target.tvLoadMore = null;

        // Removing the listener matters, because it captures the target and would keep it
        // reachable from the view after unbind.
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;

        this.target = null;
    }
}
