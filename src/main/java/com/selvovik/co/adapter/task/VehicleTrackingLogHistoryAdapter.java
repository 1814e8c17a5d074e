/*
 * Renders each VehicleTrackingLogDetailBean as an item_vehicle_tracking_log_history row, in the
 * order the list already has; nothing here sorts it. The holder binds five TextViews and sets its
 * click listener once, when it is created. onBindViewHolder refills them on each bind, passing
 * every string through text(), and shows the next-visit line only when there is a date.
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
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;

import java.util.List;

/**
 * The logs of a vehicle, newest first: when and by whom each was added, what was found and the
 * mileage, and the next visit it set. A tap on a row tells the item click listener its position.
 */
public class VehicleTrackingLogHistoryAdapter extends BaseRvAdapter<VehicleTrackingLogDetailBean> {

    public VehicleTrackingLogHistoryAdapter(Context context, List<VehicleTrackingLogDetailBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_vehicle_tracking_log_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VehicleTrackingLogDetailBean log = getDataList().get(position);
        Context context = getContext();
        // The creation time is shown exactly as received, with no date formatting.
        viewHolder.mTvTime.setText(text(log.getCreate_time()));
        viewHolder.mTvResult.setText(text(log.getVehicle_result_title()));
        viewHolder.mTvOfficer.setText(context.getString(R.string.vehicle_tracking_log_by, text(log.getCo_name())));
        // An empty mileage still shows the kilometre format, with no number in it.
        viewHolder.mTvMileage.setText(context.getString(R.string.vehicle_tracking_mileage_km, text(log.getCurrent_mileage())));
        viewHolder.mTvNextVisit.setText(context.getString(R.string.vehicle_tracking_next_visit_on, text(log.getNext_visit_date())));
        // The text is set even when the date is empty, and the view is then hidden. Both lines
        // read the date through text(), so "null" from the server also hides it.
        viewHolder.mTvNextVisit.setVisibility(TextUtils.isEmpty(text(log.getNext_visit_date())) ? View.GONE : View.VISIBLE);
    }

    private static String text(String value) {
        // For example, null, "" and "NULL" give "", and any other value is returned unchanged.
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    /**
     * An inner class, so the constructor's listener can reach the adapter's mOnItemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_vehicle_tracking_log_time)
        TextView mTvTime;
        @BindView(R.id.tv_item_vehicle_tracking_log_result)
        TextView mTvResult;
        @BindView(R.id.tv_item_vehicle_tracking_log_officer)
        TextView mTvOfficer;
        @BindView(R.id.tv_item_vehicle_tracking_log_mileage)
        TextView mTvMileage;
        @BindView(R.id.tv_item_vehicle_tracking_log_next_visit)
        TextView mTvNextVisit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registered once per holder. The position is read when tapped, so it stays correct
            // after the rows move, and NO_POSITION (the row is being removed or rebound) is
            // ignored.
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
