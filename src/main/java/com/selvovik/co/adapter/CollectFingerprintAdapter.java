/*
 * Fills an item_fingerprint row for each take of a collection, through the Holder of
 * FingerprintAdapter, with its label, its upload mark and its picture, and passes a row tap to the
 * base adapter's item listener with the position the row was bound at.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.CollectFingerprintBean;

import java.io.File;
import java.util.List;

/**
 * The takes of a fingerprint collection, one row each: its label, its picture (the empty finger
 * until there is one) and a mark once it is uploaded.
 */
public class CollectFingerprintAdapter extends BaseRvAdapter<CollectFingerprintBean> {

    public CollectFingerprintAdapter(Context context, List<CollectFingerprintBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is FingerprintAdapter.Holder, so this layout must keep the four ids that
        // holder looks up.
        return new FingerprintAdapter.Holder(getInflater().inflate(R.layout.item_fingerprint, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        FingerprintAdapter.Holder holder = (FingerprintAdapter.Holder) viewHolder;
        CollectFingerprintBean take = getDataList().get(position);
        holder.name.setText(take.getFingerprintSequence());
        // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether or not the
        // take is uploaded.
        holder.success.setVisibility(take.isCollected() ? View.VISIBLE : View.INVISIBLE);
        // TextUtils.isEmpty covers both null and empty, so either shows the empty finger drawable;
        // otherwise Glide loads the file from disk.
        if (TextUtils.isEmpty(take.getImageLocalPath())) {
            holder.image.setImageResource(R.drawable.common_scanning1);
        } else {
            Glide.with(getContext()).load(new File(take.getImageLocalPath())).into(holder.image);
        }
        // The handler is set again on each bind and captures the position of this bind, while the
        // listener field is read only at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(position);
            }
        });
    }
}
