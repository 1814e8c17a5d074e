/*
 * Shows the required document specifications as numbered RecyclerView rows. onCreateViewHolder
 * inflates one row layout and wraps it in a SpecViewHolder, whose constructor binds the row's
 * views. onBindViewHolder then fills those views from the PhotoSpecBean at that position. By
 * uploaded count it shows either an operator and time block or a no-image label, and it passes
 * taps to the item click listener held by the base adapter.
 */
package com.selvovik.co.module.ac.client.documentrequired;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.photospec.PhotoSpecBean;

import java.util.List;

public class DocumentRequiredListAdapter extends BaseRvAdapter<PhotoSpecBean> {
    public DocumentRequiredListAdapter(Context context, List<PhotoSpecBean> data) {
        super(context, data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // still lets the layout's parameters apply.
        View mView = getInflater().inflate(R.layout.item_document_required_spec, parent, false);
        return new SpecViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever makes SpecViewHolder, so this check just guards the cast
        // below.
        if (holder instanceof SpecViewHolder) {
            SpecViewHolder specViewHolder = (SpecViewHolder) holder;
            PhotoSpecBean mSpecBean = getDataList().get(position);
            // The number is 1-based: position 0 with the name "ID card" gives "1. ID card". A null
            // or empty name gives "1. ", so the number still shows.
            String mSpecName = (position + 1) + ". " + (TextUtils.isEmpty(mSpecBean.getSpec_name()) ? "" : mSpecBean.getSpec_name());
            specViewHolder.mTvSpecName.setText(mSpecName);
            // The resource label is followed directly by the count, with no separator added here.
            specViewHolder.mTvTotalImages.setText(getContext().getString(R.string.total_image_colon) + mSpecBean.getUploaded_image_count());
            // Holders are reused, so both branches must set visibility, or a recycled row could
            // keep the previous item's state. Only a positive count shows the line; zero or a
            // negative value hides it with GONE, so it takes no space.
            if (mSpecBean.getRemaining_image_count() > 0) {
                specViewHolder.mTvRemainingImages.setVisibility(View.VISIBLE);
                specViewHolder.mTvRemainingImages.setText(getContext().getString(R.string.remaining_colon) + mSpecBean.getRemaining_image_count());
            } else {
                specViewHolder.mTvRemainingImages.setVisibility(View.GONE);
            }
            // The uploaded count picks exactly one of two blocks. Above zero, the operator name
            // and last update time show; otherwise the no-image label shows.
            if (mSpecBean.getUploaded_image_count() > 0) {
                specViewHolder.mLlOperatorInfo.setVisibility(View.VISIBLE);
                specViewHolder.mTvNoImage.setVisibility(View.GONE);
                String mName = TextUtils.isEmpty(mSpecBean.getLast_update_operator_name()) ? "" : mSpecBean.getLast_update_operator_name();
                specViewHolder.mTvOperatorName.setText(mName);
                String mTime = TextUtils.isEmpty(mSpecBean.getLast_update_time()) ? "" : mSpecBean.getLast_update_time();
                specViewHolder.mTvLastTime.setText(mTime);
            } else {
                specViewHolder.mLlOperatorInfo.setVisibility(View.GONE);
                specViewHolder.mTvNoImage.setVisibility(View.VISIBLE);
            }
            // A new listener replaces the one left from the row's previous item. It reports the
            // position captured at this bind and does nothing while no listener is registered.
            specViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RecyclerView item 没有 onItemClickListener
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.OnItemClickListener(position);
                    }
                }
            });
        }
    }

    /**
     * Holds one row's views. The fields are package-visible so the binding class can assign and
     * clear them.
     */
    static class SpecViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spec_name)
        TextView mTvSpecName;
        @BindView(R.id.tv_spec_total_images)
        TextView mTvTotalImages;
        @BindView(R.id.tv_spec_remaining_images)
        TextView mTvRemainingImages;
        @BindView(R.id.ll_spec_operator_info)
        LinearLayout mLlOperatorInfo;
        @BindView(R.id.tv_spec_operator_name)
        TextView mTvOperatorName;
        @BindView(R.id.tv_spec_last_time)
        TextView mTvLastTime;
        @BindView(R.id.tv_spec_no_image)
        TextView mTvNoImage;

        public SpecViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. This must happen before onBindViewHolder
            // reads any of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
