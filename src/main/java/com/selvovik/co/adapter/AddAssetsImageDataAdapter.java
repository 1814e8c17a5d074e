/*
 * Shows one row per form image: the current photo (server copy, local file, placeholder or error
 * icon), the field label, a sample picture and a required/optional hint. Taps on the photo or the
 * sample are passed to an optional OnImageDateListener with the row's adapter position. For rows
 * holding a local file, setPage also calls uploadPicture with the row's image view, and it does so
 * each time the row is bound.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

public class AddAssetsImageDataAdapter extends BaseRvAdapter<AllAssUploadImageBean> {

    /**
     * May stay null; clicks are then ignored.
     */
    private OnImageDateListener mImageDateListener;

    public interface OnImageDateListener {
        /**
         * Fired when the row's photo is tapped.
         */
        void onSelectImageDateListener(int position);

        /**
         * Fired when the sample picture is tapped.
         */
        void onDisplayImageDateListener(int position);
    }

    public void setImageDateListener(OnImageDateListener listener) {
        this.mImageDateListener = listener;
    }

    public AddAssetsImageDataAdapter(Context context, List<AllAssUploadImageBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.layout_add_asset_image_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setPage((ImageViewHolder) holder, getDataList().get(position), position);
    }

    private void setPage(ImageViewHolder holder, AllAssUploadImageBean imageBean, int position) {

        // The local path encodes the row state: "-1" means a server copy, empty or the text "null"
        // means nothing picked, anything else is a local file.
        String imageLocalPath = imageBean.getImageLocalPath();
        // "-1" means the image is already on the server
        if ("-1".equals(imageLocalPath)) {
            // Loads the server copy through a URL built from the stored path value and the 240
            // size constant.
            Glide.with(getContext())
                    .load(AppUtil.loadPictureUrlOrSize(imageBean.getImageUrlPathValue(), Constants.PHOTO_SIZE_240))
                    .into(holder.mIvImage);
        } else if (TextUtils.isEmpty(imageLocalPath) || "null".equals(imageLocalPath)) {
            holder.mIvImage.setImageResource(R.drawable.photo_image_add);
        } else {
            // The success flag only picks the preview, the local file or the error icon;
            // uploadPicture is called in both cases.
            if (imageBean.getIsUploadSuccess()) {
                Glide.with(getContext())
                        .load(imageLocalPath)
                        .into(holder.mIvImage);
            } else {
                holder.mIvImage.setImageResource(R.drawable.photo_error);
            }
            uploadPicture(position, imageBean, holder.mIvImage);
        }
        holder.mTvImageName.setText(imageBean.getFiled_label());
        Glide.with(getContext())
                .load(imageBean.getSample_image())
                .into(holder.mIvDisplayPicture);
        // Only exactly 1 marks a required field; 0 or any other value shows the optional hint in
        // the secondary colour.
        if (imageBean.getIs_required() == 1) {//==1是必填
            holder.mTvHint.setText("( " + getContext().getString(R.string.required) + " )");
            holder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorRed1));
        } else {
            holder.mTvHint.setText("( " + getContext().getString(R.string.optional) + " )");
            holder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorTextColor5));
        }

    }

    /**
     * Inner (non-static) so onClick can reach the adapter's listener field.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_add_asset_image)
        ProgressImageView mIvImage;
        @BindView(R.id.tv_add_asset_image_name)
        TextView mTvImageName;
        @BindView(R.id.tv_add_asset_image_hint)
        TextView mTvHint;
        @BindView(R.id.iv_add_asset_show_picture)
        ImageView mIvDisplayPicture;

        @BindView(R.id.ll_add_asset_image_item)
        LinearLayout llItem;

        public ImageViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }

        @OnClick({R.id.iv_add_asset_image, R.id.iv_add_asset_show_picture})
        @Override
        public void onClick(View v) {
            // Both clickable views share this handler, told apart by view id.
            switch (v.getId()) {
                case R.id.iv_add_asset_image:
                    if (mImageDateListener != null) {
                        // getAdapterPosition can be -1 if the row is being removed; it is passed
                        // on unchanged.
                        mImageDateListener.onSelectImageDateListener(this.getAdapterPosition());
                    }
                    break;
                case R.id.iv_add_asset_show_picture:
                    if (mImageDateListener != null) {
                        mImageDateListener.onDisplayImageDateListener(this.getAdapterPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
