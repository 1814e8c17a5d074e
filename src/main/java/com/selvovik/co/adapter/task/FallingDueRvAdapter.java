/*
 * Turns a list of FallingDueBean into item_falling_due rows, one bean per position.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the five text fields through
 * ButterKnife. onBindViewHolder then fills those fields from the bean at that position, and uses
 * mType, set through setType, to decide what the last line says. The click listener is set again
 * on each bind and reports the holder's position at click time, not at bind time.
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
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.utils.DateUtil;

import java.util.List;

/**
 * The falling-due schemes of a tab, a row each: the client, the installment's amount, the contract
 * and period, the due date, and the last log (in the promise tab, the date the client promised to
 * pay on). A tap on a row tells the item click listener its position.
 */
public class FallingDueRvAdapter extends BaseRvAdapter<FallingDueBean> {

    /**
     * The tab shown: "promise" shows the promised date in place of the last log.
     */
    private String mType = "";

    public FallingDueRvAdapter(Context context, List<FallingDueBean> list) {
        super(context, list);
    }

    /**
     * Null becomes "" so the "promise" comparison never meets null. onBindViewHolder reads mType
     * while binding, so a change only reaches rows bound after it.
     */
    public void setType(String type) {
        mType = type == null ? "" : type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so that the row layout's own layout params apply.
        return new ViewHolder(getInflater().inflate(R.layout.item_falling_due, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FallingDueBean bean = getDataList().get(position);
        Context context = getContext();
        viewHolder.mTvClientName.setText(bean.getDisplay_name());
        // Currency and amount go through nonNull because String formatting would print a null
        // argument as the text "null".
        viewHolder.mTvAmount.setText(context.getString(R.string.falling_due_amount, nonNull(bean.getCurrency()),
                nonNull(bean.getTotal_installment_amount())));
        viewHolder.mTvContract.setText(context.getString(R.string.falling_due_contract_period, nonNull(bean.getContract_sn()),
                nonNull(bean.getScheme_idx())));
        viewHolder.mTvDueDate.setText(context.getString(R.string.falling_due_due_on, DateUtil.parseAndFormat(bean.getDue_date())));
        // The order of cases matters: the promise tab always shows the promised date, even when
        // the last log time is empty. Only in other tabs does an empty log time give the "no log
        // yet" text.
        if ("promise".equals(mType)) {
            viewHolder.mTvLastLog.setText(context.getString(R.string.falling_due_promised_on,
                    DateUtil.parseAndFormat(bean.getPromise_paid_date())));
        } else if (TextUtils.isEmpty(bean.getLast_log_add_time())) {
            viewHolder.mTvLastLog.setText(R.string.falling_due_no_log_yet);
        } else {
            viewHolder.mTvLastLog.setText(context.getString(R.string.falling_due_logged_on,
                    DateUtil.parseAndFormat(bean.getLast_log_add_time())));
        }
        // The listener is replaced on every bind. It asks the holder for getAdapterPosition when
        // tapped, so a row moved after binding reports its current position, and a tap during an
        // update (NO_POSITION) is dropped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(at);
                }
            }
        });
    }

    /**
     * Replaces only null: an empty string or the text "null" passes through unchanged, unlike the
     * text() helpers of the vehicle-tracking adapters.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_falling_due_client_name)
        TextView mTvClientName;
        @BindView(R.id.tv_item_falling_due_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_item_falling_due_contract)
        TextView mTvContract;
        @BindView(R.id.tv_item_falling_due_due_date)
        TextView mTvDueDate;
        @BindView(R.id.tv_item_falling_due_last_log)
        TextView mTvLastLog;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // FallingDueRvAdapter$ViewHolder_ViewBinding. The Unbinder it returns is not kept
            // here.
            ButterKnife.bind(this, view);
        }
    }
}
