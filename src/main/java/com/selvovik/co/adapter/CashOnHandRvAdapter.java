/*
 * Shows one row per currency of the officer's cash on hand, with the balance formatted by
 * AppUtil.formatAmountString. The holder finds its two text views through ButterKnife. Each bind
 * fills them and sets a fresh click listener, which reports the holder's position at tap time
 * rather than the bound one.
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
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The Account tab's cash on hand: one row a currency with the officer's balance in it; a tapped
 * row is told to the item click listener.
 */
public class CashOnHandRvAdapter extends BaseRvAdapter<CashOnHandBalance> {

    public CashOnHandRvAdapter(Context context, List<CashOnHandBalance> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_cash_on_hand, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CashOnHandBalance balance = getDataList().get(position);
        viewHolder.mTvCurrency.setText(balance.getCurrency());
        viewHolder.mTvBalance.setText(AppUtil.formatAmountString(balance.getBalance()));
        // A new listener on each bind replaces the old one, so a recycled row never reports its
        // earlier item. If no item click listener is set, a tap does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cash_on_hand_currency)
        TextView mTvCurrency;
        @BindView(R.id.tv_cash_on_hand_balance)
        TextView mTvBalance;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
