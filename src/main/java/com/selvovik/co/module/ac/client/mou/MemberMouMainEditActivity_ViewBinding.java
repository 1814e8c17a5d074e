/*
 * Connects MemberMouMainEditActivity's annotated fields to views found in the given source view,
 * and routes clicks on the back button, logo and submit button to onViewClicked. The constructor
 * must run before the activity touches those fields. unbind undoes it by nulling the fields and
 * detaching the listeners, and may be called only once.
 */
package com.selvovik.co.module.ac.client.mou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

public class MemberMouMainEditActivity_ViewBinding<T extends MemberMouMainEditActivity> implements Unbinder {
    protected T target;

    /**
     * These are kept so unbind can still detach the click listeners after the target's fields have
     * been cleared.
     */
    private View btnTopbarLeftView;
    private View ivMouLogoView;
    private View btnMouMainSubmitView;

    @UiThread
    public MemberMouMainEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView fails with the given description when the id is missing from the
        // layout, so a renamed view shows up at bind time instead of as a null field later.
        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after one already being
        // handled, so a quick double tap on submit dispatches only one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_mou_logo, "field 'ivMouLogo' and method 'onViewClicked'");
        target.ivMouLogo = Utils.castView(view, R.id.iv_mou_logo, "field 'ivMouLogo'", ProgressImageView.class);
        ivMouLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mou_main_submit, "field 'btnMouMainSubmit' and method 'onViewClicked'");
        target.btnMouMainSubmit = Utils.castView(view, R.id.btn_mou_main_submit, "field 'btnMouMainSubmit'", SimpleButton.class);
        btnMouMainSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws here instead of touching views
        // that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.ivMouLogo = null;
        target.btnMouMainSubmit = null;

        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        ivMouLogoView.setOnClickListener(null);
        ivMouLogoView = null;
        btnMouMainSubmitView.setOnClickListener(null);
        btnMouMainSubmitView = null;

        this.target = null;
    }
}
