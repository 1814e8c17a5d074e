/*
 * Inflates one row layout per holder, and ButterKnife fills the holder's views in its constructor.
 * onBindViewHolder then copies one log entry into the four texts and sets the row's click
 * listener. The promise text depends on the entry's promise flag. A click reports the holder's
 * position at click time, not the position it was bound at.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The rows of a write-off's log history: when and by whom the log was written, why the member is
 * late, and what the member promised (or that there was no promise). A tapped row is told to the
 * item click listener.
 */
public class WriteOffLogRvAdapter extends BaseRvAdapter<WriteOffLogDetailBean> {

    public WriteOffLogRvAdapter(Context context, List<WriteOffLogDetailBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_write_off_log, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WriteOffLogDetailBean log = getDataList().get(position);
        viewHolder.mTvTime.setText(AppUtil.nullif(log.getCreate_time(), "null"));
        viewHolder.mTvOfficer.setText(AppUtil.nullif(log.getOfficer_name(), "null"));
        viewHolder.mTvReason.setText(AppUtil.nullif(log.getReason_late(), "null"));
        // Only a promise flag of exactly "1" shows the promise, and "1".equals also handles a null
        // flag. In that case the formatted amount, the currency and the date fill the format
        // string's three arguments in that order. Any other flag shows the no-promise text.
        viewHolder.mTvPromise.setText("1".equals(log.getPromise())
                ? getContext().getString(R.string.write_off_item_promise, AppUtil.formatAmountString(log.getPromise_paid_amount()),
                AppUtil.nullif(log.getCurrency(), "null"), log.getPromise_paid_date())
                : getContext().getString(R.string.write_off_log_no_promise));
        // A listener is set on each bind, replacing the one left by the holder's previous entry.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so a row that moved since binding reports
                // where it is now; NO_POSITION, seen during a removal, is ignored.
                int at = holder.getAdapterPosition();
                if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(at);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_write_off_log_time)
        TextView mTvTime;
        @BindView(R.id.tv_item_write_off_log_officer)
        TextView mTvOfficer;
        @BindView(R.id.tv_item_write_off_log_reason)
        TextView mTvReason;
        @BindView(R.id.tv_item_write_off_log_promise)
        TextView mTvPromise;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
