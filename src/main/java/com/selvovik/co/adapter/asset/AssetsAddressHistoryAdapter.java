package com.selvovik.co.adapter.asset;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.asset.AssetAdditionAddressBean;

import java.util.List;

/**
 * The rows of an asset's extra business addresses: the extended location, then the business, the
 * photo count and the time of the last change. A tapped row's position goes to the item click
 * listener.
 */
public class AssetsAddressHistoryAdapter extends BaseRvAdapter<AssetAdditionAddressBean> {

    public AssetsAddressHistoryAdapter(Context context, List<AssetAdditionAddressBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return clickableHolder(R.layout.item_asset_address_history, parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssetAdditionAddressBean bean = getDataList().get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_item_asset_address_location)).setText(bean.getExtend_location());
        ((TextView) row.findViewById(R.id.tv_item_asset_address_info)).setText(getContext().getString(
                R.string.asset_address_history_info, bean.getBusiness_name(), bean.getImage_count(), bean.getUpdate_time()));
    }
}
