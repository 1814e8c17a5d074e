/*
 * Takes a VideoListActivity and its root view, fills the activity's two view fields and wires the
 * back button; unbind clears all of it again and may run only once.
 */
package com.selvovik.co.video;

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
 * Binds a VideoListActivity: the title and the grid; the back button sends its clicks to onClick.
 */
public class VideoListActivity_ViewBinding<T extends VideoListActivity> implements Unbinder {
    protected T target;

    private View viewBtnTopbarLeft;

    @UiThread
    public VideoListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mRvVideo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        // The button is kept in a field so unbind can detach its listener later.
        viewBtnTopbarLeft = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching the activity's
        // onClick.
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
        // After the first unbind the target is null, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mRvVideo = null;

        // Removing the listener drops the anonymous class's hold on the activity once it is
        // unbound.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;

        this.target = null;
    }
}
