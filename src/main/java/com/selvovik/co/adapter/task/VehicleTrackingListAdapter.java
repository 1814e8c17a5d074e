/*
 * Renders each VehicleTrackingBean as an item_vehicle_tracking row. The holder binds nine
 * TextViews and sets its click listener once, when it is created. onBindViewHolder fills in the
 * texts, visibilities and result colour from the bean, passing each string through text() so
 * missing values show blank. Every visibility and colour is set on each bind, whichever way the
 * bean goes, so a reused row carries nothing over from its previous item.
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
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The vehicle-tracking contracts of the list: the contract and its client, the vehicle and the
 * garage it is kept in, the balance, when it is next to be visited (with a mark when the visit is
 * in the month's plan), whether it was visited this month and what the last visit found. A tap on
 * a row tells the item click listener its position.
 */
public class VehicleTrackingListAdapter extends BaseRvAdapter<VehicleTrackingBean> {

    public VehicleTrackingListAdapter(Context context, List<VehicleTrackingBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_vehicle_tracking, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VehicleTrackingBean item = getDataList().get(position);
        Context context = getContext();
        viewHolder.mTvContractSn.setText(text(item.getContract_sn()));
        viewHolder.mTvClientName.setText(text(item.getDisplay_name()));
        // Name, serial and type fill the format in that order; an empty one leaves a gap in the
        // line rather than being dropped from it.
        viewHolder.mTvAsset.setText(context.getString(R.string.vehicle_tracking_asset_line,
                text(item.getAsset_name()), text(item.getAsset_sn()), text(item.getAsset_type_title())));
        String garage = text(item.getGarage_name());
        // With no garage the view gets "" instead of the formatted line, so no label shows with
        // nothing after it; the view itself stays visible.
        viewHolder.mTvGarage.setText(garage.isEmpty() ? "" : context.getString(R.string.vehicle_tracking_garage_line, garage));
        // The balance comes from AppUtil.formatAmountString, followed by a space and the currency;
        // with no currency the text ends in that space.
        viewHolder.mTvBalance.setText(AppUtil.formatAmountString(item.getPrincipal_balance()) + " " + text(item.getCurrency()));
        // An empty next-visit date still shows the label, with a blank where the date would be.
        viewHolder.mTvNextVisitDate.setText(context.getString(R.string.vehicle_tracking_next_visit_on, text(item.getNext_visit_date())));
        // Only an is_plan of exactly 1 shows the mark; 0 or any other value hides it.
        viewHolder.mTvPlan.setVisibility(item.getIs_plan() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.mTvVisitResult.setText(text(item.getVisit_result_title()));
        // The colour follows the raw visit_result code, not the title shown. Only exactly
        // "visited" (case-sensitive) gets the visited colour; null or any other code gets the
        // not-visited one.
        viewHolder.mTvVisitResult.setTextColor(context.getResources().getColor("visited".equals(item.getVisit_result())
                ? R.color.colorVehicleVisited : R.color.colorVehicleNotVisited));
        String vehicleResult = text(item.getVehicle_result_title());
        // The text is always set, and the view is then hidden when the result is empty, so the
        // "last found" label never shows alone.
        viewHolder.mTvVehicleResult.setText(context.getString(R.string.vehicle_tracking_last_found, vehicleResult));
        viewHolder.mTvVehicleResult.setVisibility(vehicleResult.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static String text(String value) {
        // For example, null, "" and "Null" all become "", so a blank value never prints as the
        // word "null".
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    /**
     * An inner, not static, class, so the listener in its constructor can read the adapter's
     * mOnItemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_vehicle_tracking_contract_sn)
        TextView mTvContractSn;
        @BindView(R.id.tv_item_vehicle_tracking_client_name)
        TextView mTvClientName;
        @BindView(R.id.tv_item_vehicle_tracking_asset)
        TextView mTvAsset;
        @BindView(R.id.tv_item_vehicle_tracking_garage)
        TextView mTvGarage;
        @BindView(R.id.tv_item_vehicle_tracking_balance)
        TextView mTvBalance;
        @BindView(R.id.tv_item_vehicle_tracking_next_visit_date)
        TextView mTvNextVisitDate;
        @BindView(R.id.tv_item_vehicle_tracking_plan)
        TextView mTvPlan;
        @BindView(R.id.tv_item_vehicle_tracking_visit_result)
        TextView mTvVisitResult;
        @BindView(R.id.tv_item_vehicle_tracking_vehicle_result)
        TextView mTvVehicleResult;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder instead of on each bind. Both the position and the listener are
            // read at tap time, so a listener set after the rows exist still gets taps, and a
            // NO_POSITION tap during an update is ignored.
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
