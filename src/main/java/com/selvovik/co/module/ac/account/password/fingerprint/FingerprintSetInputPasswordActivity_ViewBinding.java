/*
 * Binds FingerprintSetInputPasswordActivity's fields to the views under a root and routes its two
 * buttons to onClick. The constructor fills the layout, top bar and password fields and attaches
 * debounced listeners to the top-left and confirm buttons. unbind nulls every field, detaches both
 * listeners, and throws if called a second time.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class FingerprintSetInputPasswordActivity_ViewBinding<T extends FingerprintSetInputPasswordActivity>  implements Unbinder {
    protected T target;

    /**
     * Both button views are kept so unbind can detach their listeners.
     */
    private View topbarLeftView;

    private View confirmView;


    @UiThread
    public FingerprintSetInputPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // Every lookup is required: a missing id fails here, with the quoted text naming the
        // field.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_set1_layout, "field 'mLinearLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        topbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_fingerprint_set1_pass, "field 'mEditLoginPassword'", EditText.class);

        // 确认
        view = Utils.findRequiredView(source, R.id.btn_fingerprint_set1_comfirm, "method 'onClick'");
        // The confirm button has no field on the activity, so this reference is unbind's only
        // handle to it.
        confirmView = view;
        // Both buttons go to the same target.onClick, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mEditLoginPassword = null;

        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;

        // Detaching removes the view's hold on the activity through the anonymous listener.
        confirmView.setOnClickListener(null);
        confirmView = null;

        this.target = null;
    }
}
