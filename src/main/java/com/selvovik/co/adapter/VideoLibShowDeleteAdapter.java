package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.module.ac.client.documentlib.VideoLibActivity;

import java.util.List;

/**
 * A grid of a video library's videos: each cell its cover, a play mark and the video's name. In
 * the library mode (VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB) a cell to add a video follows the
 * videos, and the selection marks show only while the screen deletes (setShowSelect); in the
 * other mode, where videos are chosen for another screen, the marks always show and there is no
 * add cell. The marks are filled for the videos in the screen's selection list, which the adapter
 * only reads.
 */
public class VideoLibShowDeleteAdapter extends BaseRvAdapter<VideoLib> {

    private final int mType;
    private final List<VideoLib> mSelectList;
    private boolean mIsShowSelect;
    private OnRvItemListeners mOnRvItemListeners;

    /**
     * Taps on a cell (position is the list's size for the add cell), on a video's play mark and on
     * its selection mark.
     */
    public interface OnRvItemListeners {
        void OnItemClickListener(int position);

        void onItemClickPlayListener(int position);

        void onItemClickSelectListener(int position);
    }

    /**
     * @param type       the screen's entry mode
     * @param list       the videos shown, the screen's own list
     * @param selectList the chosen videos, the screen's own list
     */
    public VideoLibShowDeleteAdapter(Context context, int type, List<VideoLib> list, List<VideoLib> selectList) {
        super(context, list);
        mType = type;
        mSelectList = selectList;
    }

    /**
     * Whether the cells show their selection marks (and the add cell hides); the screen notifies
     * afterwards.
     */
    public void setShowSelect(boolean isShowSelect) {
        mIsShowSelect = isShowSelect;
    }

    public void setOnRvItemListeners(OnRvItemListeners listeners) {
        mOnRvItemListeners = listeners;
    }

    private boolean isLibMode() {
        return mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB;
    }

    private boolean hasAddCell() {
        return isLibMode() && !mIsShowSelect;
    }

    @Override
    public int getItemCount() {
        return getDataList().size() + (hasAddCell() ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_lib_video, parent, false);
        // Square cells once the grid has a width; until then the layout's height holds.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (width > 0) {
            view.getLayoutParams().height = width / 3;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (position == getDataList().size()) {
            Glide.clear(viewHolder.mIvCover);
            viewHolder.mIvCover.setImageResource(R.drawable.video_add);
            viewHolder.mIvPlay.setVisibility(View.GONE);
            viewHolder.mIvSelect.setVisibility(View.GONE);
            viewHolder.mTvName.setText(getContext().getString(R.string.add_video));
            return;
        }
        VideoLib video = getDataList().get(position);
        if (!TextUtils.isEmpty(video.getVideo_image()) && !"null".equals(video.getVideo_image())) {
            Glide.with(getContext()).load(video.getVideo_image()).centerCrop().error(R.drawable.video_error)
                    .into(viewHolder.mIvCover);
        } else {
            Glide.clear(viewHolder.mIvCover);
            viewHolder.mIvCover.setImageResource(R.drawable.video_error);
        }
        viewHolder.mIvPlay.setVisibility(View.VISIBLE);
        viewHolder.mTvName.setText(videoName(video));
        boolean selected = mSelectList != null && mSelectList.contains(video);
        viewHolder.mIvSelect.setVisibility(mIsShowSelect || !isLibMode() ? View.VISIBLE : View.GONE);
        viewHolder.mIvSelect.setSelected(selected);
        viewHolder.mIvSelect.setImageResource(selected ? R.drawable.video_lib_selected : R.drawable.video_lib_unselected);
    }

    /**
     * The video's file name, the last part of its address (its id when it has no address).
     */
    private static String videoName(VideoLib video) {
        String url = video.getVideo_url();
        if (TextUtils.isEmpty(url)) {
            return video.getVideo_id() == null ? "" : video.getVideo_id();
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * One video: its cover, play mark, selection mark and name.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_lib_video_item)
        FrameLayout mFlItem;
        @BindView(R.id.iv_lib_video_item)
        ImageView mIvCover;
        @BindView(R.id.iv_lib_video_play)
        ImageView mIvPlay;
        @BindView(R.id.iv_lib_video_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_lib_video_name)
        TextView mTvName;

        ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        @OnClick({R.id.fl_lib_video_item, R.id.iv_lib_video_play, R.id.iv_lib_video_select})
        void onClick(View view) {
            int position = getAdapterPosition();
            if (mOnRvItemListeners == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_lib_video_play:
                    mOnRvItemListeners.onItemClickPlayListener(position);
                    break;
                case R.id.iv_lib_video_select:
                    mOnRvItemListeners.onItemClickSelectListener(position);
                    break;
                default:
                    mOnRvItemListeners.OnItemClickListener(position);
                    break;
            }
        }
    }
}
