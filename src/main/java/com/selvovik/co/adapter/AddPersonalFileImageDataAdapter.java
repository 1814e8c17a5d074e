/*
 * Lists the image slots of a document record and reports taps on them as positions. Each bind
 * picks one picture source by a fixed order of checks and loads it with Glide. Whichever source is
 * picked, the label, the required hint and the sample picture are then set. The
 * OnImageDateListener gets only positions; what a tap leads to is up to it.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

/**
 * The image slots of a document record, one row each: the picture put in (a picked file, uploaded
 * as soon as it is shown, or a server path for local path "-1"), else the one on file
 * (fill_image), else an add sign; its label, required or optional, and the sample picture. Taps
 * on the picture and on the sample tell the OnImageDateListener.
 */
public class AddPersonalFileImageDataAdapter extends BaseRvAdapter<PersonalFile.UploadImageListBean> {

    /**
     * May be null; taps are then ignored.
     */
    private OnImageDateListener mImageDateListener;

    public interface OnImageDateListener {
        void onSelectImageDateListener(int position);

        void onDisplayImageDateListener(int position);
    }

    public AddPersonalFileImageDataAdapter(Context context, List<PersonalFile.UploadImageListBean> data) {
        super(context, data);
    }

    public void setImageDateListener(OnImageDateListener listener) {
        mImageDateListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(getInflater().inflate(R.layout.item_personal_file_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        PersonalFile.UploadImageListBean bean = getDataList().get(position);
        String local = bean.getImageLocalPath();
        String fill = bean.getFill_image();
        // Order matters: "-1" must be tested before the general non-empty check, or it would be
        // taken as a file path and passed to uploadPicture.
        if ("-1".equals(local)) {
            load(AppUtil.loadPictureUrlOrSize(bean.getImageUrlPathValue(), Constants.PHOTO_SIZE_240), holder.mIvImage);
        } else if (!TextUtils.isEmpty(local) && !"null".equals(local)) {
            load(local, holder.mIvImage);
            uploadPicture(position, bean, holder.mIvImage);
        } else if (!TextUtils.isEmpty(fill) && !"null".equalsIgnoreCase(fill)) {
            load(AppUtil.loadPictureUrlOrSize(fill, Constants.PHOTO_SIZE_240), holder.mIvImage);
        } else {
            holder.mIvImage.setImageResource(R.drawable.photo_image_add);
        }
        holder.mTvName.setText(bean.getField_label());
        // Only is_required 1 counts as required; 0 or any other value shows as optional in the
        // hint colour.
        boolean required = bean.getIs_required() == 1;
        holder.mTvHint.setText(required ? R.string.required : R.string.optional);
        holder.mTvHint.setTextColor(getContext().getResources().getColor(required ? R.color.colorError : R.color.colorTextHint));
        // An empty or null sample path hides the sample view, so its click listener cannot fire.
        boolean sample = !TextUtils.isEmpty(bean.getSample_image());
        holder.mIvSample.setVisibility(sample ? View.VISIBLE : View.GONE);
        if (sample) {
            load(AppUtil.loadPictureUrlOrSize(bean.getSample_image(), Constants.PHOTO_SIZE_120), holder.mIvSample);
        }
    }

    private void load(String path, ImageView view) {
        Glide.with(getContext()).load(path).into(view);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        final ProgressImageView mIvImage;
        final TextView mTvName;
        final TextView mTvHint;
        final ImageView mIvSample;

        ImageViewHolder(View item) {
            super(item);
            mIvImage = item.findViewById(R.id.iv_personal_file_image);
            mTvName = item.findViewById(R.id.tv_personal_file_image_name);
            mTvHint = item.findViewById(R.id.tv_personal_file_image_hint);
            mIvSample = item.findViewById(R.id.iv_personal_file_sample);
            // Set once per holder. The position is read at tap time, and a negative one (a
            // detached row) is ignored.
            mIvImage.setOnClickListener(v -> {
                if (mImageDateListener != null && getAdapterPosition() >= 0) {
                    mImageDateListener.onSelectImageDateListener(getAdapterPosition());
                }
            });
            mIvSample.setOnClickListener(v -> {
                if (mImageDateListener != null && getAdapterPosition() >= 0) {
                    mImageDateListener.onDisplayImageDateListener(getAdapterPosition());
                }
            });
        }
    }
}
