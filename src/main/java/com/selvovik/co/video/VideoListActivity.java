package com.selvovik.co.video;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.VideoListAdapter;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The videos of one record of a member (videoType one of Constants.videoType, e.g. the residence,
 * relativeId the record's id), from the server. The last cell chooses one of the phone's videos
 * and uploads it; the uploaded video (posted on EventBus) is saved to the record at once (a video
 * not saved yet keeps uid "-1", so the next save sends it again). A video's cell plays it, its
 * cancel mark deletes it after a question.
 */
public class VideoListActivity extends NetworkBaseActivity {

    public static void launch(Context context, String memberId, String videoType, String relativeId) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("videoType", videoType);
        intent.putExtra("relativeId", relativeId);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_video_list)
    RecyclerView mRvVideo;

    private String mMemberId;
    private String mVideoType;
    private String mRelativeId;

    /** The adapter's list: the record's videos, then those uploaded but not saved yet. */
    private final List<VideoListBean> mVideoList = new ArrayList<>();
    private VideoListAdapter mAdapter;
    private PromptDialog mDeleteDialog;
    private final UpLoadFilePresenter mPresenter = new UpLoadFilePresenter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_video_list;
    }

    @Override
    protected void readIntentExtras() {
        mMemberId = getIntent().getStringExtra("memberId");
        mVideoType = getIntent().getStringExtra("videoType");
        mRelativeId = getIntent().getStringExtra("relativeId");
    }

    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.video));
        mAdapter = new VideoListAdapter(this, mVideoList, false);
        mRvVideo.setLayoutManager(new GridLayoutManager(this, 3));
        mRvVideo.setAdapter(mAdapter);
        mAdapter.setOnRvPlayItemListeners(new VideoListAdapter.OnRvVideoItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                if (position == mVideoList.size()) {
                    selectVideo(mMemberId, 1);
                } else {
                    play(position);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                delete(position);
            }

            @Override
            public void OnItemClickPlayListener(int position) {
                play(position);
            }
        });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        getData();
    }

    private void getData() {
        mPresenter.getVideoInfoList(mVideoType, mRelativeId, new IHttpListCallback<VideoListBean>() {
            @Override
            public void onShowing() {
                VideoListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoListActivity.this.onHideing();
            }

            @Override
            public void onSuccess(List<VideoListBean> list) {
                // Videos uploaded but not saved stay after the saved ones.
                List<VideoListBean> unsaved = new ArrayList<>();
                for (VideoListBean video : mVideoList) {
                    if ("-1".equals(video.getUid())) {
                        unsaved.add(video);
                    }
                }
                mVideoList.clear();
                if (list != null) {
                    mVideoList.addAll(list);
                }
                mVideoList.addAll(unsaved);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg) {
                VideoListActivity.this.onFailed(code, msg);
            }
        });
    }

    private void play(int position) {
        VideoListBean video = mVideoList.get(position);
        Intent intent = new Intent(this, TCVideoPreviewActivity.class);
        intent.putExtra("type", TCVideoPreviewActivity.TYPE_LIBRARY);
        intent.putExtra("path", video.getVideo_url());
        intent.putExtra("coverpath", video.getVideo_image());
        intent.putExtra("resolution", 3);
        startActivity(intent);
    }

    /**
     * Removes a video: one not saved yet at once, a saved one on the server after a question.
     */
    private void delete(int position) {
        final VideoListBean video = mVideoList.get(position);
        if ("-1".equals(video.getUid())) {
            mVideoList.remove(position);
            mAdapter.notifyDataSetChanged();
            return;
        }
        if (mDeleteDialog == null) {
            mDeleteDialog = new PromptDialog(this, getString(R.string.sure_delete), false);
        }
        mDeleteDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int which) {
                mDeleteDialog.dismiss();
                if (which == 1) {
                    mPresenter.deleteVideoInfo(video.getUid(), new SaveCallback(R.string.delete_success, false));
                }
            }
        });
        mDeleteDialog.show();
    }

    /**
     * A video uploaded from this screen: saved to the record at once with those not saved yet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoUploadSuccessEvent event) {
        VideoListBean video = new VideoListBean();
        video.setUid("-1");
        video.setVideo_id(event.getVideoId());
        video.setVideo_url(event.getVideoURL());
        video.setVideo_image(event.getCoverURL());
        video.setVideo_source(event.getSource());
        mVideoList.add(video);
        mAdapter.notifyDataSetChanged();
        mPresenter.addVideoInfo(mVideoType, mRelativeId, mVideoList, new SaveCallback(R.string.save_success, true));
    }

    /**
     * A save or delete: on success a toast and the list again from the server; after a save the
     * videos not saved before are among the record's.
     */
    private class SaveCallback implements IHttpEmptyCallback {
        private final int mMessage;
        private final boolean mSaved;

        SaveCallback(int message, boolean saved) {
            mMessage = message;
            mSaved = saved;
        }

        @Override
        public void onShowing() {
            VideoListActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            VideoListActivity.this.onHideing();
        }

        @Override
        public void onSuccess() {
            ToastUtil.messageToast(VideoListActivity.this, getString(mMessage));
            for (int i = mVideoList.size() - 1; i >= 0 && mSaved; i--) {
                if ("-1".equals(mVideoList.get(i).getUid())) {
                    mVideoList.remove(i);
                }
            }
            getData();
        }

        @Override
        public void onFailed(int code, String msg) {
            VideoListActivity.this.onFailed(code, msg);
        }
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
