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

import java.util.List;

/**
 * The rows of the account screens' records (cash flow, transfers, contracts to receive and
 * received): a title and a line under it on the left, an amount and a time on the right. Each
 * screen says what its record shows; a tapped row is told to the item click listener.
 */
public abstract class AccountRecordRvAdapter<T> extends BaseRvAdapter<T> {

    public AccountRecordRvAdapter(Context context, List<T> list) {
        super(context, list);
    }

    protected abstract String title(T item);

    protected abstract String subtitle(T item);

    protected abstract String amount(T item);

    protected String time(T item) {
        return "";
    }

    /**
     * The colour resource of the amount.
     */
    protected int amountColor(T item) {
        return R.color.colorText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_account_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        T item = getDataList().get(position);
        viewHolder.mTvTitle.setText(title(item));
        viewHolder.mTvSubtitle.setText(subtitle(item));
        viewHolder.mTvAmount.setText(amount(item));
        viewHolder.mTvAmount.setTextColor(getContext().getResources().getColor(amountColor(item)));
        viewHolder.mTvTime.setText(time(item));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_record_title)
        TextView mTvTitle;
        @BindView(R.id.tv_record_subtitle)
        TextView mTvSubtitle;
        @BindView(R.id.tv_record_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_record_time)
        TextView mTvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
