/*
 * Shows each VehicleTrackingFieldBean as an item_vehicle_tracking_field row with its title and
 * value. The holder binds its two TextViews once on creation, and onBindViewHolder rewrites both
 * on every bind, so a reused row keeps nothing from its last item. No click listener is set, so
 * taps on these rows are not reported.
 */
package com.selvovik.co.adapter.task;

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
import com.selvovik.co.bean.task.VehicleTrackingFieldBean;

import java.util.List;

/**
 * Titled values, one a row, only to read: an asset's extra fields, a contract's figures.
 */
public class VehicleTrackingFieldAdapter extends BaseRvAdapter<VehicleTrackingFieldBean> {

    public VehicleTrackingFieldAdapter(Context context, List<VehicleTrackingFieldBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_vehicle_tracking_field, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VehicleTrackingFieldBean field = getDataList().get(position);
        // Both title and value go through text(), so a missing value shows as a blank view rather
        // than as "null".
        viewHolder.mTvTitle.setText(text(field.getTitle()));
        viewHolder.mTvValue.setText(text(field.getValue()));
    }

    private static String text(String value) {
        // For example, null, "" and "NULL" all give "", while " " stays " " because
        // TextUtils.isEmpty only checks for zero length.
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_vehicle_tracking_field_title)
        TextView mTvTitle;
        @BindView(R.id.tv_item_vehicle_tracking_field_value)
        TextView mTvValue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
