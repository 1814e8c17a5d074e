/*
 * One PlaceOfResidenceHistory fills each row. changeText picks the heading from change_type, and
 * text() turns missing values into empty strings before they reach the views. The map point falls
 * back to raw coordinates when there is no location text. A holder's views are found once, and
 * each bind resets both their texts and the point line's visibility.
 */
package com.selvovik.co.adapter;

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
import com.selvovik.co.bean.PlaceOfResidenceHistory;

import java.util.List;

/**
 * The changes of a member's place of residence, newest first: what changed and when and by whom,
 * then the address, the map point and the number of house photos as they stood after it.
 */
public class PlaceOfResidenceHistoryAdapter extends BaseRvAdapter<PlaceOfResidenceHistory> {

    public PlaceOfResidenceHistoryAdapter(Context context, List<PlaceOfResidenceHistory> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_residence_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PlaceOfResidenceHistory item = getDataList().get(position);
        Context context = getContext();
        viewHolder.mTvType.setText(changeText(item.getChange_type()));
        // The time and the officer name fill the two placeholders of residence_history_by; text()
        // keeps a missing value from showing as "null".
        viewHolder.mTvTime.setText(context.getString(R.string.residence_history_by,
                text(item.getCreate_time()), text(item.getOfficer_name())));
        viewHolder.mTvAddress.setText(text(item.getFull_text()));
        String location = text(item.getLocation());
        // Coordinates are used only when there is no location text and they are not both zero. For
        // example, x 0 with a nonzero y still shows, while (0, 0) counts as no point and the line
        // is hidden.
        if (location.isEmpty() && (item.getCoord_x() != 0 || item.getCoord_y() != 0)) {
            location = "( " + item.getCoord_x() + "," + item.getCoord_y() + " )";
        }
        viewHolder.mTvLocation.setText(location);
        // The visibility is set on every bind because holders are reused, and a row without a
        // point must not keep space or a previous row's text.
        viewHolder.mTvLocation.setVisibility(location.isEmpty() ? View.GONE : View.VISIBLE);
        viewHolder.mTvImages.setText(context.getString(R.string.residence_history_photos, item.getImage_count()));
    }

    /**
     * Only "map" and "images" have their own heading; any other value, null included, is read as
     * an address change.
     */
    private int changeText(String type) {
        if ("map".equals(type)) {
            return R.string.residence_change_map;
        }
        if ("images".equals(type)) {
            return R.string.residence_change_images;
        }
        return R.string.residence_change_address;
    }

    /**
     * Null, empty and the text "null" in any case all count as missing; for example, "NULL" gives
     * "".
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_residence_history_type)
        TextView mTvType;
        @BindView(R.id.tv_residence_history_time)
        TextView mTvTime;
        @BindView(R.id.tv_residence_history_address)
        TextView mTvAddress;
        @BindView(R.id.tv_residence_history_location)
        TextView mTvLocation;
        @BindView(R.id.tv_residence_history_images)
        TextView mTvImages;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
