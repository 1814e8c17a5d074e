/*
 * Attaches VideoLibActivity's annotated fields to views found under the given root view, and sends
 * clicks on four of them to the activity's onClick. The constructor must run before any of those
 * fields are read. unbind later sets every field to null and removes the listeners it attached,
 * and calling unbind a second time throws.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class VideoLibActivity_ViewBinding<T extends VideoLibActivity> implements Unbinder {
    /**
     * Held so that unbind can clear the fields. It becomes null after unbind, which marks the
     * binding as already cleared.
     */
    protected T target;

    /**
     * The four views that received click listeners, kept so that unbind can detach them.
     */
    private View view2131296557;
    private View view2131299359;
    private View view2131298943;
    private View view2131296468;

    @UiThread
    public VideoLibActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is not found under source. The
        // message names both the field and the click method that depend on the view.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        view2131296557 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before passing a click on to
        // the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The right image button and the title get fields only. No click listener is attached to
        // either of them.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
        view2131299359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SuperSwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_lib_video_delete, "field 'mTvPictureDelete' and method 'onClick'");
        target.mTvPictureDelete = Utils.castView(view, R.id.tv_lib_video_delete, "field 'mTvPictureDelete'", TextView.class);
        view2131298943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_lib_video_list, "field 'mRvShowPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_lib_video_sub, "field 'mBtnSub' and method 'onClick'");
        target.mBtnSub = Utils.castView(view, R.id.btn_lib_video_sub, "field 'mBtnSub'", SimpleButton.class);
        view2131296468 = view;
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
        // A null target means unbind has already run, so a second call fails here instead of
        // dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvRight = null;
        target.mTvTitle = null;
        target.mSwipe = null;
        target.mTvPictureDelete = null;
        target.mRvShowPhoto = null;
        target.mBtnSub = null;

        // Removing each listener drops the reference to the activity held by that listener's inner
        // class.
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131299359.setOnClickListener(null);
        view2131299359 = null;
        view2131298943.setOnClickListener(null);
        view2131298943 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;

        this.target = null;
    }
}
