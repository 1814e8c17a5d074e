/*
 * Builds the rows of the advance tracking list from the base adapter's data list. All rows share
 * one piece of fold state: the unfolded request's id, its detail and its attachments. The screen
 * calls setExpanded with what it loaded, or collapse, and each call rebinds every row.
 * onBindViewHolder then unfolds only the row whose request id matches and passes it to bindDetail.
 * A row's head comes from the list bean; the unfolded part comes from the detail passed in
 * separately.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.AdvanceTrackingAttachmentWrapperBean;
import com.selvovik.co.bean.task.AdvanceTrackingDetailBean;
import com.selvovik.co.module.ac.task.advancetracking.AdvanceTrackingOptions;
import com.selvovik.co.utils.AppUtil;

import java.util.List;
import java.util.Locale;

/**
 * The loan requests of the advance tracking report, one row each: client, process state (red when
 * the request is delayed), number and apply date, amount and product, branch and officer. One row
 * at a time is unfolded: it shows the request's detail and its attachments, which the screen loads
 * and hands over with setExpanded. A tap on a row's head goes to the row click listener; a tap on
 * an attachment to the attachment listener.
 */
public class AdvanceTrackingRvAdapter extends BaseRvAdapter<AdvanceTrackingDetailBean> {

    /**
     * An attachment of the unfolded request was tapped: it, and all the request's attachments.
     */
    public interface OnAttachmentClickListener {
        /**
         * attachments is the same list the lines were built from, so the tapped attachment's index
         * in it is its position among the lines.
         */
        void onAttachmentClick(AdvanceTrackingAttachmentWrapperBean.AttachmentBean attachment,
                               List<AdvanceTrackingAttachmentWrapperBean.AttachmentBean> attachments);
    }

    /**
     * Compared with each row's request id through TextUtils.equals; null when no row is unfolded.
     */
    private String mExpandedId;
    /**
     * While this is null every row stays folded, whatever mExpandedId holds.
     */
    private AdvanceTrackingDetailBean mDetail;
    /**
     * May be null; the unfolded row then shows zero attachments.
     */
    private AdvanceTrackingAttachmentWrapperBean mAttachments;
    private OnAttachmentClickListener mOnAttachmentClickListener;

    public AdvanceTrackingRvAdapter(Context context, List<AdvanceTrackingDetailBean> list) {
        super(context, list);
    }

    public void setOnAttachmentClickListener(OnAttachmentClickListener listener) {
        mOnAttachmentClickListener = listener;
    }

    /**
     * Unfolds the row of this request with its detail and attachments (folding any other).
     */
    public void setExpanded(String requestId, AdvanceTrackingDetailBean detail, AdvanceTrackingAttachmentWrapperBean attachments) {
        // A requestId that no row has leaves all rows folded.
        mExpandedId = requestId;
        mDetail = detail;
        mAttachments = attachments;
        // The whole list is rebound, so the row unfolded before folds in the same pass in which
        // the new one opens.
        notifyDataSetChanged();
    }

    /**
     * Folds the unfolded row, if any.
     */
    public void collapse() {
        // Clearing mDetail is what folds the rows; the null id alone would still match a request
        // whose id is null.
        setExpanded(null, null, null);
    }

    /**
     * The request whose row is unfolded, null when none is.
     */
    public String getExpandedId() {
        return mExpandedId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves folded and unfolded rows; they differ only in mLlDetail's visibility.
        return new ViewHolder(getInflater().inflate(R.layout.item_advance_tracking, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        Context context = getContext();
        AdvanceTrackingDetailBean bean = getDataList().get(position);
        h.mTvClient.setText(bean.getClient_name());
        h.mTvState.setText(AdvanceTrackingOptions.processStateName(context, bean.getCredit_request_process_state()));
        // The constant is the receiver of equals, so a null quick state gets the on-time colour.
        h.mTvState.setTextColor(context.getResources().getColor(
                AdvanceTrackingOptions.QUICK_STATE_DELAYED.equals(bean.getQuick_state())
                        ? R.color.colorAdvanceTrackingDelayed : R.color.colorAdvanceTrackingOnTime));
        // Request number and apply date share one line through the advance_tracking_row_sn format.
        h.mTvSn.setText(context.getString(R.string.advance_tracking_row_sn, bean.getRequest_sn(), bean.getApply_date()));
        h.mTvAmount.setText(context.getString(R.string.advance_tracking_row_amount,
                AppUtil.formatAmountString(bean.getApply_amount()), bean.getCurrency(), bean.getLoan_product()));
        h.mTvOfficer.setText(context.getString(R.string.advance_tracking_row_officer, bean.getBranch_name(), bean.getUser_name()));
        // The position is taken at tap time, and NO_POSITION is skipped; a holder reports
        // NO_POSITION while it is being removed.
        h.mRlHead.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
            }
        });

