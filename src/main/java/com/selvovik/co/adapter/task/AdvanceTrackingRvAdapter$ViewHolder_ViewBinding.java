/*
 * Fills the views of an AdvanceTrackingRvAdapter.ViewHolder from an item_advance_tracking row and
 * clears them again. ButterKnife.bind in the holder's constructor looks this class up by name and
 * runs its constructor. That constructor finds each view by id and stores it in the matching
 * field. unbind sets all of those fields back to null and drops target. The holder's fields have
 * no access modifier, so assigning them here needs the same package.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds an AdvanceTrackingRvAdapter.ViewHolder to its row's head (client, state, number, amount,
 * officer) and its folded detail (phone, loan type, quick state, term, purpose, state since,
 * remark, attachments).
 */
public class AdvanceTrackingRvAdapter$ViewHolder_ViewBinding<T extends AdvanceTrackingRvAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being bound; it is null once unbind has run, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Runs on the main thread, as the annotation states; source is the row view handed to the
     * holder.
     */
    @UiThread
    public AdvanceTrackingRvAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from the row
        // or the view has another class, so layout and field types must change together.
        target.mRlHead = Utils.findRequiredViewAsType(source, R.id.rl_item_advance_tracking_head, "field 'mRlHead'", RelativeLayout.class);
        target.mTvClient = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_client, "field 'mTvClient'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_state, "field 'mTvState'", TextView.class);
        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_sn, "field 'mTvSn'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_amount, "field 'mTvAmount'", TextView.class);
        target.mTvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_officer, "field 'mTvOfficer'", TextView.class);
        // From here on come the views that the adapter's bindDetail fills when the row is
        // unfolded.
        target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_item_advance_tracking_detail, "field 'mLlDetail'", LinearLayout.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_phone, "field 'mTvPhone'", TextView.class);
        target.mTvLoanType = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_loan_type, "field 'mTvLoanType'", TextView.class);
        target.mTvQuickState = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_quick_state, "field 'mTvQuickState'", TextView.class);
        target.mTvTerm = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_term, "field 'mTvTerm'", TextView.class);
        target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_purpose, "field 'mTvPurpose'", TextView.class);
        target.mTvStateSince = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_state_since, "field 'mTvStateSince'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_remark, "field 'mTvRemark'", TextView.class);
        target.mTvAttachments = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_attachments, "field 'mTvAttachments'", TextView.class);
        // The container the adapter fills with one inflated line per attachment.
        target.mLlAttachments = Utils.findRequiredViewAsType(source, R.id.ll_item_advance_tracking_attachments, "field 'mLlAttachments'", LinearLayout.class);
        target.mTvNoAttachments = Utils.findRequiredViewAsType(source, R.id.tv_item_advance_tracking_no_attachments, "field 'mTvNoAttachments'", TextView.class);
    }

    /**
     * Overrides must call super; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the holder's references to the row's views.
        target.mRlHead = null;
        target.mTvClient = null;
        target.mTvState = null;
        target.mTvSn = null;
        target.mTvAmount = null;
        target.mTvOfficer = null;
        target.mLlDetail = null;
        target.mTvPhone = null;
        target.mTvLoanType = null;
        target.mTvQuickState = null;
        target.mTvTerm = null;
        target.mTvPurpose = null;
        target.mTvStateSince = null;
        target.mTvRemark = null;
        target.mTvAttachments = null;
        target.mLlAttachments = null;
        target.mTvNoAttachments = null;

        // Marks the binding as cleared for the check above.
        this.target = null;
    }
}
