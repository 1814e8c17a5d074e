/*
 * Wires the four home entries of HomeFragment to its onClick method and clears that wiring again
 * in unbind. No view is stored in a fragment field; the binding keeps each clickable view in a
 * private field only so that unbind can remove its listener. The constructor must run on the UI
 * thread once the fragment's view exists, and unbind throws if it is called a second time.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    private View viewLlFgHomeRegistry;

    private View viewLlFgHomeVerify;

    private View viewLlFgHomeReceive;

    private View viewLlFgHomeCheck;

    /**
     * Every lookup is required, so a layout missing any of the four entry ids throws
     * IllegalStateException here, naming onClick in the message.
     */
    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_fg_home_registry, "method 'onClick'");
        viewLlFgHomeRegistry = view;
        // All four listeners forward to the same onClick, which then picks its action from the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_home_verify, "method 'onClick'");
        viewLlFgHomeVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_home_receive, "method 'onClick'");
        viewLlFgHomeReceive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fg_home_check, "method 'onClick'");
        viewLlFgHomeCheck = view;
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
        // target doubles as the bound flag: null means unbind already ran, so a repeat call
        // throws.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Listeners capture the fragment, so each one is removed before its view reference is
        // dropped, leaving no view that still points back to the fragment.
        viewLlFgHomeRegistry.setOnClickListener(null);
        viewLlFgHomeRegistry = null;
        viewLlFgHomeVerify.setOnClickListener(null);
        viewLlFgHomeVerify = null;
        viewLlFgHomeReceive.setOnClickListener(null);
        viewLlFgHomeReceive = null;
        viewLlFgHomeCheck.setOnClickListener(null);
        viewLlFgHomeCheck = null;

        this.target = null;
    }
}
