/*
 * Builds the MOU list from three kinds of row: an optional total row first, one row per MOU, and
 * an empty-state row. head() tells whether the total row is present, and getItemCount,
 * getItemViewType and onBindViewHolder all shift positions by it, so list indexes and adapter
 * positions differ by one while the totals show. Each setter stores its state and redraws the
 * whole list.
 */
package com.selvovik.co.adapter.mou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.mou.MouListItemBean;

import java.util.List;

/**
 * The MOU list: a total row atop (while set), one row an MOU (its title, client, state, dates,
 * limit and officer) and a "no data" row when told. Row clicks report the MOU's index in the list;
 * a tap on the client's name reports the client's id.
 */
public class MemberMouListAdapter extends BaseRvAdapter<MouListItemBean> {

    /**
     * These are view types, and onCreateViewHolder picks the total, MOU or empty layout from them.
     */
    private static final int TYPE_TOTAL = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;

    /**
     * A null MOU count hides the total row, and the loans text is read only while the count is
     * set.
     */
    private String mTotalMou;
    private String mTotalLoan;
    private boolean mShowNoData;
    private OnClientClickListener mOnClientClickListener;

    /**
     * The client's name of a row was tapped.
     */
    public interface OnClientClickListener {
        void onClientClick(int pos, String clientId);
    }

    public MemberMouListAdapter(Context context, List<MouListItemBean> list) {
        super(context, list);
    }

    public void setOnClientClickListener(OnClientClickListener listener) {
        mOnClientClickListener = listener;
    }

    /**
     * Shows the total row: the MOU count and the loans text.
     */
    public void setTotalInfo(String totalMou, String totalLoan) {
        mTotalMou = totalMou;
        mTotalLoan = totalLoan;
        notifyDataSetChanged();
    }

    /**
     * Only the count is cleared, because that is what head() checks; the loans text stays until
     * the next setTotalInfo.
     */
    public void hideTotalInfo() {
        mTotalMou = null;
        notifyDataSetChanged();
    }

    public void setShowNoData(boolean showNoData) {
        mShowNoData = showNoData;
        notifyDataSetChanged();
    }

    private int head() {
        return mTotalMou == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The empty row appears only when it is asked for and the list is empty. With the total
        // shown, 3 MOUs and the flag set, the count is 1 + 3 + 0 = 4; with no MOUs it is 1 + 0 + 1
        // = 2.
        return head() + getDataList().size() + (mShowNoData && getDataList().isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < head()) {
            return TYPE_TOTAL;
        }
        // With the total shown, position 0 is the total, positions 1 to size are MOUs, and
        // anything after them is the empty row.
        return position - head() < getDataList().size() ? TYPE_ITEM : TYPE_EMPTY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TOTAL ? R.layout.item_member_mou_total
                : viewType == TYPE_ITEM ? R.layout.item_member_mou_list : R.layout.item_member_mou_empty;
        return new RecyclerView.ViewHolder(getInflater().inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_TOTAL) {
            text(view, R.id.tv_member_mou_total, getContext().getString(R.string.mou_total_format, mTotalMou, mTotalLoan));
        } else if (type == TYPE_ITEM) {
            // With the total row shown, position 3 is MOU index 2; both listeners report this list
            // index, not the adapter position.
            final int index = position - head();
            final MouListItemBean item = getDataList().get(index);
            text(view, R.id.tv_member_mou_item_title, item.getMou_title());
            text(view, R.id.tv_member_mou_item_state, item.getState_name() + " · " + item.getDate_state_name());
            text(view, R.id.tv_member_mou_item_client, item.getClient_name());
            text(view, R.id.tv_member_mou_item_dates, item.getStart_date() + " ~ " + item.getEnd_date());
            text(view, R.id.tv_member_mou_item_limit, item.getLimit_amount());
            text(view, R.id.tv_member_mou_item_officer, item.getBranch_code() + " / " + item.getUser_name());
            view.findViewById(R.id.tv_member_mou_item_client).setOnClickListener(v -> {
                if (mOnClientClickListener != null) {
                    mOnClientClickListener.onClientClick(index, item.getClient_id());
                }
            });
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(index);
                }
            });
        }
    }

    /**
     * Also used by the contract history adapter in this package. The id must name a TextView in
     * the row, and a null text is set as an empty string.
     */
    static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text == null ? "" : text);
    }
}
