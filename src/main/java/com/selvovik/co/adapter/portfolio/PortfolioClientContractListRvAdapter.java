/*
 * Feeds a RecyclerView with a header row and one row per portfolio detail. Position 0 is always
 * the header, and every later position n maps to list index n - 1. The header texts come from two
 * strings the screen sets, and each setter redraws all rows. Holders get their views through
 * ButterKnife, and a shared helper turns empty values into a dash before they go into the string
 * formats.
 */
package com.selvovik.co.adapter.portfolio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.portfolio.IPortfolioDetail;

import java.util.List;

/**
 * A portfolio client's alert and contracts: a first row with the lenders that enquired about the
 * client (hit by) and what for (query status), then one row a contract with the bank: its number,
 * product, amount, balance, term and overdue days (red while overdue).
 */
public class PortfolioClientContractListRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTRACT = 1;

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The screen's own list, changed in place by it.
     */
    private final List<IPortfolioDetail> mList;
    /**
     * Both start null and show as a dash until they are set.
     */
    private String hitByAll;
    private String queryStatusAll;

    public PortfolioClientContractListRvAdapter(Context context, List<IPortfolioDetail> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    /**
     * The lenders that enquired, shown in the first row.
     */
    public void setHitByAll(String hitByAll) {
        // Any change redraws every row, though only the header uses the value.
        this.hitByAll = hitByAll;
        notifyDataSetChanged();
    }

    /**
     * What the enquiries were for, shown in the first row.
     */
    public void setQueryStatusAll(String queryStatusAll) {
        this.queryStatusAll = queryStatusAll;
        notifyDataSetChanged();
    }

    /**
     * The first row and one a contract.
     */
    @Override
    public int getItemCount() {
        // The header row is counted even with no contracts, so a null or empty list still shows
        // one row (1 + 0 = 1). With 4 contracts the count is 5.
        return 1 + (mList == null ? 0 : mList.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_CONTRACT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mInflater.inflate(R.layout.item_portfolio_contract_header, parent, false));
        }
        return new ViewHolder(mInflater.inflate(R.layout.item_portfolio_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder is told apart by its class, which matches position 0 as
        // getItemViewType maps it.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            header.mTvHitBy.setText(mContext.getString(R.string.pms_hit_by_, text(hitByAll)));
            header.mTvQuery.setText(mContext.getString(R.string.pms_query_status_, text(queryStatusAll)));
            // The header's count is the number of contracts, not of rows, so 4 contracts read as 4
            // though 5 rows show.
            header.mTvCount.setText(mContext.getString(R.string.pms_contract_count, mList == null ? 0 : mList.size()));
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Shifts past the header, so adapter position 1 reads the first contract. Contract rows
        // exist only when the list is non-null, since the count adds none otherwise.
        IPortfolioDetail detail = mList.get(position - 1);
        viewHolder.mTvSn.setText(text(detail.getContractSn()));
        viewHolder.mTvProduct.setText(text(detail.getProductName()));
        viewHolder.mTvAmount.setText(mContext.getString(R.string.pms_loan_amount_,
                text(detail.getCurrency()), text(detail.getLoanAmount())));
        viewHolder.mTvBalance.setText(mContext.getString(R.string.pms_balance_,
                text(detail.getCurrency()), text(detail.getBalance())));
        viewHolder.mTvTerm.setText(mContext.getString(R.string.pms_term_,
                text(detail.getDisburseDate()), text(detail.getMaturityDate())));
        int overdueDays = detail.getOverdueDays();
        viewHolder.mTvOverdue.setText(mContext.getString(R.string.pms_overdue_days_, overdueDays));
        // Any positive day count turns the text to the error colour, and zero or less keeps the
        // normal text colour. The colour is set on every bind because a recycled row may still
        // carry red from an overdue contract.
        viewHolder.mTvOverdue.setTextColor(mContext.getResources().getColor(overdueDays > 0 ? R.color.colorError : R.color.colorText));
    }

    /**
     * Null and empty both become a dash, so each format gets a visible placeholder instead of a
     * blank.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_portfolio_contract_hit_by)
        TextView mTvHitBy;
        @BindView(R.id.tv_item_portfolio_contract_query)
        TextView mTvQuery;
        @BindView(R.id.tv_item_portfolio_contract_count)
        TextView mTvCount;

        HeaderViewHolder(View view) {
            super(view);
            // Binding in the constructor fills the annotated fields once per holder, and recycled
            // holders keep them.
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_portfolio_contract_sn)
        TextView mTvSn;
        @BindView(R.id.tv_item_portfolio_contract_product)
        TextView mTvProduct;
        @BindView(R.id.tv_item_portfolio_contract_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_item_portfolio_contract_balance)
        TextView mTvBalance;
        @BindView(R.id.tv_item_portfolio_contract_term)
        TextView mTvTerm;
        @BindView(R.id.tv_item_portfolio_contract_overdue)
        TextView mTvOverdue;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
