/*
 * Shows a list of VideoListBean items as cover thumbnails in a RecyclerView, each with a play
 * icon, an optional cancel icon and a badge for where the video came from. When showVideo is false
 * the list also gets one extra trailing slot that shows the video_add image with its cancel and
 * play icons hidden. When showVideo is true it has no extra slot and every cancel icon is hidden.
 * Clicks on a row, its cancel icon or its play icon reach the ViewHolder's single onClick, which
 * passes the adapter position to the OnRvVideoItemListeners set through setOnRvPlayItemListeners.
 * That listener has to be set before rows can be clicked.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.VideoListBean;

import java.util.List;

/**
 * Describe:视频列表适配器
 */
public class VideoListAdapter extends BaseRvAdapter<VideoListBean> {
    private OnRvVideoItemListeners onRvItemListeners;
    private String TAG = "PhotosRvAdapter";
    /**
     * True for view-only lists: no trailing add slot and no cancel icons.
     */
    private boolean showVideo;

    public VideoListAdapter(Context context, List<VideoListBean> list, boolean showVideo) {
        super(context, list);
        this.showVideo = showVideo;
    }


    public void setOnRvPlayItemListeners(OnRvVideoItemListeners onRvItemListeners) {
        this.onRvItemListeners = onRvItemListeners;
    }


    /**
     * 根据按钮点击回调 借口
     */
    public interface OnRvVideoItemListeners {

        /**
         * Gets getAdapterPosition() of the tapped row; for the trailing add slot this equals the
         * data list size.
         */
        void OnItemClickListener(int position);

        void OnItemClickCancelListener(int position);

        void OnItemClickPlayListener(int position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.layout_video_rv_item, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // Without showVideo an extra "add" item is shown after the videos
        if (showVideo) {
            return getDataList().size();
        } else {
            // With 3 videos and showVideo false this returns 4, and position 3 becomes the add
            // slot.
            return getDataList().size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Reached only for the trailing add slot, since with showVideo true positions stop at size
        // minus one.
        if (position == getDataList().size()) {
            Glide
                    .with(getContext())
                    .load(R.drawable.video_add)
                    .into(viewHolder.mIvVideoListCover);

            viewHolder.mIvVideoListCancel.setVisibility(View.GONE);
            viewHolder.mIvVideoListPlay.setVisibility(View.GONE);
        } else {
            if (showVideo) {
                viewHolder.mIvVideoListCancel.setVisibility(View.GONE);
            } else {
                viewHolder.mIvVideoListCancel.setVisibility(View.VISIBLE);
            }

            viewHolder.mIvVideoListPlay.setVisibility(View.VISIBLE);
            VideoListBean videoBean = getDataList().get(position);

            // Source 0 shows the take-photo badge, 1 shows the photo-library badge, and any other
            // value hides the badge.
            if (videoBean.getVideo_source() == 0) {
                viewHolder.mIvSource.setImageResource(R.drawable.picture_type_take_photo);
                viewHolder.mIvSource.setVisibility(View.VISIBLE);

            } else if (videoBean.getVideo_source() == 1) {
                viewHolder.mIvSource.setImageResource(R.drawable.picture_type_photo_lib);
                viewHolder.mIvSource.setVisibility(View.VISIBLE);

            } else {
                viewHolder.mIvSource.setVisibility(View.GONE);
            }
            // An empty image value, or the literal text "null", falls back to the video_error
            // drawable instead of a Glide load.
            if (!TextUtils.isEmpty(videoBean.getVideo_image()) && !"null".equals(videoBean.getVideo_image())){
                Glide
                        .with(getContext())
                        .load(videoBean.getVideo_image())
                        .into(viewHolder.mIvVideoListCover);
            }else {
                viewHolder.mIvVideoListCover.setImageResource(R.drawable.video_error);
            }

        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, and one onClick serves all three
     * clickable ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rl_rv_video_item)
        RelativeLayout mRlVideoList;
        @BindView(R.id.iv_rv_video_item)
        ImageView mIvVideoListCover;
        @BindView(R.id.iv_rv_video_cancal_item)
        ImageView mIvVideoListCancel;
        @BindView(R.id.iv_rv_video_play_item)
        ImageView mIvVideoListPlay;
        @BindView(R.id.iv_video_source_item)
        ImageView mIvSource;

        public ViewHolder(View ItemView) {
            super(ItemView);
            ButterKnife.bind(this, ItemView);

        }


        @OnClick({R.id.rl_rv_video_item, R.id.iv_rv_video_cancal_item, R.id.iv_rv_video_play_item})
        @Override
        public void onClick(View v) {
            // The view id decides which of the three listener callbacks gets the position.
            switch (v.getId()) {
                case R.id.rl_rv_video_item:

                    onRvItemListeners.OnItemClickListener(getAdapterPosition());
                    break;
                case R.id.iv_rv_video_cancal_item:

                    onRvItemListeners.OnItemClickCancelListener(getAdapterPosition());

                    break;
                case R.id.iv_rv_video_play_item:
                    onRvItemListeners.OnItemClickPlayListener(getAdapterPosition());

                    break;
            }
        }

    }


}
