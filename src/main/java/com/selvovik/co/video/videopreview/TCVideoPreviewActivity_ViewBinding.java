/*
 * Connects a TCVideoPreviewActivity's fields to views found under the given source view, and sends
 * clicks on four of those views to the activity's onClick. The constructor finds each view by id
 * and casts it to its field's type. It also keeps each clickable view in a private field so unbind
 * can remove its listener later. unbind clears everything and can run only once per binding.
 */
package com.selvovik.co.video.videopreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a TCVideoPreviewActivity: the title, the player, the cover, the play mark, the name and
 * the time; the back button, the play mark, the cover and the player send their clicks to
 * onClick.
 */
public class TCVideoPreviewActivity_ViewBinding<T extends TCVideoPreviewActivity> implements Unbinder {
    protected T target;

    /**
     * These four fields let unbind reach the clicked views, since the activity has no field for
     * the back button.
     */
    private View viewBtnTopbarLeft;
    private View viewVvVideoPreview;
    private View viewIvVideoPreviewCover;
    private View viewIvVideoPreviewPlay;

    @UiThread
    public TCVideoPreviewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws IllegalStateException when the id is absent or the view has the
        // wrong type; the quoted text names the field in that message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewBtnTopbarLeft = view;
        // Butter Knife's debouncing listener ignores a further click that comes before the current
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // One lookup serves both the field and the click listener, so the two always refer to the
        // same view.
        view = Utils.findRequiredView(source, R.id.vv_video_preview, "field 'mVideoView' and method 'onClick'");
        target.mVideoView = Utils.castView(view, R.id.vv_video_preview, "field 'mVideoView'", VideoView.class);
        viewVvVideoPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_preview_cover, "field 'mIvCover' and method 'onClick'");
        target.mIvCover = Utils.castView(view, R.id.iv_video_preview_cover, "field 'mIvCover'", ImageView.class);
        viewIvVideoPreviewCover = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_preview_play, "field 'mIvPlay' and method 'onClick'");
        target.mIvPlay = Utils.castView(view, R.id.iv_video_preview_play, "field 'mIvPlay'", ImageView.class);
        viewIvVideoPreviewPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_video_preview_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_video_preview_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The last step of unbind sets target to null, so a second call stops here instead of
        // touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mVideoView = null;
        target.mIvCover = null;
        target.mIvPlay = null;
        target.mTvName = null;
        target.mTvTime = null;

        // Removing each listener drops the view's link to the anonymous listener, which holds the
        // activity.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewVvVideoPreview.setOnClickListener(null);
        viewVvVideoPreview = null;
        viewIvVideoPreviewCover.setOnClickListener(null);
        viewIvVideoPreviewCover = null;
        viewIvVideoPreviewPlay.setOnClickListener(null);
        viewIvVideoPreviewPlay = null;

        // Clearing target last lets the check at the top reject any later unbind.
        this.target = null;
    }
}
