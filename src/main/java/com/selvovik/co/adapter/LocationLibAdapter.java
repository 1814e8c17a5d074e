/*
 * Shows the caller's LocationLib list as rows. Two settings redraw every row when they change: the
 * delete listeners, which decide whether delete shows, and the chosen position, which sets each
 * row's background. A row tap sends the holder's current position to the base item listener. A
 * delete tap opens a PromptDialog, which reports the place's uid and position only when its answer
 * is 1 and listeners are still set.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.utils.LocationUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.List;

/**
 * The places of a location library, one row each: address, coordinates, remark. A tapped row goes
 * to the item click listener; a row's delete, shown only while delete listeners are set, asks first
 * and then tells them. One row may be marked as the chosen one.
 */
public class LocationLibAdapter extends BaseRvAdapter<LocationLib> {

    /**
     * Told the place to delete (its uid) and its row, once the officer has confirmed.
     */
    public interface onLocationLibClickListeners {
        void onDeleteListerers(String memberLibPlaceId, int position);
    }

    /**
     * While this is null, every row's delete is hidden and a confirmed delete is reported to no
     * one.
     */
    private onLocationLibClickListeners mListeners;
    /**
     * NO_POSITION is -1 and matches no row, so no row is marked until setSelectedPosition runs.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public LocationLibAdapter(Context context, List<LocationLib> list) {
        super(context, list);
    }

    /**
     * null hides the rows' delete.
     */
    public void setOnLocationLibClickListeners(onLocationLibClickListeners listeners) {
        mListeners = listeners;
        notifyDataSetChanged();
    }

    /**
     * Marks the row as the chosen one (NO_POSITION for none).
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Every row is redrawn so that the old chosen row loses its mark as the new one gains it.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_location_lib, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final LocationLib place = getDataList().get(position);
        viewHolder.mTvAddress.setText(TextUtils.isEmpty(place.getLocation()) ? "-" : place.getLocation());
        viewHolder.mTvCoord.setText(LocationUtil.formatCoord(place.getCoord_x(), place.getCoord_y()));
        viewHolder.mTvRemark.setText(place.getRemark());
        // Hidden when empty, so rows without a remark give it no space.
        viewHolder.mTvRemark.setVisibility(TextUtils.isEmpty(place.getRemark()) ? View.GONE : View.VISIBLE);
        // Set both ways on every bind, because a recycled row may still carry another position's
        // mark.
        viewHolder.mRlItem.setBackgroundResource(position == mSelectedPosition ? R.color.colorLocationSelected : R.color.colorWhite);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
                }
            }
        });
        // Visibility is set on each bind, so it follows setOnLocationLibClickListeners through
        // that method's redraw.
        viewHolder.mTvDelete.setVisibility(mListeners == null ? View.GONE : View.VISIBLE);
        viewHolder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The place is the bean bound here, while the position is read at tap time.
                confirmDelete(place, holder.getAdapterPosition());
            }
        });
    }

    private void confirmDelete(final LocationLib place, final int position) {
        final PromptDialog dialog = new PromptDialog(getContext(), getContext().getString(R.string.location_lib_delete_confirm), true);
        dialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int which) {
                // Dismissed first, whatever the answer.
                dialog.dismiss();
                // Any answer other than 1 just closes the dialog. Listeners are checked again
                // because they may have been cleared while the dialog was open.
                if (which == 1 && mListeners != null) {
                    mListeners.onDeleteListerers(place.getUid(), position);
                }
            }
        });
        dialog.show();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item_location_lib)
        RelativeLayout mRlItem;
        @BindView(R.id.tv_item_location_lib_address)
        TextView mTvAddress;
        @BindView(R.id.tv_item_location_lib_coord)
        TextView mTvCoord;
        @BindView(R.id.tv_item_location_lib_remark)
        TextView mTvRemark;
        @BindView(R.id.tv_item_location_lib_delete)
        TextView mTvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
