/*
 * Connects a ForgotPasswordActivity to its layout. The title view goes into the activity's field,
 * and both buttons get debounced listeners that call onClick, which tells them apart by id. The
 * button views are kept so that unbind can detach the listeners before it nulls the title and
 * target.
 */
package com.selvovik.co.module.ac.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds the title of a ForgotPasswordActivity and sends the back and change clicks to onClick.
 */
public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
    protected T target;

    private View viewBtnTopbarLeft;

    /**
     * Kept for unbind, which removes its listener.
     */
    private View viewBtnForgotPasswordChange;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks this id or the view is not a TextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_forgot_password_change, "method 'onClick'");
        viewBtnForgotPasswordChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;

        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnForgotPasswordChange.setOnClickListener(null);
        viewBtnForgotPasswordChange = null;

        this.target = null;
    }
}
