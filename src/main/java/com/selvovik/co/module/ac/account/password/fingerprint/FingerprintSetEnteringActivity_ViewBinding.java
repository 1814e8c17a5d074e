/*
 * Connects FingerprintSetEnteringActivity's annotated fields to the views under a given root, and
 * later clears them. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on target. Only the top-left button also gets a listener, which forwards to
 * target.onClick. unbind reverses this by nulling the fields and removing that listener, and it
 * may run only once.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class FingerprintSetEnteringActivity_ViewBinding<T extends FingerprintSetEnteringActivity>  implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View topbarLeftView;



    @UiThread
    public FingerprintSetEnteringActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id fails here at bind time, and the quoted text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        topbarLeftView = view;
        // The debouncing listener drops taps that arrive while an earlier one is still pending, so
        // finish is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source,
                R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source,
                R.id.iv_fingerprint_set2_head, "field 'mIvHead'", ImageView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source,
                R.id.tv_fingerprint_set2_phone, "field 'mTvPhone'", TextView.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source,
                R.id.tv_fingerprint_set2_error_tip, "field 'mTvErrorTip'", TextView.class);
        target.mIvFingerprint = Utils.findRequiredViewAsType(source,
                R.id.iv_fingerprint_set2_fingerprint, "field 'mIvFingerprint'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mIvHead = null;
        target.mTvPhone = null;
        target.mTvErrorTip = null;
        target.mIvFingerprint = null;

        // Removing the listener drops the view's reference to target through the anonymous class.
        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;

        this.target = null;
    }
}
