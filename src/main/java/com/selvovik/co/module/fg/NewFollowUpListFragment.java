package com.selvovik.co.module.fg;

/**
 * The new follow-up records (not yet sent for audit), a tab of LoanFollowUpListActivity.
 */
public class NewFollowUpListFragment extends FollowUpListFragment {

    public static NewFollowUpListFragment getInstance() {
        return new NewFollowUpListFragment();
    }

    @Override
    protected int getTypeIndex() {
        return 1;
    }
}
