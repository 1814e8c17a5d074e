/*
 * Looks up an AssetsFileList2Activity's title, list, no-data text and add button in the given
 * root, stores them in its fields, and routes taps on the back and add buttons to its onClick
 * through debouncing listeners; unbind reverses both.
 */
package com.selvovik.co.module.ac.client.verfication;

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

/**
 * Binds the title, list, no-data text and add button of an AssetsFileList2Activity and sends
 * its back and add buttons to onClick.
 */
public class AssetsFileList2Activity_ViewBinding<T extends AssetsFileList2Activity> implements Unbinder {
    protected T target;

    private View viewBtnTopbarLeft;

    private View viewBtnTopbarRight;

    @UiThread
    public AssetsFileList2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has another type, naming
        // the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvAssets = Utils.findRequiredViewAsType(source, R.id.rv_assets_list, "field 'mRvAssets'", RecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_assets_list_no_data, "field 'mTvNoData'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        // The debouncing listener ignores further taps until the main thread has run after the
        // first, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The add button is both a field and a click target, so one lookup serves both before it
        // is cast to ImageButton.
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnAdd' and method 'onClick'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnAdd'", ImageButton.class);
        viewBtnTopbarRight = view;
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
        // A second unbind throws, since target is cleared at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled and listeners removed so the views and the activity no longer hold
        // each other after unbinding.
        target.mTvTitle = null;
        target.mRvAssets = null;
        target.mTvNoData = null;
        target.mBtnAdd = null;

        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnTopbarRight.setOnClickListener(null);
        viewBtnTopbarRight = null;

        this.target = null;
    }
}
