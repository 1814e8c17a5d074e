/*
 * Wires MainActivity's three tab labels. The constructor looks up each view in source, casts it to
 * TextView and assigns it to the target's field. It then gives each view a click listener that
 * forwards to target.onClick, and keeps the view so unbind can remove the listener. unbind must
 * follow construction exactly once: it nulls the target's fields, drops the listeners and marks
 * the binding as cleared.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds the tab bar of a MainActivity (Home, Task, Account) and sends its clicks to onClick.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    protected T target;

    private View viewTvMainTabHome;
    private View viewTvMainTabTask;
    private View viewTvMainTabAccount;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, with this text naming the field
        // and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_main_tab_home, "field 'mTvTabHome' and method 'onClick'");
        target.mTvTabHome = Utils.castView(view, R.id.tv_main_tab_home, "field 'mTvTabHome'", TextView.class);
        viewTvMainTabHome = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main_tab_task, "field 'mTvTabTask' and method 'onClick'");
        target.mTvTabTask = Utils.castView(view, R.id.tv_main_tab_task, "field 'mTvTabTask'", TextView.class);
        viewTvMainTabTask = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main_tab_account, "field 'mTvTabAccount' and method 'onClick'");
        target.mTvTabAccount = Utils.castView(view, R.id.tv_main_tab_account, "field 'mTvTabAccount'", TextView.class);
        viewTvMainTabAccount = view;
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
        // A second unbind throws instead of failing on the views, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTabHome = null;
        target.mTvTabTask = null;
        target.mTvTabAccount = null;

        // Removing the listeners drops the references they hold to the activity.
        viewTvMainTabHome.setOnClickListener(null);
        viewTvMainTabHome = null;
        viewTvMainTabTask.setOnClickListener(null);
        viewTvMainTabTask = null;
        viewTvMainTabAccount.setOnClickListener(null);
        viewTvMainTabAccount = null;

        this.target = null;
    }
}
