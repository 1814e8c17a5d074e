package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.AuditPostCheckBean;

import java.util.List;

/**
 * Spot-check rows. As made, the logs of a contract's history, newest first: when and by whom each
 * was added, what was found and the next visit it set. Set to contracts, the contracts of the
 * spot-check list or of a batch: the contract, client and asset, branch and officer, and whether
 * it was checked this month, with a box to choose it for a batch when choosable. A tap on a row
 * tells the item click listener its position.
 */
public class AuditPostCheckHistoryAdapter extends BaseRvAdapter<AuditPostCheckBean> {

    private boolean mContracts;
    private boolean mChoosable;

    public AuditPostCheckHistoryAdapter(Context context, List<AuditPostCheckBean> list) {
        super(context, list);
    }

    /**
     * Shows contracts instead of logs; choosable puts a box before each.
     */
    public void setContracts(boolean choosable) {
        mContracts = true;
        mChoosable = choosable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_audit_post_check, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder row = (ViewHolder) holder;
        AuditPostCheckBean item = getDataList().get(position);
        Context context = getContext();
        row.mCbChoose.setVisibility(mChoosable ? View.VISIBLE : View.GONE);
        row.mCbChoose.setChecked(item.isChecked());
        if (mContracts) {
            row.mTvTitle.setText(text(item.getContract_sn()));
            row.mTvResult.setText(text(item.getVisit_result_title()));
            row.mTvResult.setTextColor(context.getResources().getColor("visited".equals(item.getVisit_result())
                    ? R.color.colorVehicleVisited : R.color.colorVehicleNotVisited));
            row.mTvLine1.setText(context.getString(R.string.audit_tracking_client_asset, text(item.getDisplay_name()),
                    text(item.getAsset_name()), text(item.getAsset_sn())));
            String found = text(item.getVehicle_result_title());
            row.mTvLine2.setText(context.getString(R.string.audit_tracking_branch_co, text(item.getBranch_name()),
                    text(item.getCo_name())) + (found.isEmpty() ? "" : "\n" + context.getString(R.string.vehicle_tracking_last_found, found)));
        } else {
            row.mTvTitle.setText(text(item.getCreate_time()));
            row.mTvResult.setText(text(item.getVehicle_result_title()));
            row.mTvLine1.setText(context.getString(R.string.vehicle_tracking_log_by, text(item.getCo_name())));
            row.mTvLine2.setText(context.getString(R.string.vehicle_tracking_next_visit_on, text(item.getNext_visit_date())));
        }
    }

    private static String text(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_item_audit_post_check)
        CheckBox mCbChoose;
        @BindView(R.id.tv_item_audit_post_check_title)
        TextView mTvTitle;
        @BindView(R.id.tv_item_audit_post_check_result)
        TextView mTvResult;
        @BindView(R.id.tv_item_audit_post_check_line1)
        TextView mTvLine1;
        @BindView(R.id.tv_item_audit_post_check_line2)
        TextView mTvLine2;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mCbChoose.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    getDataList().get(position).setChecked(mCbChoose.isChecked());
                }
            });
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
