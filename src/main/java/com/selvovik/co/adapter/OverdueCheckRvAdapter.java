/*
 * Binds each OverdueListBean of the caller's list into a row whose holder looks up its views once
 * and hooks two taps. The row tap goes to the base item listener and the promise-list link goes to
 * mPromiseListListener. Both pass the holder's current position and are skipped at NO_POSITION.
 * The promise block shows when the task has a promise date or the adapter is in promise-list mode.
 * setShowPromiseList redraws every row, so the mode applies at once.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.utils.DateUtil;

import java.util.List;

/**
 * The overdue tasks of a tab, a row each: the client and the amount late, the contract, the days
 * late, the receivable date and the branch, and the last promise to pay, if any. A tap on a row
 * goes to the row listener; in the promise tab a row also has a link to the task's promise list.
 */
public class OverdueCheckRvAdapter extends BaseRvAdapter<OverdueListBean> {

    /**
     * A tap on a row's link to its promise list.
     */
    public interface OnPromiseListClickListener {
        void onPromiseListClick(int position);
    }

    /**
     * False until setShowPromiseList runs, which hides every row's link to its promise list.
     */
    private boolean mShowPromiseList;
    private OnPromiseListClickListener mPromiseListListener;

    public OverdueCheckRvAdapter(Context context, List<OverdueListBean> list) {
        super(context, list);
    }

    /**
     * Whether each row links to its promise list (the promise tab).
     */
    public void setShowPromiseList(boolean show) {
        mShowPromiseList = show;
        notifyDataSetChanged();
    }

    /**
     * No redraw is needed: holders read the field when tapped, so the next tap uses the new
     * listener.
     */
    public void setOnPromiseListClickListener(OnPromiseListClickListener listener) {
        mPromiseListListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_overdue_check, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;
        OverdueListBean bean = getDataList().get(position);
        Context context = getContext();
        row.mTvClient.setText(bean.getDisplay_name());
        row.mTvAmount.setText(context.getString(R.string.overdue_item_amount, bean.getAmount(), bean.getCurrency()));
        row.mTvContract.setText(bean.getContract_sn());
        row.mTvDayLate.setText(context.getString(R.string.overdue_item_day_late, bean.getDay_late()));
        row.mTvReceivableDate.setText(context.getString(R.string.overdue_item_receivable_date,
                DateUtil.parseAndFormat(bean.getReceivable_date())));
        row.mTvBranch.setText(bean.getBranch_name());
        // Only the date decides whether there is a promise; the amount is not checked. Example: an
        // empty date with an amount of 500 gives no promise text.
        boolean promised = !TextUtils.isEmpty(bean.getPromise_date());
        // Cleared rather than left as it was when there is no promise, since holders are reused
        // across rows.
        row.mTvPromise.setText(promised ? context.getString(R.string.overdue_item_promise, bean.getPromise_amount(),
                bean.getCurrency(), DateUtil.parseAndFormat(bean.getPromise_date())) : "");
        row.mTvPromiseList.setVisibility(mShowPromiseList ? View.VISIBLE : View.GONE);
        // The block shows if either condition holds. Example: in the promise tab, a task without a
        // promise shows the link with empty promise text; in another tab, the same task hides the
        // whole block.
        row.mLlPromise.setVisibility(promised || mShowPromiseList ? View.VISIBLE : View.GONE);
    }

    /**
     * A task's row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mTvClient;
        final TextView mTvAmount;
        final TextView mTvContract;
        final TextView mTvDayLate;
        final TextView mTvReceivableDate;
        final TextView mTvBranch;
        final View mLlPromise;
        final TextView mTvPromise;
        final TextView mTvPromiseList;

        ViewHolder(View item) {
            super(item);
            mTvClient = item.findViewById(R.id.tv_overdue_item_client);
            mTvAmount = item.findViewById(R.id.tv_overdue_item_amount);
            mTvContract = item.findViewById(R.id.tv_overdue_item_contract);
            mTvDayLate = item.findViewById(R.id.tv_overdue_item_day_late);
            mTvReceivableDate = item.findViewById(R.id.tv_overdue_item_receivable_date);
            mTvBranch = item.findViewById(R.id.tv_overdue_item_branch);
            mLlPromise = item.findViewById(R.id.ll_overdue_item_promise);
            mTvPromise = item.findViewById(R.id.tv_overdue_item_promise);
            mTvPromiseList = item.findViewById(R.id.tv_overdue_item_promise_list);
            item.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION means the row is leaving or its data is being changed, so the tap is
                // dropped.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
            // The link has its own click listener and takes the tap, so the row listener does not
            // also fire.
            mTvPromiseList.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mPromiseListListener != null && position != RecyclerView.NO_POSITION) {
                    mPromiseListListener.onPromiseListClick(position);
                }
            });
        }
    }
}
