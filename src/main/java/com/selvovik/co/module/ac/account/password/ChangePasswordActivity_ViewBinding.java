/*
 * Connects a ChangePasswordActivity's title, four input fields and two buttons to its layout, and
 * clears them on unbind. The inputs are plain field lookups; the back and submit buttons are kept
 * in their own fields and both forward clicks to the activity's one onClick, which tells them
 * apart by id.
 */
package com.selvovik.co.module.ac.account.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds the fields of a ChangePasswordActivity and sends the back and submit clicks to onClick.
 */
public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can detach their listeners.
     */
    private View viewBtnTopbarLeft;

    private View viewBtnChangePasswordSubmit;

    @UiThread
    public ChangePasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Every lookup throws if the layout has no view with that id or it is not of the field's
        // type, so a layout change that drops an input fails here at binding time rather than
        // later in onClick.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_change_password_code, "field 'mEditCode'", EditText.class);
        target.mEditOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_change_password_old, "field 'mEditOldPassword'", EditText.class);
        target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_change_password_new, "field 'mEditNewPassword'", EditText.class);
        target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_change_password_confirm, "field 'mEditConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_password_submit, "method 'onClick'");
        viewBtnChangePasswordSubmit = view;
        // The debouncing listener drops further clicks until the next frame, so a quick double tap
        // on submit sends one request.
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
        // Unbinding twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity loses its view fields first, then the buttons lose their listeners, so no
        // click reaches it afterwards.
        target.mTvTitle = null;
        target.mEditCode = null;
        target.mEditOldPassword = null;
        target.mEditNewPassword = null;
        target.mEditConfirmPassword = null;

        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnChangePasswordSubmit.setOnClickListener(null);
        viewBtnChangePasswordSubmit = null;

        this.target = null;
    }
}
