/*
 * In onBindViewHolder, writes six texts from one write-off record and hides the promise text when
 * there is no promise date. Each bind also sets the row's click listener. That listener reads the
 * position at click time and passes it to the item click listener held by BaseRvAdapter. Holders
 * are made from one row layout, with their views filled by ButterKnife in the constructor.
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
import com.selvovik.co.bean.WriteOffBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The rows of a write-off (or old write-off) list: the contract number and its written-off balance,
 * the member and phone, the write-off date and the officer, and for a promise what the member
 * promised to pay and when. A tapped row is told to the item click listener.
 */
public class WriteOffRvAdapter extends BaseRvAdapter<WriteOffBean> {

    /**
     * @param list the rows; the screen changes this list itself and notifies the adapter
     */
    public WriteOffRvAdapter(Context context, List<WriteOffBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_write_off, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WriteOffBean bean = getDataList().get(position);
        Context context = getContext();
        viewHolder.mTvContractSn.setText(bean.getContract_sn());
        // The amount formatted by AppUtil is followed by one space and the currency.
        viewHolder.mTvBalance.setText(AppUtil.formatAmountString(bean.getWo_balance()) + " " + AppUtil.nullif(bean.getCurrency(), "null"));
        // With no phone, only the member name shows; otherwise the name and phone fill, in that
        // order, the two arguments of the member format string.
        viewHolder.mTvMember.setText(TextUtils.isEmpty(bean.getPhone()) ? bean.getMember_name()
                : context.getString(R.string.write_off_item_member, bean.getMember_name(), bean.getPhone()));
        viewHolder.mTvDate.setText(context.getString(R.string.write_off_item_date, AppUtil.nullif(bean.getWo_date(), "null")));
        viewHolder.mTvOfficer.setText(AppUtil.nullif(bean.getOfficer_name(), "null"));
        // The promise line shows only when the promise date, after AppUtil.nullif with "null", is
        // non-empty.
        if (TextUtils.isEmpty(AppUtil.nullif(bean.getPromise_paid_date(), "null"))) {
            viewHolder.mTvPromise.setVisibility(View.GONE);
        } else {
            // Made visible again because a recycled holder may have been hidden by an earlier row
            // with no promise.
            viewHolder.mTvPromise.setVisibility(View.VISIBLE);
            // Arguments in order are the formatted amount, the currency and the date; the date
            // goes in as read, not through nullif.
            viewHolder.mTvPromise.setText(context.getString(R.string.write_off_item_promise,
                    AppUtil.formatAmountString(bean.getPromise_paid_amount()), AppUtil.nullif(bean.getCurrency(), "null"), bean.getPromise_paid_date()));
        }
        // Set again on each bind, so a recycled holder's old listener is replaced.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current adapter position is used, not the bound one, so moved rows report
                // correctly; NO_POSITION, seen while a row is being removed, is dropped.
                int at = holder.getAdapterPosition();
                if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(at);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_write_off_contract_sn)
        TextView mTvContractSn;
        @BindView(R.id.tv_item_write_off_balance)
        TextView mTvBalance;
        @BindView(R.id.tv_item_write_off_member)
        TextView mTvMember;
        @BindView(R.id.tv_item_write_off_date)
        TextView mTvDate;
        @BindView(R.id.tv_item_write_off_officer)
        TextView mTvOfficer;
        @BindView(R.id.tv_item_write_off_promise)
        TextView mTvPromise;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
