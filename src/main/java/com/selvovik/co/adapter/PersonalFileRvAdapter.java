/*
 * Binds each PersonalFile of the caller's list into a card. Its holder looks up four views once
 * and sends taps to the base item listener. A member_cert_result of -10 shows the not-uploaded
 * text in the error color with a blank time, and any other value shows as uploaded. The picture is
 * the first slot with a non-empty fill_image, loaded with Glide at Constants.PHOTO_SIZE_120, or a
 * placeholder when no slot has one.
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

import java.util.List;

/**
 * A member's personal-file cards, one a cert type: its name, whether a file is on record (and
 * when it was uploaded) and its first picture. A tap tells the OnItemClickListener.
 */
public class PersonalFileRvAdapter extends BaseRvAdapter<PersonalFile> {

    public PersonalFileRvAdapter(Context context, List<PersonalFile> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(getInflater().inflate(R.layout.item_personal_file_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardHolder holder = (CardHolder) viewHolder;
        PersonalFile file = getDataList().get(position);
        boolean none = file.getMember_cert_result() == -10;
        holder.mTvName.setText(file.getType_name());
        holder.mTvState.setText(none ? R.string.personal_file_not_uploaded : R.string.upload_file_uploaded);
        holder.mTvState.setTextColor(getContext().getResources().getColor(none ? R.color.colorError : R.color.colorPrimary));
        // Set to blank rather than skipped, so a reused card never keeps another file's time; a
        // null time also shows blank.
        holder.mTvTime.setText(none || file.getUpload_time() == null ? "" : file.getUpload_time());
        String image = null;
        if (file.getUpload_image_list() != null) {
            // Slots are tried in order, and the loop stops at the first one with a picture.
            // Example: slots holding "", null and "a.jpg" show "a.jpg".
            for (PersonalFile.UploadImageListBean slot : file.getUpload_image_list()) {
                if (!TextUtils.isEmpty(slot.getFill_image())) {
                    image = slot.getFill_image();
                    break;
                }
            }
        }
        // The placeholder covers a null list, an empty list, and slots that all lack a picture,
        // and it also replaces whatever a reused card showed.
        if (image == null) {
            holder.mIvImage.setImageResource(R.drawable.photo_image_add);
        } else {
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(image, Constants.PHOTO_SIZE_120)).into(holder.mIvImage);
        }
    }

    class CardHolder extends RecyclerView.ViewHolder {
        final ImageView mIvImage;
        final TextView mTvName;
        final TextView mTvState;
        final TextView mTvTime;

        CardHolder(View item) {
            super(item);
            mIvImage = item.findViewById(R.id.iv_personal_file_card_image);
            mTvName = item.findViewById(R.id.tv_personal_file_card_name);
            mTvState = item.findViewById(R.id.tv_personal_file_card_state);
            mTvTime = item.findViewById(R.id.tv_personal_file_card_time);
            item.setOnClickListener(v -> {
                // getAdapterPosition returns -1 (NO_POSITION) while the card is leaving or being
                // rebound, so a tap at that moment is dropped.
                if (mOnItemClickListener != null && getAdapterPosition() >= 0) {
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                }
            });
        }
    }
}
