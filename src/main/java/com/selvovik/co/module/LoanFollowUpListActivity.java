/*
 * Switches among three follow-up list tabs (new, pending, agree), each backed by a fragment in
 * fl_follow_up. setupViews first picks up any fragments already registered under their class-name
 * tags, such as ones the FragmentManager restores when the activity is recreated, and then shows
 * the new tab. Each show method hides every existing fragment, creates and adds its own fragment
 * on first use, shows it and commits. It then recolors the three labels and indicator views so
 * only the chosen tab is blue. The right top-bar button opens FollowUpDetailActivity through
 * launchAdd, and the left one finishes.
 */
package com.selvovik.co.module;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.fg.AgreeFollowUpListFragment;
import com.selvovik.co.module.fg.FollowUpDetailActivity;
import com.selvovik.co.module.fg.NewFollowUpListFragment;
import com.selvovik.co.module.fg.PendingFollowUpListFragment;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class LoanFollowUpListActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.tv_new)
    TextView tvNew;
    /**
     * viewNew, viewPending and viewAgree are the indicators bound to view_pending, view_approve
     * and view_reject. The show methods color them in step with tvNew, tvPending and tvAgree.
     */
    @BindView(R.id.view_pending)
    View viewNew;
    @BindView(R.id.tv_pending)
    TextView tvPending;
    @BindView(R.id.view_approve)
    View viewPending;
    @BindView(R.id.tv_Agree)
    TextView tvAgree;
    @BindView(R.id.view_reject)
    View viewAgree;

    /**
     * Set in setupViews. The show methods dereference it, so they may run only after setupViews.
     */
    private FragmentManager mFragmentManager;

    /**
     * Each stays null until it is found by tag or first shown. hideFragment skips null ones.
     */
    private NewFollowUpListFragment newFollowUpListFragment;
    private PendingFollowUpListFragment pendingFollowUpListFragment;
    private AgreeFollowUpListFragment agreeFollowUpListFragment;

    public static void launch(Context context) {
        Intent intent = new Intent(context, LoanFollowUpListActivity.class);
        // With SINGLE_TOP, launching while this activity is already on top reuses it instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_follow_up_list;
    }

    @Override
    protected void setupViews() {
        tvTopbarTitle.setText(getString(R.string.follow_up));
        mFragmentManager = getFragmentManager();
        // The tags match the class-name tags used in transaction.add, so fragments added earlier
        // are found here and not added twice.
        newFollowUpListFragment = (NewFollowUpListFragment) mFragmentManager.findFragmentByTag(NewFollowUpListFragment.class.getName());
        pendingFollowUpListFragment = (PendingFollowUpListFragment) mFragmentManager.findFragmentByTag(PendingFollowUpListFragment.class.getName());
        agreeFollowUpListFragment = (AgreeFollowUpListFragment) mFragmentManager.findFragmentByTag(AgreeFollowUpListFragment.class.getName());
        btnTopbarRight.setImageDrawable(getResources().getDrawable(R.drawable.iocn_add));
        showNewFragment();
    }

    /**
     * New
     */
    private void showNewFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Everything is hidden first, including the target, so that at most one tab is visible.
        // The show call later in the same transaction reverses the hide for the target.
        hideFragment(transaction);
        if (newFollowUpListFragment == null) {
            newFollowUpListFragment = NewFollowUpListFragment.getInstance();
            // Added only once. Later taps on the tab only show the existing instance.
            transaction.add(R.id.fl_follow_up, newFollowUpListFragment, NewFollowUpListFragment.class.getName());
        }
        transaction.show(newFollowUpListFragment);
        // commitAllowingStateLoss does not throw when called after the state is saved, but that
        // change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        // The chosen tab gets btn_blue for both text and indicator. The other two get black text
        // and a null_color indicator.
        tvNew.setTextColor(getResources().getColor(R.color.btn_blue));
        viewNew.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvAgree.setTextColor(getResources().getColor(R.color.black));
        viewAgree.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Pending
     */
    private void showPendingFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (pendingFollowUpListFragment == null) {
            pendingFollowUpListFragment = PendingFollowUpListFragment.getInstance();
            transaction.add(R.id.fl_follow_up, pendingFollowUpListFragment, PendingFollowUpListFragment.class.getName());
        }
        transaction.show(pendingFollowUpListFragment);
        transaction.commitAllowingStateLoss();
        tvPending.setTextColor(getResources().getColor(R.color.btn_blue));
        viewPending.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvNew.setTextColor(getResources().getColor(R.color.black));
        viewNew.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvAgree.setTextColor(getResources().getColor(R.color.black));
        viewAgree.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Agree
     */
    private void showAgreeFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (agreeFollowUpListFragment == null) {
            agreeFollowUpListFragment = AgreeFollowUpListFragment.getInstance();
            transaction.add(R.id.fl_follow_up, agreeFollowUpListFragment, AgreeFollowUpListFragment.class.getName());
        }
        transaction.show(agreeFollowUpListFragment);
        transaction.commitAllowingStateLoss();
        tvAgree.setTextColor(getResources().getColor(R.color.btn_blue));
        viewAgree.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvPending.setTextColor(getResources().getColor(R.color.black));
        viewPending.setBackgroundColor(getResources().getColor(R.color.null_color));
        tvNew.setTextColor(getResources().getColor(R.color.black));
        viewNew.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    /**
     * Hides every fragment created so far, whatever tab is about to be shown.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (newFollowUpListFragment != null) {
            transaction.hide(newFollowUpListFragment);
        }
        if (pendingFollowUpListFragment != null) {
            transaction.hide(pendingFollowUpListFragment);
        }
        if (agreeFollowUpListFragment != null) {
            transaction.hide(agreeFollowUpListFragment);
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.tv_new, R.id.tv_pending, R.id.tv_Agree})
    public void onViewClicked(View view) {
        // Only the five ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_new:
                showNewFragment();
                break;
            case R.id.tv_pending:
                showPendingFragment();
                break;
            case R.id.tv_Agree:
                showAgreeFragment();
                break;
            case R.id.btn_topbar_right:
               // Opens the follow-up detail screen for adding a new entry. The current tab is left
               // unchanged.
               FollowUpDetailActivity.launchAdd(this);
                break;
        }
    }
}
