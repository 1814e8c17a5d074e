package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * A grid of a picture library's pictures. While the screen chooses pictures (setShowSelect) each
 * cell shows a mark, filled for the pictures in the screen's selection list; the adapter only
 * reads that list, the screen changes it and notifies.
 */
public class PicLibShowDeleteAdapter extends BaseRvAdapter<PictureLib> {

    private final List<PictureLib> mSelectList;
    private boolean mIsShowSelect;
    private OnRvItemListeners mOnRvItemListeners;

    /**
     * A picture's cell (or its mark) was tapped.
     */
    public interface OnRvItemListeners {
        void OnItemClickListener(int position);
    }

    /**
     * @param list       the pictures shown, the screen's own list
     * @param selectList the chosen pictures, the screen's own list
     */
    public PicLibShowDeleteAdapter(Context context, List<PictureLib> list, List<PictureLib> selectList) {
        super(context, list);
        mSelectList = selectList;
    }

    /**
     * Whether the cells show their selection marks; the screen notifies afterwards.
     */
    public void setShowSelect(boolean isShowSelect) {
        mIsShowSelect = isShowSelect;
    }

    public boolean isShowSelect() {
        return mIsShowSelect;
    }

    public void setOnRvItemListeners(OnRvItemListeners listeners) {
        mOnRvItemListeners = listeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_lib_picture, parent, false);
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
        PictureLib picture = getDataList().get(position);
        Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(picture.getImg_path(), Constants.PHOTO_SIZE_240))
                .centerCrop().error(R.drawable.photo_error).into(viewHolder.mIvPicture);
        boolean selected = mSelectList != null && mSelectList.contains(picture);
        viewHolder.mIvSelect.setVisibility(mIsShowSelect ? View.VISIBLE : View.GONE);
        viewHolder.mIvSelect.setSelected(selected);
        viewHolder.mIvSelect.setImageResource(selected ? R.drawable.lib_picture_selected : R.drawable.lib_picture_unselected);
    }

    /**
     * One picture and its selection mark; a tap on either is a tap on the picture.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_lib_picture_item)
        ImageView mIvPicture;
        @BindView(R.id.iv_lib_picture_select)
        ImageView mIvSelect;

        ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        @OnClick({R.id.iv_lib_picture_item, R.id.iv_lib_picture_select})
        void onClick(View view) {
            int position = getAdapterPosition();
            if (mOnRvItemListeners != null && position != RecyclerView.NO_POSITION) {
                mOnRvItemListeners.OnItemClickListener(position);
            }
        }
    }
}
