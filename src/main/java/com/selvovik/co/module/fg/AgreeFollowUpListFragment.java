package com.selvovik.co.module.fg;

/**
 * The follow-up records the audit agreed, a tab of LoanFollowUpListActivity.
 */
public class AgreeFollowUpListFragment extends FollowUpListFragment {

    public static AgreeFollowUpListFragment getInstance() {
        return new AgreeFollowUpListFragment();
    }

    @Override
    protected int getTypeIndex() {
        return 3;
    }
}
