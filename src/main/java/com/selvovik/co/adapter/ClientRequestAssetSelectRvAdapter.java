package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IClientRequestAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * Assets a row each (name and serial number), with a tick box for those of a selection when one
 * is given. The adapter keeps its own copy of the selection; the screen toggles it through
 * getSelectedAssets when told of a tick.
 */
public class ClientRequestAssetSelectRvAdapter extends BaseRvAdapter<IClientRequestAsset> {

    private final List<String> mSelectedAssets;
    private OnSelectItemListener mOnSelectItemListener;

    /**
     * A row was tapped, or its tick box.
     */
    public interface OnSelectItemListener {
        void onItemClickListener(int position);

        void onItemCheckboxClickListener(int position);
    }

    /**
     * @param selected the ids ticked at first; null for a list without tick boxes
     */
    public ClientRequestAssetSelectRvAdapter(Context context, List<IClientRequestAsset> list, List<String> selected) {
        super(context, list);
        mSelectedAssets = selected == null ? null : new ArrayList<>(selected);
    }

    public List<String> getSelectedAssets() {
        return mSelectedAssets;
    }

    public void setmOnSelectItemListener(OnSelectItemListener listener) {
        mOnSelectItemListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = getInflater().inflate(R.layout.item_request_asset, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
        };
        item.setOnClickListener(v -> tell(holder, false));
        item.findViewById(R.id.cb_request_asset).setOnClickListener(v -> tell(holder, true));
        return holder;
    }

    private void tell(RecyclerView.ViewHolder holder, boolean checkbox) {
        int position = holder.getAdapterPosition();
        if (mOnSelectItemListener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        if (checkbox) {
            mOnSelectItemListener.onItemCheckboxClickListener(position);
        } else {
            mOnSelectItemListener.onItemClickListener(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IClientRequestAsset asset = getDataList().get(position);
        bind(holder.itemView, asset);
        CheckBox box = holder.itemView.findViewById(R.id.cb_request_asset);
        box.setVisibility(mSelectedAssets == null ? View.GONE : View.VISIBLE);
        box.setChecked(mSelectedAssets != null && mSelectedAssets.contains(asset.getAssetId()));
    }

    /**
     * Shows an asset's name and serial number in an item_request_asset row.
     */
    static void bind(View row, IClientRequestAsset asset) {
        ((TextView) row.findViewById(R.id.tv_request_asset_name)).setText(asset.getAssetName());
        ((TextView) row.findViewById(R.id.tv_request_asset_sn)).setText(asset.getAssetSn());
    }
}
