package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A grid of pictures: those on the server (image_url, or a library's imageUrlPathValue) and those
 * picked on the phone (a local file), each with an optional remove button, and an optional add
 * cell after the last one (its position is the list's size). A picked picture is uploaded when
 * it is first shown (BaseRvAdapter.uploadPicture), dimmed while it goes; the ones on their way are
 * kept in tasks.
 */
public class PhotosRvSubShowMultipleAdapter extends BaseRvAdapter<ImageListBean> {

    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;

    /**
     * The pictures whose upload this adapter started and has not seen end; a screen that removes a
     * picture takes it out of here too.
     */
    public List<ImageListBean> tasks = new ArrayList<>();

    private final RecyclerView mRecyclerView;
    private boolean mIsShowAdd = true;
    private boolean mIsShowCancal = false;
    private OnRvItemListeners mOnRvItemListeners;

    /**
     * A cell was tapped (the add cell's position is the list's size), or a picture's remove button.
     */
    public interface OnRvItemListeners {
        void OnItemClickListener(int position);

        void OnItemClickCancelListener(int position);
    }

    /**
     * @param recyclerView the grid that shows this adapter; its width sizes the square cells
     */
    public PhotosRvSubShowMultipleAdapter(Context context, List<ImageListBean> list, RecyclerView recyclerView) {
        super(context, list);
        mRecyclerView = recyclerView;
    }

    /**
     * Whether the add cell follows the pictures; shown unless told otherwise.
     */
    public void setIsShowAdd(boolean isShowAdd) {
        mIsShowAdd = isShowAdd;
        notifyDataSetChanged();
    }

    /**
     * Whether each picture has its remove button; hidden unless told otherwise.
     */
    public void setIsShowCancal(boolean isShowCancal) {
        mIsShowCancal = isShowCancal;
        notifyDataSetChanged();
    }

    public void setOnRvItemListeners(OnRvItemListeners listeners) {
        mOnRvItemListeners = listeners;
    }

    /**
     * Whether a picture is still on its way to the server. Pictures whose upload ended (or that
     * left the list) are dropped from tasks first.
     */
    public boolean isUploadings() {
        Iterator<ImageListBean> iterator = tasks.iterator();
        while (iterator.hasNext()) {
            ImageListBean bean = iterator.next();
            if (bean.getIsUploadSuccess() || !bean.getIsUploaded() || !getDataList().contains(bean)) {
                iterator.remove();
            }
        }
        return !tasks.isEmpty();
    }

    @Override
    public int getItemCount() {
        return getDataList().size() + (mIsShowAdd ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < getDataList().size() ? TYPE_PHOTO : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(viewType == TYPE_ADD ? R.layout.item_photos_sub_add
                : R.layout.item_photos_sub_show, parent, false);
        int side = cellSide();
        if (side > 0) {
            view.getLayoutParams().height = side;
        }
        return viewType == TYPE_ADD ? new AddViewHolder(view) : new PhotoViewHolder(view);
    }

    /**
     * A cell is as high as the grid's columns are wide; 0 while the grid has no width yet (the
     * layout's own height then holds).
     */
    private int cellSide() {
        int width = mRecyclerView == null ? 0
                : mRecyclerView.getWidth() - mRecyclerView.getPaddingLeft() - mRecyclerView.getPaddingRight();
        int spanCount = mRecyclerView != null && mRecyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) mRecyclerView.getLayoutManager()).getSpanCount() : 3;
        return width > 0 ? width / spanCount : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof PhotoViewHolder)) {
            return;
        }
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        ImageListBean bean = getDataList().get(position);
        photoHolder.mIvCancel.setVisibility(mIsShowCancal ? View.VISIBLE : View.GONE);
        photoHolder.mIvPhoto.setAlpha(1f);

        String localPath = bean.getImageLocalPath();
        if (isLocalFile(localPath)) {
            Glide.with(getContext()).load(new File(localPath)).centerCrop()
                    .error(R.drawable.photo_error).into(photoHolder.mIvPhoto);
            if (!bean.getIsUploadSuccess() && !bean.getIsUploaded()) {
                if (!tasks.contains(bean)) {
                    tasks.add(bean);
                }
                uploadPicture(position, bean, photoHolder.mIvPhoto);
            } else if (!bean.getIsUploadSuccess()) {
                // Still on its way, started by an earlier bind.
                photoHolder.mIvPhoto.setAlpha(0.5f);
            }
        } else {
            String url = bean.getImage_url();
            if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url) || "-1".equals(url)) {
                url = bean.getImageUrlPathValue();
            }
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(url, Constants.PHOTO_SIZE_240)).centerCrop()
                    .error(R.drawable.photo_error).into(photoHolder.mIvPhoto);
        }
    }

    /**
     * "-1" (or nothing) stands for a picture that is not a file on the phone.
     */
    private static boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && !"-1".equals(path) && !"null".equalsIgnoreCase(path);
    }

    private void itemClicked(int position) {
        if (mOnRvItemListeners != null && position != RecyclerView.NO_POSITION) {
            mOnRvItemListeners.OnItemClickListener(position);
        }
    }

    /**
     * A picture with its remove button.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photos_item)
        ImageView mIvPhoto;
        @BindView(R.id.iv_photos_item_cancel)
        ImageView mIvCancel;

        PhotoViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        @OnClick({R.id.iv_photos_item, R.id.iv_photos_item_cancel})
        void onClick(View view) {
            int position = getAdapterPosition();
            if (view.getId() == R.id.iv_photos_item_cancel) {
                if (mOnRvItemListeners != null && position != RecyclerView.NO_POSITION) {
                    mOnRvItemListeners.OnItemClickCancelListener(position);
                }
            } else {
                itemClicked(position);
            }
        }
    }

    /**
     * The add cell after the last picture.
     */
    class AddViewHolder extends RecyclerView.ViewHolder {

        AddViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        @OnClick(R.id.iv_photos_item_add)
        void onClick(View view) {
            itemClicked(getAdapterPosition());
        }
    }
}
