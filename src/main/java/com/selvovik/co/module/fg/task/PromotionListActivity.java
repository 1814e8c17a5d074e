/*
 * Shows a promotion list with three tabs (pending, approve, reject), each backed by its own
 * fragment in the fl_promotion container. Only one tab is visible at a time: each switch hides all
 * existing fragments and shows the chosen one in a single transaction. Fragments are created on
 * first use and tagged. initViews looks them up by tag first, so fragments restored after
 * recreation are reused. Clicks bound by the view binding arrive at onViewClicked, which switches
 * tabs, closes the screen, or opens the information screen. mFragmentManager must be set in
 * initViews before any show method runs.
 */
package com.selvovik.co.module.fg.task;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PromotionListActivity extends BaseActivity {


    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.tv_approve)
    TextView tvApprove;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.view_pending)
    View viewPending;
    @BindView(R.id.view_approve)
    View viewApprove;
    @BindView(R.id.view_reject)
    View viewReject;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    /**
     * Assigned in initViews; every show and hide path dereferences it.
     */
    private FragmentManager mFragmentManager;
    /**
     * Each tab fragment stays null until its tab is first shown, unless a fragment with the
     * matching tag was found in initViews.
     */
    private PromotionPendingFragment promotionPendingFragment;
    private PromotionRejectFragment promotionRejectFragment;
    private PromotionApproveFragment promotionApproveFragment;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PromotionListActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second list screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_list;
    }

    @Override
    protected void initViews() {
        // The right top-bar button is given an add icon; its click opens the information screen.
        tvTopbarTitle.setText(R.string.promotion);
        btnTopbarRight.setImageDrawable(getResources().getDrawable(R.drawable.iocn_add));
        mFragmentManager = getFragmentManager();
        // Fragments restored after recreation are reused instead of added again.
        promotionPendingFragment = (PromotionPendingFragment) mFragmentManager.findFragmentByTag("pending");
        promotionApproveFragment = (PromotionApproveFragment) mFragmentManager.findFragmentByTag("approve");
        promotionRejectFragment = (PromotionRejectFragment) mFragmentManager.findFragmentByTag("reject");
        // Pending is the default tab whenever the views are initialised.
        showPendingFragment();

    }

    private void showPendingFragment() {
        // Hide, add-if-needed and show share one transaction, so the container never commits with
        // two tab fragments visible.
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if (promotionPendingFragment == null) {
            promotionPendingFragment = PromotionPendingFragment.getInstance();
            // The tag must match the one looked up in initViews, or a restored fragment would be
            // duplicated instead of reused.
            mFragmentTransaction.add(R.id.fl_promotion, promotionPendingFragment, "pending");
        }
        mFragmentTransaction.show(promotionPendingFragment);
        // Unlike commit, this does not throw when called after the state is saved; the change may
        // then be lost if the activity is restored.
        mFragmentTransaction.commitAllowingStateLoss();
        // The selected tab gets blue text and a blue underline view, and the other two are reset
        // to black text and null_color.
        tvPending.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPending.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvReject.setTextColor(getResources().getColor(R.color.black));
        viewReject.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvApprove.setTextColor(getResources().getColor(R.color.black));
        viewApprove.setBackgroundColor(getResources().getColor(R.color.null_color));

    }

    /**
     * Same sequence as the pending tab. For example, if approve is tapped first after launch,
     * pending is hidden, approve is created, added under "approve" and shown, and reject stays
     * null and is skipped by hideFragment.
     */
    private void showApproveFragment() {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if (promotionApproveFragment == null) {
            promotionApproveFragment = PromotionApproveFragment.getInstance();
            mFragmentTransaction.add(R.id.fl_promotion, promotionApproveFragment, "approve");
        }
        mFragmentTransaction.show(promotionApproveFragment);
        mFragmentTransaction.commitAllowingStateLoss();
        tvApprove.setTextColor(getResources().getColor(R.color.btn_blue));
        viewApprove.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvReject.setTextColor(getResources().getColor(R.color.black));
        viewReject.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));

    }


    /**
     * Mirrors the other two show methods for the reject tab, with its own tag and colours.
     */
    private void showRejectFragment() {
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        hideFragment(mFragmentTransaction);
        if (promotionRejectFragment == null) {
            promotionRejectFragment = PromotionRejectFragment.getInstance();
            mFragmentTransaction.add(R.id.fl_promotion, promotionRejectFragment, "reject");
        }
        mFragmentTransaction.show(promotionRejectFragment);
        mFragmentTransaction.commitAllowingStateLoss();
        tvReject.setTextColor(getResources().getColor(R.color.btn_blue));
        viewReject.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvApprove.setTextColor(getResources().getColor(R.color.black));
        viewApprove.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));

    }

    /**
     * The null checks skip tabs never created. The new fragment is added after this call, so only
     * fragments that already existed are hidden.
     */
    private void hideFragment(FragmentTransaction mFragmentTransaction) {
        if (promotionPendingFragment != null)
            mFragmentTransaction.hide(promotionPendingFragment);
        if (promotionApproveFragment != null)
            mFragmentTransaction.hide(promotionApproveFragment);

        if (promotionRejectFragment != null)
            mFragmentTransaction.hide(promotionRejectFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only these five ids reach the handler; any other id matches no case and is ignored.
     */
    @OnClick({R.id.tv_pending, R.id.tv_approve, R.id.tv_reject, R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                // Finishing is the only way back from this screen that the top bar provides.
                finish();
                break;
            case R.id.btn_topbar_right:
                // Starts the information screen on top of this one, leaving the list and its
                // current tab in place.
                PromotionInformationActivity.launch(PromotionListActivity.this);
                break;
            case R.id.tv_pending:
                showPendingFragment();
                break;
            case R.id.tv_approve:
                showApproveFragment();
                break;
            case R.id.tv_reject:
                showRejectFragment();
                break;
        }
    }
}
