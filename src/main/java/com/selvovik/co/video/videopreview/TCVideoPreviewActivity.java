package com.selvovik.co.video.videopreview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;

import java.io.File;
import java.util.Locale;

/**
 * Plays one video: a video of the phone chosen for upload (type TYPE_LOCAL, path its file) or a
 * video of a library (type TYPE_LIBRARY, path its address), with its cover (coverpath, may be
 * empty) shown until it plays. A tap on the play mark or the picture plays it, or pauses it while
 * it plays; the time below shows where it is of how long it lasts (the "duration" extra in
 * milliseconds, or the player's once it knows).
 */
public class TCVideoPreviewActivity extends BaseActivity {

    /** A video file of the phone (TCVideoChooseListActivity). */
    public static final int TYPE_LOCAL = 1;
    /** A video of a member's library, by its address (VideoLibActivity). */
    public static final int TYPE_LIBRARY = 5;

    /**
     * Opens the preview as its callers do: the type, the video's path or address, its cover's
     * (empty for none), its length in milliseconds (0 when not known) and the resolution chosen.
     */
    public static void launch(Context context, int type, String path, String coverPath, long duration, int resolution) {
        Intent intent = new Intent(context, TCVideoPreviewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("path", path);
        intent.putExtra("coverpath", coverPath);
        intent.putExtra("duration", duration);
        intent.putExtra("resolution", resolution);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.vv_video_preview)
    VideoView mVideoView;
    @BindView(R.id.iv_video_preview_cover)
    ImageView mIvCover;
    @BindView(R.id.iv_video_preview_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_video_preview_name)
    TextView mTvName;
    @BindView(R.id.tv_video_preview_time)
    TextView mTvTime;

    private int mType;
    private String mPath;
    private long mDuration;
    private boolean mPlaying;
    /** Shows the time again each second while the video plays. */
    private final Runnable mTimeTicker = this::showTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_video_preview;
    }

    @Override
    protected void readIntentExtras() {
        mType = getIntent().getIntExtra("type", TYPE_LOCAL);
        mPath = getIntent().getStringExtra("path");
        mDuration = getIntent().getLongExtra("duration", 0);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.video_preview));
        mTvName.setText(TextUtils.isEmpty(mPath) ? "" : new File(mPath).getName());

        String coverPath = getIntent().getStringExtra("coverpath");
        if (!TextUtils.isEmpty(coverPath) && !"null".equals(coverPath)) {
            Glide.with(this).load(coverPath).error(R.drawable.video_error).into(mIvCover);
            mIvCover.setVisibility(View.VISIBLE);
        } else {
            mIvCover.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mPath)) {
            // A library's video streams from its address; the phone's plays from its file.
            if (mType == TYPE_LIBRARY) {
                mVideoView.setVideoURI(Uri.parse(mPath));
            } else {
                mVideoView.setVideoPath(mPath);
            }
        }
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (mDuration <= 0) {
                    mDuration = player.getDuration();
                }
                showTime();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mPlaying = false;
                mIvPlay.setVisibility(View.VISIBLE);
                showTime();
            }
        });
        showTime();
    }

    @OnClick({R.id.btn_topbar_left, R.id.iv_video_preview_play, R.id.iv_video_preview_cover, R.id.vv_video_preview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                if (mPlaying) {
                    pausePlay();
                } else {
                    startPlay();
                }
                break;
        }
    }

    /**
     * Whether the video is playing.
     */
    public boolean isPlaying() {
        return mPlaying;
    }

    private void startPlay() {
        if (TextUtils.isEmpty(mPath)) {
            return;
        }
        mIvCover.setVisibility(View.GONE);
        mIvPlay.setVisibility(View.GONE);
        mVideoView.start();
        mPlaying = true;
        showTime();
    }

    private void pausePlay() {
        mVideoView.pause();
        mPlaying = false;
        mIvPlay.setVisibility(View.VISIBLE);
        showTime();
    }

    private void showTime() {
        mTvTime.setText(time(mVideoView.getCurrentPosition()) + " / " + time(mDuration));
        mTvTime.removeCallbacks(mTimeTicker);
        if (mPlaying) {
            mTvTime.postDelayed(mTimeTicker, 1000);
        }
    }

    /**
     * Milliseconds as minutes and seconds, e.g. 75000 as "01:15".
     */
    private static String time(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlaying) {
            pausePlay();
        }
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
