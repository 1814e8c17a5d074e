package com.selvovik.co.module.fg.task;

/**
 * The pending tab of PromotionListActivity: the officer's pending promotions.
 */
public class PromotionPendingFragment extends PromotionListFragment {

    public static PromotionPendingFragment getInstance() {
        return new PromotionPendingFragment();
    }

    @Override
    protected int type() {
        return 1;
    }
}
