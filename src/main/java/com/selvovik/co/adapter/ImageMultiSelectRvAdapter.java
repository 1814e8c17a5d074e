package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MyPair;

import java.io.File;
import java.util.List;

/**
 * A grid of local pictures, each with a check box: the pair's second value is whether it is
 * checked. Tapping the picture or its box flips it; the listener is told the new state and the
 * position, and keeps it (the adapter only shows the pairs' values).
 */
public class ImageMultiSelectRvAdapter extends BaseRvAdapter<MyPair<ImageListBean, Boolean>> {

    private OnSelectListener mListener;

    /**
     * A picture was checked (selected true) or unchecked.
     */
    public interface OnSelectListener {
        void onSelect(boolean selected, int position);
    }

    public ImageMultiSelectRvAdapter(Context context, List<MyPair<ImageListBean, Boolean>> list) {
        super(context, list);
    }

    public void setListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_image_multi_select, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MyPair<ImageListBean, Boolean> pair = getDataList().get(position);
        Glide.with(getContext()).load(new File(pair.first.getImageLocalPath())).centerCrop()
                .error(R.drawable.photo_error).into(viewHolder.mIvImage);
        viewHolder.mCbSelect.setChecked(Boolean.TRUE.equals(pair.second));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image_multi_select)
        ImageView mIvImage;
        @BindView(R.id.cb_image_multi_select)
        CheckBox mCbSelect;

        ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        /**
         * The box has flipped itself when tapped; a tap on the picture flips it here.
         */
        @OnClick({R.id.iv_image_multi_select, R.id.cb_image_multi_select})
        void onClick(View view) {
            if (view.getId() == R.id.iv_image_multi_select) {
                mCbSelect.setChecked(!mCbSelect.isChecked());
            }
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onSelect(mCbSelect.isChecked(), position);
            }
        }
    }
}
