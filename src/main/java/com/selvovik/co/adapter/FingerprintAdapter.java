/*
 * Shows each fingerprint picture in an item_fingerprint row with a numbered label, loading it
 * through Glide from what AppUtil.loadPictureUrlOrSize gives for its image url at PHOTO_SIZE_F120.
 * The time and creator lists are held as given and only their first entries are read, so every row
 * shows the same collected-by line. The nested Holder is also the row holder of
 * CollectFingerprintAdapter.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The collected fingerprint pictures of a member or relative, one row each ("Fingerprint 1"...),
 * with the collection's time and collector (the first entry of the shared time and creator lists).
 */
public class FingerprintAdapter extends BaseRvAdapter<FingerprintBean.ImageListBean> {

    private final List<String> mTimes;
    private final List<String> mCreators;

    public FingerprintAdapter(Context context, List<FingerprintBean.ImageListBean> list, List<String> times,
                              List<String> creators) {
        super(context, list);
        mTimes = times;
        mCreators = creators;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(getInflater().inflate(R.layout.item_fingerprint, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        FingerprintBean.ImageListBean image = getDataList().get(position);
        // Labels are 1-based: the row at position 0 shows number 1 in the fingerprint_number
        // string.
        holder.name.setText(getContext().getString(R.string.fingerprint_number, position + 1));
        // An empty time list leaves the line blank; a time without any creator fills the creator
        // part with an empty string. The lists are the caller's own, so changes to them show on
        // the next bind.
        holder.info.setText(mTimes.isEmpty() ? "" : getContext().getString(R.string.fingerprint_collected_by,
                mTimes.get(0), mCreators.isEmpty() ? "" : mCreators.get(0)));
        // Each picture here is already collected, so the success mark is shown on every row.
        holder.success.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(image.getImage_url(), Constants.PHOTO_SIZE_F120))
                .placeholder(R.drawable.common_scanning1).into(holder.image);
    }

    /**
     * A row of item_fingerprint, shared with CollectFingerprintAdapter.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView info;
        final ImageView success;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_fingerprint_item_image);
            name = view.findViewById(R.id.tv_fingerprint_item_name);
            info = view.findViewById(R.id.tv_fingerprint_item_info);
            success = view.findViewById(R.id.iv_fingerprint_item_success);
        }
    }
}
