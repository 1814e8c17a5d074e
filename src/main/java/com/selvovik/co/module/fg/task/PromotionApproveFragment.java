package com.selvovik.co.module.fg.task;

/**
 * The approve tab of PromotionListActivity: the officer's approved promotions.
 */
public class PromotionApproveFragment extends PromotionListFragment {

    public static PromotionApproveFragment getInstance() {
        return new PromotionApproveFragment();
    }

    @Override
    protected int type() {
        return 2;
    }
}
