/*
 * Connects a PlaceOfResidenceHistoryActivity to its layout with ButterKnife. The constructor looks
 * up each required view by id in source, stores it in the activity's fields, and wires the back
 * button to onClick. unbind reverses this: it nulls the fields, removes the listener and drops
 * target.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a PlaceOfResidenceHistoryActivity's title, list and empty text, and sends the back
 * button's click to onClick.
 */
public class PlaceOfResidenceHistoryActivity_ViewBinding<T extends PlaceOfResidenceHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewBtnTopbarLeft;

    @UiThread
    public PlaceOfResidenceHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_residence_history, "field 'mRvHistory'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_residence_history_empty, "field 'mTvEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        // A debouncing listener drops a click that comes before the previous one is handled, so a
        // double tap cannot call finish twice.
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
        // The first unbind nulls target, so a second call throws here instead of touching cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mRvHistory = null;
        target.mTvEmpty = null;

        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;

        this.target = null;
    }
}
