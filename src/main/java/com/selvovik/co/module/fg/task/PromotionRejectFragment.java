package com.selvovik.co.module.fg.task;

/**
 * The reject tab of PromotionListActivity: the officer's rejected promotions.
 */
public class PromotionRejectFragment extends PromotionListFragment {

    public static PromotionRejectFragment getInstance() {
        return new PromotionRejectFragment();
    }

    @Override
    protected int type() {
        return 3;
    }
}
