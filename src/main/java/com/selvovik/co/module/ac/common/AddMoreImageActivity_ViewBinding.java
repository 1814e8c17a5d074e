/*
 * Connects an AddMoreImageActivity to its inflated layout. The constructor stores the title and
 * photo-grid views in the activity's fields and puts debounced listeners on the back and submit
 * buttons. It keeps those button views so that unbind can undo every step without a new lookup.
 * unbind may run once; a second call throws.
 */
package com.selvovik.co.module.ac.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * Binds an AddMoreImageActivity's title and photo grid, and sends the clicks of the back and
 * submit buttons to onClick.
 */
public class AddMoreImageActivity_ViewBinding<T extends AddMoreImageActivity> implements Unbinder {
    protected T target;

    private View viewBtnTopbarLeft;
    private View viewBtnSubmit;

    @UiThread
    public AddMoreImageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class throws, and the quoted text names the field in
        // the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_add_more_image, "field 'mRvPhotos'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        // The debouncing listener drops a click that follows another before the main thread runs
        // its next posted task, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_more_image_submit, "method 'onClick'");
        viewBtnSubmit = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mRvPhotos = null;

        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        this.target = null;
    }
}
