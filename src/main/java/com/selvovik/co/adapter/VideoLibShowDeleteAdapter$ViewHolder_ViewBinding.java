/*
 * Finds a video cell's five views inside the cell's view, stores them in the holder's fields, and
 * sends clicks on three of them to the holder's onClick. unbind undoes both steps. The constructor
 * must run on the UI thread before the holder is used. unbind works only once: a second call
 * throws, because the first clears target.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a cell of VideoLibShowDeleteAdapter: the cell, its cover, play mark, selection mark and
 * name; the cell, the play mark and the selection mark send their clicks to target.onClick.
 */
public class VideoLibShowDeleteAdapter$ViewHolder_ViewBinding<T extends VideoLibShowDeleteAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * These three views are kept so that unbind can remove their click listeners once target's
     * fields are null.
     */
    private View viewFlItem;

    private View viewIvPlay;

    private View viewIvSelect;

    @UiThread
    public VideoLibShowDeleteAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted text names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.fl_lib_video_item, "field 'mFlItem' and method 'onClick'");
        target.mFlItem = Utils.castView(view, R.id.fl_lib_video_item, "field 'mFlItem'", FrameLayout.class);
        viewFlItem = view;
        // DebouncingOnClickListener passes on only the first of clicks that arrive together, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Cover and name get no click listener, so no view is kept for them.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_lib_video_item, "field 'mIvCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_lib_video_play, "field 'mIvPlay' and method 'onClick'");
        target.mIvPlay = Utils.castView(view, R.id.iv_lib_video_play, "field 'mIvPlay'", ImageView.class);
        viewIvPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lib_video_select, "field 'mIvSelect' and method 'onClick'");
        target.mIvSelect = Utils.castView(view, R.id.iv_lib_video_select, "field 'mIvSelect'", ImageView.class);
        viewIvSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_lib_video_name, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reached on a second unbind, since target is cleared as the last step.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFlItem = null;
        target.mIvCover = null;
        target.mIvPlay = null;
        target.mIvSelect = null;
        target.mTvName = null;

        // Listeners are cleared through the kept views, because target's fields were nulled just
        // above.
        viewFlItem.setOnClickListener(null);
        viewFlItem = null;
        viewIvPlay.setOnClickListener(null);
        viewIvPlay = null;
        viewIvSelect.setOnClickListener(null);
        viewIvSelect = null;

        // Cleared last, so any later unbind fails at the check at the top.
        this.target = null;
    }
}
