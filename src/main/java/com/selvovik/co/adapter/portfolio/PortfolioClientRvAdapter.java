/*
 * Shows each IPortfolioClient of the screen's list as one item_portfolio_client row.
 * onBindViewHolder fills the head texts and colours the visit state through showState. It then
 * rebuilds the client's earlier-alert lines inside the row's sub container, inflating one
 * item_portfolio_client_sub view per sub-item. Null or empty texts show as "-" through text. Both
 * tap handlers read the listener field when the tap happens, so setOnItemClickListener works
 * whether it is called before or after rows are bound.
 */
package com.selvovik.co.adapter.portfolio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.PortfolioClientListSubItem;

import java.util.List;

/**
 * The portfolio clients, one row each: the client, the latest credit bureau enquiry (day, lender,
 * what for) and whether it was visited, and below it the client's earlier alerts, one line each.
 * A tap on the row tells onItemClick, a tap on an earlier alert onSubItemClick with both positions.
 */
public class PortfolioClientRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * The screen's own list, changed in place by it.
     */
    private final List<IPortfolioClient> mList;
    /**
     * Null until setOnItemClickListener is called; while it is null, taps on rows and alert lines
     * do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * A client's row, or one of its earlier alerts (subPosition in its sub-items), was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSubItemClick(int position, int subPosition);
    }

    /**
     * The list may be null, which getItemCount treats as no rows; after the screen changes the
     * list, RecyclerView only redraws once a notify method is called.
     */
    public PortfolioClientRvAdapter(Context context, List<IPortfolioClient> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so the adapter can be set before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one row layout, so viewType is not read; attachToRoot is false because
        // RecyclerView adds the row to the parent itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_portfolio_client, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IPortfolioClient client = mList.get(position);
        // Display name and login code both pass through text, so a client with no code shows "-"
        // in its slot of the pms_client_name_code format.
        viewHolder.mTvName.setText(mContext.getString(R.string.pms_client_name_code,
                text(client.getDisplayName()), text(client.getLoginCode())));
        viewHolder.mTvPhone.setText(text(client.getPhoneNumber()));
        viewHolder.mTvDate.setText(text(client.getEnquiryDate()));
        viewHolder.mTvHitBy.setText(text(client.getHitBy()));
        viewHolder.mTvQuery.setText(text(client.getQueryStatus()));
        showState(viewHolder.mTvState, client.getVisitState());
        // Setting the listener on every bind replaces the one left by the row's previous client.
        // The position is read from the holder at tap time rather than taken from position, so a
        // row moved since binding reports where it is now.
        viewHolder.mLlMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        // A recycled holder still carries the alert lines of the client it showed before; clearing
        // first keeps lines from piling up.
        viewHolder.mLlSubs.removeAllViews();
        List<?> subItems = client.getSubItems();
        // Null and empty lists are handled alike: the title and container are hidden and nothing
        // more is bound.
        boolean hasSubs = subItems != null && !subItems.isEmpty();
        viewHolder.mTvSubsTitle.setVisibility(hasSubs ? View.VISIBLE : View.GONE);
        viewHolder.mLlSubs.setVisibility(hasSubs ? View.VISIBLE : View.GONE);
        if (!hasSubs) {
            return;
        }
        for (int i = 0; i < subItems.size(); i++) {
            PortfolioClientListSubItem subItem = (PortfolioClientListSubItem) subItems.get(i);
            View row = mInflater.inflate(R.layout.item_portfolio_client_sub, viewHolder.mLlSubs, false);
            ((TextView) row.findViewById(R.id.tv_item_portfolio_sub_date)).setText(text(subItem.getEnquiryDate()));
            ((TextView) row.findViewById(R.id.tv_item_portfolio_sub_hit_by)).setText(text(subItem.getHitBy()));
            showState((TextView) row.findViewById(R.id.tv_item_portfolio_sub_state), subItem.getVisitState());
            // The index in getSubItems is fixed at bind time, while the client's position is read
            // when the line is tapped; for the third alert of the row now at 5, the listener gets
            // (5, 2).
            final int subPosition = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onSubItemClick(holder.getAdapterPosition(), subPosition);
                    }
                }
            });
            // The line is inflated against mLlSubs only for its layout params, and is added here
            // once its texts and listener are set.
            viewHolder.mLlSubs.addView(row);
        }
    }

    /**
     * "Visited" in green, "Not visited" in orange.
     */
    private void showState(TextView view, int visitState) {
        // Any value other than 0 counts as visited, so 1 and 2 both show the visited text and
        // colour.
        boolean visited = visitState != 0;
        view.setText(visited ? R.string.pms_visited : R.string.pms_not_visited);
        view.setTextColor(mContext.getResources().getColor(visited ? R.color.colorPmsVisited : R.color.colorPmsNotVisited));
    }

    private static String text(String value) {
        // Only null and "" become "-"; a value of spaces is kept as it is.
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Static, so it holds no reference to the adapter; its fields are filled from the row by
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_portfolio_client_main)
        LinearLayout mLlMain;
        @BindView(R.id.tv_item_portfolio_client_name)
        TextView mTvName;
        @BindView(R.id.tv_item_portfolio_client_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_item_portfolio_client_date)
        TextView mTvDate;
        @BindView(R.id.tv_item_portfolio_client_hit_by)
        TextView mTvHitBy;
        @BindView(R.id.tv_item_portfolio_client_query)
        TextView mTvQuery;
        @BindView(R.id.tv_item_portfolio_client_state)
        TextView mTvState;
        @BindView(R.id.tv_item_portfolio_client_subs_title)
        TextView mTvSubsTitle;
        @BindView(R.id.ll_item_portfolio_client_subs)
        LinearLayout mLlSubs;

        ViewHolder(View view) {
            super(view);
            // Every @BindView id must exist in item_portfolio_client, or binding fails when the
            // holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
