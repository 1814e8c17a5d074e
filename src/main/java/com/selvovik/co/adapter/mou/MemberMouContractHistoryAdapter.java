/*
 * Lists the contracts of an MOU in the given order, each row showing its title, state, creation
 * time, dates, limit, and branch with officer, and a tap reports the row's position. It reuses the
 * MOU list's row layout and that adapter's text helper, which writes null texts as empty.
 */
package com.selvovik.co.adapter.mou;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.mou.MouContractListItemBean;

import java.util.List;

/**
 * The contracts of an MOU, newest first: title, state, dates and limit a row; a tap reports the
 * row's position.
 */
public class MemberMouContractHistoryAdapter extends BaseRvAdapter<MouContractListItemBean> {

    public MemberMouContractHistoryAdapter(Context context, List<MouContractListItemBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(getInflater().inflate(R.layout.item_member_mou_list, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View view = holder.itemView;
        MouContractListItemBean item = getDataList().get(position);
        MemberMouListAdapter.text(view, R.id.tv_member_mou_item_title, item.getMou_title());
        MemberMouListAdapter.text(view, R.id.tv_member_mou_item_state, item.getState_name() + " · " + item.getDate_state_name());
        // The creation time fills the view that the MOU list uses for the client's name.
        MemberMouListAdapter.text(view, R.id.tv_member_mou_item_client, item.getCreate_time());
        MemberMouListAdapter.text(view, R.id.tv_member_mou_item_dates, item.getStart_date() + " ~ " + item.getEnd_date());
        MemberMouListAdapter.text(view, R.id.tv_member_mou_item_limit, item.getLimit_amount());
        MemberMouListAdapter.text(view, R.id.tv_member_mou_item_officer, item.getBranch_code() + " / " + item.getUser_name());
        // A new listener is set on every bind and captures the position passed to that bind. The
        // listener field is read only at tap time, so a listener set later still takes effect.
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(position);
            }
        });
    }
}
