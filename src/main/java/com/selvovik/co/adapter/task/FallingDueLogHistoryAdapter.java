/*
 * Binds each FallingDueLogBean of the base adapter's list to one item_falling_due_log row. The
 * contact and result lines each join two titles through string formats, with nulls turned into
 * empty strings by nonNull. The promise line appears only when a promise date is present. A tap on
 * a row reads its position at tap time and passes it to the base adapter's item listener.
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
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.utils.DateUtil;

import java.util.List;

/**
 * The trace logs of a falling-due scheme, a row each: when and by whom, the log type and who was
 * contacted, the payment state and result, and the promise (hidden when there is none). A tap on a
 * row tells the item click listener its position.
 */
public class FallingDueLogHistoryAdapter extends BaseRvAdapter<FallingDueLogBean> {

    public FallingDueLogHistoryAdapter(Context context, List<FallingDueLogBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is not read.
        return new ViewHolder(getInflater().inflate(R.layout.item_falling_due_log, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FallingDueLogBean bean = getDataList().get(position);
        Context context = getContext();
        viewHolder.mTvTime.setText(bean.getCreate_time());
        viewHolder.mTvCreator.setText(bean.getCreator_name());
        // A missing state or relation title leaves its slot in falling_due_log_contact empty
        // instead of printing "null".
        viewHolder.mTvContact.setText(context.getString(R.string.falling_due_log_contact, nonNull(bean.getState_title()),
                nonNull(bean.getRelation_name())));
        viewHolder.mTvResult.setText(context.getString(R.string.falling_due_log_result, nonNull(bean.getStatus_title()),
                nonNull(bean.getResult_title())));
        // A null or empty promise date hides the whole line even if an amount is set; the line is
        // made visible again explicitly because a recycled row may have hidden it.
        if (TextUtils.isEmpty(bean.getPromise_paid_date())) {
            viewHolder.mTvPromise.setVisibility(View.GONE);
        } else {
            viewHolder.mTvPromise.setVisibility(View.VISIBLE);
            // A null amount becomes ""; the date goes through DateUtil.parseAndFormat before it is
            // formatted in.
            viewHolder.mTvPromise.setText(context.getString(R.string.falling_due_log_promise,
                    nonNull(bean.getPromise_paid_amount()), DateUtil.parseAndFormat(bean.getPromise_paid_date())));
        }
        // Set on every bind, replacing the listener left from the row's previous log.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                // NO_POSITION is skipped; a holder reports it while it is being removed.
                if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(at);
                }
            }
        });
    }

    private static String nonNull(String text) {
        // Only null is replaced; an empty string passes through as it is.
        return text == null ? "" : text;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_falling_due_log_time)
        TextView mTvTime;
        @BindView(R.id.tv_item_falling_due_log_creator)
        TextView mTvCreator;
        @BindView(R.id.tv_item_falling_due_log_contact)
        TextView mTvContact;
        @BindView(R.id.tv_item_falling_due_log_result)
        TextView mTvResult;
        @BindView(R.id.tv_item_falling_due_log_promise)
        TextView mTvPromise;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
