package com.selvovik.co.module.fg;

/**
 * The follow-up records sent for audit, a tab of LoanFollowUpListActivity.
 */
public class PendingFollowUpListFragment extends FollowUpListFragment {

    public static PendingFollowUpListFragment getInstance() {
        return new PendingFollowUpListFragment();
    }

    @Override
    protected int getTypeIndex() {
        return 2;
    }
}
