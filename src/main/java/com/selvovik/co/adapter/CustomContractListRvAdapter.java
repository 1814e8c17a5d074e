/*
 * Shows each contract item's number as the whole row, which is a TextView, and reports row taps
 * through the base adapter's item listener with the holder's current adapter position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.custom.ICustomContractListItem;

import java.util.List;

/**
 * A member's signed contracts, a row each showing the contract number; a tapped row is told to
 * the listener.
 */
public class CustomContractListRvAdapter extends BaseRvAdapter<ICustomContractListItem> {

    public CustomContractListRvAdapter(Context context, List<ICustomContractListItem> list) {
        super(context, list);
    }

    /**
     * Stores the listener in the base adapter, where the handler set once per holder in
     * onCreateViewHolder reads it at tap time, so it can be set before or after the rows exist.
     */
    public void setListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = getInflater().inflate(R.layout.item_custom_contract, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
        };
        item.setOnClickListener(v -> {
            // NO_POSITION, for a row that is being removed or not yet laid out, is skipped, so the
            // listener never gets -1.
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getDataList().get(position).getContractSn());
    }
}
