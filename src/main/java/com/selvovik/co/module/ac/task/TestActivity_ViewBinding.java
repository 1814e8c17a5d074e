/*
 * Fills TestActivity's three top-bar fields from source and wires the left button through a
 * DebouncingOnClickListener to TestActivity.onClick; unbind undoes this once, and a repeat call
 * throws IllegalStateException because target is already null.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * 绑定饿布局注解
 */
public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
    protected T target;

    private View view2131296557;

    @UiThread
    public TestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The left button is both a field and a click source, so it is found untyped, then cast,
        // and also kept in view2131296557 for unbind.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'",
                ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'",
                TextView.class);


    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        // Removing the listener drops its captured reference to target before the binding lets go
        // of the view.
        view2131296557.setOnClickListener(null);
        view2131296557 = null;

        this.target = null;
    }
}