        // A row unfolds only when a detail is stored and its request id equals mExpandedId, so at
        // most one row unfolds unless two rows share an id.
        boolean expanded = mDetail != null && TextUtils.equals(mExpandedId, bean.getRequest_id());
        h.mLlDetail.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // Cleared on every bind, folded or not, so a recycled holder that was unfolded for another
        // request does not keep its attachment lines.
        h.mLlAttachments.removeAllViews();
        if (expanded) {
            // The unfolded part is filled from mDetail, not from bean, so it shows what the screen
            // loaded for the request.
            bindDetail(h, mDetail);
        }
    }

    private void bindDetail(ViewHolder h, AdvanceTrackingDetailBean detail) {
        Context context = getContext();
        h.mTvPhone.setText(orDash(detail.getClient_phone()));
        h.mTvLoanType.setText(AdvanceTrackingOptions.loanTypeName(context, detail.getLoan_cycle_type()));
        h.mTvQuickState.setText(AdvanceTrackingOptions.quickStateName(context, detail.getQuick_state()));
        h.mTvTerm.setText(context.getString(R.string.advance_tracking_term_months, detail.getLoan_term()));
        h.mTvPurpose.setText(orDash(detail.getLoan_purpose()));
        h.mTvStateSince.setText(orDash(detail.getState_update_time()));
        h.mTvRemark.setText(orDash(detail.getRemark()));

        // Kept final so that every line's listener hands over the same list.
        final List<AdvanceTrackingAttachmentWrapperBean.AttachmentBean> files =
                mAttachments == null ? null : mAttachments.getList();
        // A null wrapper or a null list counts as 0, so the header shows 0 and the "no
        // attachments" text appears.
        int count = files == null ? 0 : files.size();
        h.mTvAttachments.setText(context.getString(R.string.advance_tracking_attachments, count));
        h.mTvNoAttachments.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < count; i++) {
            final AdvanceTrackingAttachmentWrapperBean.AttachmentBean file = files.get(i);
            View row = getInflater().inflate(R.layout.item_advance_tracking_attachment, h.mLlAttachments, false);
            TextView name = row.findViewById(R.id.tv_item_advance_tracking_attachment_name);
            name.setText(file.getFile_name());
            // Only a file_type of exactly "image" gets the picture icon; other types, and a null
            // type, get the generic one.
            name.setCompoundDrawablesRelativeWithIntrinsicBounds(isPicture(file)
                    ? R.drawable.icon_advance_tracking_file_image : R.drawable.icon_advance_tracking_file_other, 0, 0, 0);
            ((TextView) row.findViewById(R.id.tv_item_advance_tracking_attachment_info)).setText(context.getString(
                    R.string.advance_tracking_attachment_info, file.getCategory(), fileSize(file.getFile_size()),
                    file.getUploader_name(), file.getUpload_time()));
            // Each line's listener keeps its own file; a tap does nothing while no attachment
            // listener is set.
            row.setOnClickListener(v -> {
                if (mOnAttachmentClickListener != null) {
                    mOnAttachmentClickListener.onAttachmentClick(file, files);
                }
            });
            h.mLlAttachments.addView(row);
        }
    }

    /**
     * The text, or "-" when there is none.
     */
    private static String orDash(String text) {
        // Only null and "" become "-".
        return TextUtils.isEmpty(text) ? "-" : text;
    }

    /**
     * Whether the attachment is a picture, which the app can show.
     */
    public static boolean isPicture(AdvanceTrackingAttachmentWrapperBean.AttachmentBean file) {
        // The match is case-sensitive, so "Image" or "IMAGE" does not count.
        return "image".equals(file.getFile_type());
    }

    /**
     * A size in bytes as read: 512 gives "512 B", 245760 gives "240 KB", 1048576 gives "1.0 MB".
     */
    static String fileSize(long bytes) {
        // Below 1 KiB the exact count is shown: 1023 gives "1023 B".
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            // Rounded to whole KB, so 1048575 bytes, one short of 1 MB, gives "1024 KB".
            return Math.round(bytes / 1024.0) + " KB";
        }
        // Locale.US keeps the decimal point a dot whatever the device locale; 1572864 gives "1.5
        // MB".
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    /**
     * Its views are found by ButterKnife.bind; the fields of the folded part keep the text they
     * last held while hidden.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item_advance_tracking_head)
        RelativeLayout mRlHead;
        @BindView(R.id.tv_item_advance_tracking_client)
        TextView mTvClient;
        @BindView(R.id.tv_item_advance_tracking_state)
        TextView mTvState;
        @BindView(R.id.tv_item_advance_tracking_sn)
        TextView mTvSn;
        @BindView(R.id.tv_item_advance_tracking_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_item_advance_tracking_officer)
        TextView mTvOfficer;
        @BindView(R.id.ll_item_advance_tracking_detail)
        LinearLayout mLlDetail;
        @BindView(R.id.tv_item_advance_tracking_phone)
        TextView mTvPhone;
        @BindView(R.id.tv_item_advance_tracking_loan_type)
        TextView mTvLoanType;
        @BindView(R.id.tv_item_advance_tracking_quick_state)
        TextView mTvQuickState;
        @BindView(R.id.tv_item_advance_tracking_term)
        TextView mTvTerm;
        @BindView(R.id.tv_item_advance_tracking_purpose)
        TextView mTvPurpose;
        @BindView(R.id.tv_item_advance_tracking_state_since)
        TextView mTvStateSince;
        @BindView(R.id.tv_item_advance_tracking_remark)
        TextView mTvRemark;
        @BindView(R.id.tv_item_advance_tracking_attachments)
        TextView mTvAttachments;
        @BindView(R.id.ll_item_advance_tracking_attachments)
        LinearLayout mLlAttachments;
        @BindView(R.id.tv_item_advance_tracking_no_attachments)
        TextView mTvNoAttachments;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
