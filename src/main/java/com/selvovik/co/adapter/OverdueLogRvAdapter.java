package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.module.ac.task.OverdueLogDetailActivity;
import com.selvovik.co.utils.DateUtil;

import java.util.List;

/**
 * The follow-up logs of an overdue task, a row each: when and by whom, the reason for the delay,
 * the client's promise with the amount and date promised, and the log's status and result. A tap
 * opens the log's detail. The promise list shows every row's promise (a "-" for none); the log
 * history shows it only where there is one.
 */
public class OverdueLogRvAdapter extends BaseRvAdapter<OverdueLogBean> {

    private final boolean mIsPromise;

    public OverdueLogRvAdapter(Context context, List<OverdueLogBean> list) {
        this(context, list, false);
    }

    /**
     * @param isPromise whether the rows are a promise list, each with its promise shown
     */
    public OverdueLogRvAdapter(Context context, List<OverdueLogBean> list, boolean isPromise) {
        super(context, list);
        mIsPromise = isPromise;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_overdue_log, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;
        OverdueLogBean bean = getDataList().get(position);
        row.mTvTime.setText(text(bean.getCreate_time()));
        row.mTvOfficer.setText(text(bean.getOfficer_name()));
        row.mTvReason.setText(text(bean.getReason_late()));
        row.mTvPromise.setText(text(bean.getClient_promise()));
        boolean hasPromise = !isBlank(bean.getPaid_date()) || !isBlank(bean.getPromise_paid_amount());
        row.mLlPromise.setVisibility(mIsPromise || hasPromise ? View.VISIBLE : View.GONE);
        row.mTvPaid.setText(hasPromise
                ? getContext().getString(R.string.overdue_log_promise_paid, text(bean.getPromise_paid_amount()),
                DateUtil.parseAndFormat(bean.getPaid_date()))
                : "-");
        String state = text(bean.getStatus_title());
        if (!isBlank(bean.getResult_title())) {
            state = isBlank(bean.getStatus_title()) ? bean.getResult_title() : state + " / " + bean.getResult_title();
        }
        row.mTvState.setText(state);
    }

    private static boolean isBlank(String text) {
        return TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text);
    }

    private static String text(String text) {
        return isBlank(text) ? "" : text;
    }

    /**
     * A log's row; a tap opens its detail.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        final TextView mTvTime;
        final TextView mTvOfficer;
        final TextView mTvReason;
        final TextView mTvPromise;
        final View mLlPromise;
        final TextView mTvPaid;
        final TextView mTvState;

        ViewHolder(View item) {
            super(item);
            mTvTime = item.findViewById(R.id.tv_overdue_log_time);
            mTvOfficer = item.findViewById(R.id.tv_overdue_log_officer);
            mTvReason = item.findViewById(R.id.tv_overdue_log_reason);
            mTvPromise = item.findViewById(R.id.tv_overdue_log_promise);
            mLlPromise = item.findViewById(R.id.ll_overdue_log_paid);
            mTvPaid = item.findViewById(R.id.tv_overdue_log_paid);
            mTvState = item.findViewById(R.id.tv_overdue_log_state);
            item.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(position);
                } else {
                    OverdueLogDetailActivity.launch(getContext(), getDataList().get(position).getUid());
                }
            });
        }
    }
}
