/*
 * Binds the dialog's guarantee list to mRvGuarantee and routes the submit and back buttons to
 * onViewClicked(View), which picks the action by view id. unbind() clears the field and both
 * listeners, and it throws if called a second time.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class GuaranteeSelectDialogActivity_ViewBinding<T extends GuaranteeSelectDialogActivity> implements Unbinder {
    protected T target;

    private View viewTvClientSelectSubmit;
    private View viewBtnBack;

    @UiThread
    public GuaranteeSelectDialogActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws, naming the field, if the layout lacks this id or the view is not a
        // CustomRecyclerView.
        target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_guarantee_select_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_client_select_submit, "method 'onViewClicked'");
        viewTvClientSelectSubmit = view;
        // The debounced listener turns a fast double tap into one onViewClicked call, so the
        // selection is not submitted twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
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
        // A null target means this binding was already unbound, so a repeat call throws here
        // rather than failing on a null view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvGuarantee = null;

        viewTvClientSelectSubmit.setOnClickListener(null);
        viewTvClientSelectSubmit = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;

        this.target = null;
    }
}
