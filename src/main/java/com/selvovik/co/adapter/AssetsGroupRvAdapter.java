/*
 * Flattens asset groups into one list with two row kinds. A title row is a styled TextView with
 * the group name; an asset row is item_request_asset, filled by
 * ClientRequestAssetSelectRvAdapter.bind. No flat copy is kept: rows() rebuilds it from the groups
 * on every count, type, bind and tap, so positions always follow the current data list. Taps are
 * wired only on asset rows, when the holder is made, and choose the detail screen by whether a
 * request id was given.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IAssetsGroup;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestAssetsDetailActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asset groups: each group's name as a title row, then a row per asset. A tapped asset opens its
 * detail for the request (requestId given), else the member's asset file.
 */
public class AssetsGroupRvAdapter extends BaseRvAdapter<IAssetsGroup> {

    /**
     * TYPE_TITLE is the type of any row that is not an IClientRequestAsset.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ASSET = 1;

    private final String mRequestId;
    private final String mMemberId;

    public AssetsGroupRvAdapter(Context context, List<IAssetsGroup> list, String requestId, String memberId) {
        super(context, list);
        mRequestId = requestId;
        mMemberId = memberId;
    }

    /**
     * The rows as the groups now stand: a group's name, then its assets.
     */
    private List<Object> rows() {
        // Example: group A with assets a1 and a2, and group B with b1, give [A, a1, a2, B, b1]:
        // the count is 5, and position 3 is a title.
        List<Object> rows = new ArrayList<>();
        for (IAssetsGroup group : getDataList()) {
            rows.add(group.getGroupName());
            rows.addAll(group.getAssets());
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position) instanceof IClientRequestAsset ? TYPE_ASSET : TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item;
        if (viewType == TYPE_TITLE) {
            // Built in code with the SectionTitle style; the params set next make it as wide as
            // the list.
            item = new TextView(getContext(), null, 0, R.style.SectionTitle);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            item = getInflater().inflate(R.layout.item_request_asset, parent, false);
        }
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
        };
        if (viewType == TYPE_ASSET) {
            item.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The row is looked up at tap time, so the asset id still matches even if the
                // groups changed after bind.
                String assetId = ((IClientRequestAsset) rows().get(position)).getAssetId();
                // An empty or null request id means no request, so the member's asset file is
                // opened instead.
                if (!TextUtils.isEmpty(mRequestId)) {
                    ClientRequestAssetsDetailActivity.launch(getContext(), mRequestId, assetId, mMemberId);
                } else {
                    AssetsFileDetailsActivity.launch(getContext(), mMemberId, assetId);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows().get(position);
        // Every other row is a group name, cast to String here.
        if (row instanceof IClientRequestAsset) {
            ClientRequestAssetSelectRvAdapter.bind(holder.itemView, (IClientRequestAsset) row);
        } else {
            ((TextView) holder.itemView).setText((String) row);
        }
    }
}
