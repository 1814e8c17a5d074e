/*
 * Screen with three tabs (checking, done, promise), each backed by a fragment in the
 * R.id.fl_write_off container, plus a search action in the top bar. A tab tap goes through
 * onViewClicked to one of the show methods. Each show method hides every fragment already created,
 * adds the chosen one on first use under its class-name tag, shows it, and recolors the tab labels
 * and underlines. On creation a staff list is loaded into coList, which later feeds the search
 * dialog. The dialog's result is stored in the activity's fields, so the dialog reopens with the
 * last criteria, and it is sent only to the fragment visible at that moment.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.module.ac.task.writeoff.SearchWriteOffDialog;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.task.oldwriteoff.OldWriteOffCheckingFragment;
import com.selvovik.co.module.fg.task.oldwriteoff.OldWriteOffDoneFragment;
import com.selvovik.co.module.fg.task.oldwriteoff.OldWriteOffPromiseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class OldWriteOffCheckActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.view_done)
    View viewDone;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.view_promise)
    View viewPromise;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    private FragmentManager mFragmentManager;
    private OldWriteOffCheckingFragment writeOffCheckingFragment;
    private OldWriteOffDoneFragment writeOffDoneFragment;
    private OldWriteOffPromiseFragment writeOffPromiseFragment;
    /**
     * Last criteria chosen in the search dialog; they start empty, are overwritten on each dialog
     * result, and are passed back in when the dialog is opened again.
     */
    private String branchName = "";
    private String clientName = "";
    private String phone = "";
    private String cid = "";
    private String cno = "";
    private String coNameID = "";
    /**
     * Staff entries for the search dialog, filled by the request in onCreate; they stay as they
     * were (initially empty) when that request fails or returns nothing.
     */
    private List<CoListBean> coList = new ArrayList<>();
    /**
     * Created once in initView and attached to tvPromise; changeNotifyNum needs it non-null, so
     * setNotifyNum must not be called before initView has run.
     */
    private BadgeView notifyView;

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused instead
     * of stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OldWriteOffCheckActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_write_off_check;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.old_write_off_add_log);
        tvTopbarRight.setText(R.string.search);
        mFragmentManager = getFragmentManager();
        // Picks up fragments the FragmentManager may have restored after the activity was
        // recreated, so the show methods reuse them instead of adding duplicates; the tags must
        // match the class-name tags used in the add calls.
        writeOffCheckingFragment = (OldWriteOffCheckingFragment) mFragmentManager.findFragmentByTag(OldWriteOffCheckingFragment.class.getName());
        writeOffDoneFragment = (OldWriteOffDoneFragment) mFragmentManager.findFragmentByTag(OldWriteOffDoneFragment.class.getName());
        writeOffPromiseFragment = (OldWriteOffPromiseFragment) mFragmentManager.findFragmentByTag(OldWriteOffPromiseFragment.class.getName());
        // Badge on the promise tab showing a pending count
        if (notifyView == null) {
            notifyView = new BadgeView(this, tvPromise);
            notifyView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            notifyView.setBadgeBackgroundColor(Color.RED);
        }
        // The checking tab is the one selected when the screen opens.
        showCheckingFragment();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request's progress and error callbacks are routed to the activity's own onShowing,
        // onHideing and onFailed handlers.
        new ClientPresenter().getStaffList(new IHttpListCallback<CoListBean>() {
            @Override
            public void onSuccess(List<CoListBean> list) {
                // A null or empty result keeps the previous contents; otherwise the list is
                // replaced, not appended to.
                if (list != null && list.size() > 0) {
                    coList.clear();
                    coList.addAll(list);
                }
            }

            @Override
            public void onShowing() {
                OldWriteOffCheckActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OldWriteOffCheckActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String msg) {
                OldWriteOffCheckActivity.this.onFailed(errCode, msg);
            }
        });
    }

    private void showCheckingFragment() {
        // Hiding the other fragments and showing this one in the same transaction leaves only the
        // chosen tab's fragment shown. Each fragment is created and added only on first use, so it
        // is not rebuilt when the user switches tabs.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (writeOffCheckingFragment == null) {
            writeOffCheckingFragment = new OldWriteOffCheckingFragment();
            transaction.add(R.id.fl_write_off, writeOffCheckingFragment, OldWriteOffCheckingFragment.class.getName());
        }
        transaction.show(writeOffCheckingFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, but the change is then not recorded in that saved state.
        transaction.commitAllowingStateLoss();
        // The selected tab gets blue text and a blue underline, and the other two get black text
        // and the null_color underline; showDoneFragment and showPromiseFragment repeat this with
        // their own tab in blue.
        tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
        viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));
        tvDone.setTextColor(getResources().getColor(R.color.black));
        viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));

        tvPromise.setTextColor(getResources().getColor(R.color.black));
        viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
    }

    private void showDoneFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (writeOffDoneFragment == null) {
            writeOffDoneFragment = new OldWriteOffDoneFragment();
            transaction.add(R.id.fl_write_off, writeOffDoneFragment, OldWriteOffDoneFragment.class.getName());
        }
        transaction.show(writeOffDoneFragment);
        transaction.commitAllowingStateLoss();
        // Marks the done tab as selected and the other two as not.
        tvChecking.

                setTextColor(getResources().

                        getColor(R.color.black));
        viewChecking.

                setBackgroundColor(getResources().

                        getColor(R.color.null_color));
        tvDone.

                setTextColor(getResources().

                        getColor(R.color.btn_blue));
        viewDone.

                setBackgroundColor(getResources().

                        getColor(R.color.btn_blue));
        tvPromise.

                setTextColor(getResources().

                        getColor(R.color.black));
        viewPromise.

                setBackgroundColor(getResources().

                        getColor(R.color.null_color));
    }

    private void showPromiseFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragment(transaction);
        if (writeOffPromiseFragment == null) {
            writeOffPromiseFragment = new OldWriteOffPromiseFragment();
            transaction.add(R.id.fl_write_off, writeOffPromiseFragment, OldWriteOffPromiseFragment.class.getName());
        }
        transaction.show(writeOffPromiseFragment);
        transaction.commitAllowingStateLoss();
        // Marks the promise tab as selected and the other two as not.
        tvChecking.

                setTextColor(getResources().

                        getColor(R.color.black));
        viewChecking.

                setBackgroundColor(getResources().

                        getColor(R.color.null_color));
        tvDone.

                setTextColor(getResources().

                        getColor(R.color.black));
        viewDone.

                setBackgroundColor(getResources().

                        getColor(R.color.null_color));
        tvPromise.

                setTextColor(getResources().

                        getColor(R.color.btn_blue));
        viewPromise.

                setBackgroundColor(getResources().

                        getColor(R.color.btn_blue));
    }

    /**
     * Only fragments that have been created are hidden; a null one was never added, so there is
     * nothing to hide.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (writeOffCheckingFragment != null) {
            transaction.hide(writeOffCheckingFragment);
        }
        if (writeOffPromiseFragment != null) {
            transaction.hide(writeOffPromiseFragment);
        }
        if (writeOffDoneFragment != null) {
            transaction.hide(writeOffDoneFragment);
        }
    }


    /**
     * All five clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_checking, R.id.tv_promise, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // The dialog opens with the stored criteria and coList. Its result replaces all
                // six stored fields before the search is passed on.
                new SearchWriteOffDialog(this, coNameID, coList, branchName, clientName, phone, cid, cno, new SearchWriteOffDialog.SearchDialogListener() {
                    @Override
                    public void onResult(String coID, String branch, String name, String phone, String cid, String cno) {
                        branchName = branch;
                        clientName = name;
                        OldWriteOffCheckActivity.this.phone = phone;
                        coNameID = coID;
                        OldWriteOffCheckActivity.this.cid = cid;
                        OldWriteOffCheckActivity.this.cno = cno;
                        // Only the fragment visible right now receives the search, and the other
                        // tabs keep their earlier results. The promise fragment's outSearch takes
                        // two extra arguments, passed here as empty strings.
                        if (writeOffCheckingFragment != null && writeOffCheckingFragment.isVisible()) {
                            writeOffCheckingFragment.search(coID, branch, name, phone, cid, cno);
                        } else if (writeOffPromiseFragment != null && writeOffPromiseFragment.isVisible()) {
                            writeOffPromiseFragment.outSearch(coID, "", "", branch, name, phone, cid, cno);
                        } else if (writeOffDoneFragment != null && writeOffDoneFragment.isVisible()) {
                            writeOffDoneFragment.search(coID, branch, name, phone, cid, cno);
                        }
                    }
                }).show();
                break;
            case R.id.tv_checking:
                showCheckingFragment();
                break;
            case R.id.tv_done:
                showDoneFragment();
                break;
            case R.id.tv_promise:
                showPromiseFragment();
                break;
        }
    }

    /**
     * Hides the badge for null, empty or zero input and otherwise shows num as given: "3" shows 3,
     * while "0" or "00" hides it. Any other non-empty input must be a decimal integer string,
     * because Integer.parseInt throws NumberFormatException for something like "3a".
     */
    private void changeNotifyNum(String num) {
        if (num == null || TextUtils.isEmpty(num) || Integer.parseInt(num) == 0) {
            notifyView.hide();
        } else {
            notifyView.setText(num);
            notifyView.show();
        }
    }

    /**
     * Public entry for setting the promise-tab badge from outside this class; changeNotifyNum
     * decides which values hide it.
     */
    public void setNotifyNum(String numStr) {
        changeNotifyNum(numStr);
    }

}
