/*
 * The adapter starts with an empty list and fills it only through setData, which replaces the
 * contents in place and redraws every row. Each bind fills the three texts and sets a fresh click
 * listener. That listener first opens the map for rows that have a point, and then passes the
 * holder's current position to any item click listener. A row has a point when either coordinate,
 * read through AppUtil.formatDouble, is non-zero.
 */
package com.selvovik.co.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's locations for a request, one row each: its kind, address and coordinates. A tapped row
 * with coordinates shows its point on the map, to look at only.
 */
public class LocationDetailAdapter extends BaseRvAdapter<LocationDetailBean> {

    public LocationDetailAdapter(Context context) {
        super(context, new ArrayList<LocationDetailBean>());
    }

    /**
     * Shows these rows instead of the earlier ones; null shows none.
     */
    public void setData(List<LocationDetailBean> data) {
        // The rows are copied in rather than keeping data itself, so later changes to the caller's
        // list show only after another setData.
        getDataList().clear();
        if (data != null) {
            getDataList().addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_location_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final LocationDetailBean bean = getDataList().get(position);
        viewHolder.mTvCategory.setText(bean.getAddress_category());
        // TextUtils.isEmpty is true for null as well, so a missing address also shows "-".
        viewHolder.mTvAddress.setText(TextUtils.isEmpty(bean.getAddress_detail()) ? "-" : bean.getAddress_detail());
        // Computed once and captured, so the tap goes by the same answer as the text set here.
        final boolean hasPoint = hasPoint(bean);
        viewHolder.mTvCoord.setText(hasPoint
                ? LocationUtil.formatCoord(AppUtil.formatDouble(bean.getCoord_x()), AppUtil.formatDouble(bean.getCoord_y()))
                : getContext().getString(R.string.location_none));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map needs an Activity to start from. With any other Context, or with no
                // point, the tap only reaches the item listener.
                if (hasPoint && getContext() instanceof Activity) {
                    LocationMapActivity.launch((Activity) getContext(), "0", AppUtil.formatDouble(bean.getCoord_x()),
                            AppUtil.formatDouble(bean.getCoord_y()), bean.getAddress_detail(), 0, false, false);
                }
                if (mOnItemClickListener != null) {
                    // Read at tap time because rows may move after binding; a NO_POSITION value is
                    // passed on as is.
                    mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Example: coordinates 0 and 0 give no point, while 0 and 12.5 give one. A place exactly at
     * 0,0 is therefore shown as having none.
     */
    private static boolean hasPoint(LocationDetailBean bean) {
        return AppUtil.formatDouble(bean.getCoord_x()) != 0 || AppUtil.formatDouble(bean.getCoord_y()) != 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_location_detail_category)
        TextView mTvCategory;
        @BindView(R.id.tv_item_location_detail_address)
        TextView mTvAddress;
        @BindView(R.id.tv_item_location_detail_coord)
        TextView mTvCoord;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through
            // LocationDetailAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
