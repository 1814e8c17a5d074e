/*
 * Shows the images stored with a personal file record in a grid of items. Each item has the image
 * key as text, the image loaded from its URL at size 240, and a badge that marks how the image was
 * obtained. A tap on the image passes its row position to mOnItemClickListener. The other parts of
 * the item do not react to taps.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * 档案中影像资料
 */
public class PersonalFileHistoryImageAdapter extends BaseRvAdapter<PersonalFileHistory.ImageListBean> {
    public PersonalFileHistoryImageAdapter(Context context, List<PersonalFileHistory.ImageListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null root, so the layout_* attributes on the item's root
        // element are ignored and the RecyclerView applies its default layout parameters.
        View view = getInflater().inflate(R.layout.layout_personal_file_history_image_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PersonalFileHistory.ImageListBean imageListBean = getList().get(position);
        viewHolder.mTvImage.setText(imageListBean.getImage_key());
        String content = imageListBean.getImage_url();
        // Skips loading when the URL is empty or the literal text "null". The image view then
        // keeps what it last showed.
        if (!TextUtils.isEmpty(content) && !"null".equals(content)) {
            Glide.with(getContext())
                    .load(AppUtil.loadPictureUrlOrSize(content, Constants.PHOTO_SIZE_240))
                    .into(viewHolder.mIvImage);
        }

        // Source 1 shows the photo-library badge and source 0 the take-photo badge. Any other
        // value hides the badge, so a value of 2 shows no badge. The badge's visibility is reset
        // in every branch because holders are reused.
        if (imageListBean.getImage_source() == 1) {
            viewHolder.mIvSource.setImageResource(R.drawable.picture_type_photo_lib);
            viewHolder.mIvSource.setVisibility(View.VISIBLE);
        } else if (imageListBean.getImage_source() == 0) {
            viewHolder.mIvSource.setImageResource(R.drawable.picture_type_take_photo);
            viewHolder.mIvSource.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvSource.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personal_file_history_image_item_image)
        ImageView mIvImage; // 影像资料显示图片
        @BindView(R.id.iv_personal_file_history_image_item_source)
        ImageView mIvSource; // 标识 该图片是 从手机相册选取，或者扫描添加
        @BindView(R.id.tv_personal_file_history_image_item_image)
        TextView mTvImage; // 影像资料显示文本

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only the image view has this click binding. The listener must be set before a tap,
         * because it is called without a null check.
         */
        @OnClick(R.id.iv_personal_file_history_image_item_image)
        public void onClick(View view) {
            if (view.getId() == R.id.iv_personal_file_history_image_item_image) {
                mOnItemClickListener.OnItemClickListener(getAdapterPosition());
            }

        }
    }
}
