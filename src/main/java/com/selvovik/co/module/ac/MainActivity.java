/*
 * Hosts three tab fragments in one container and loads system data when the screen is built.
 * initView selects Home first and then starts the load. A failed load is reported through
 * AppUtil.errorHint, and a successful one needs no action. Tab clicks go to showTab, which creates
 * each fragment on first use and keeps it in a field. It then recolours the tab labels and swaps
 * the fragment in fl_main_content.
 */
package com.selvovik.co.module.ac;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.fg.AccountFragment;
import com.selvovik.co.module.fg.HomeFragment;
import com.selvovik.co.module.fg.TaskFragment;
import com.selvovik.co.utils.AppUtil;

/**
 * The main screen after login: a tab bar over the Home, Task and Account fragments (Home and
 * Account). It loads the system data that the forms' drop-downs read.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_main_tab_home)
    TextView mTvTabHome;
    @BindView(R.id.tv_main_tab_task)
    TextView mTvTabTask;
    @BindView(R.id.tv_main_tab_account)
    TextView mTvTabAccount;

    /**
     * The fragment in the container now, null before the first showTab. It is compared by
     * reference to skip re-selecting the current tab.
     */
    private Fragment mCurrentFragment;
    private HomeFragment mHomeFragment;
    private TaskFragment mTaskFragment;
    private AccountFragment mAccountFragment;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        showTab(R.id.tv_main_tab_home);
        new InitAPI(this).loadSystemData(new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int code, String msg) {
                // The Home tab label is the view handed to errorHint for showing the failure.
                AppUtil.errorHint(MainActivity.this, code, msg, mTvTabHome);
            }
        });
    }

    @OnClick({R.id.tv_main_tab_home, R.id.tv_main_tab_task, R.id.tv_main_tab_account})
    public void onClick(View view) {
        showTab(view.getId());
    }

    private void showTab(int tabId) {
        Fragment fragment;
        // Any unknown id falls through to the Home tab.
        switch (tabId) {
            case R.id.tv_main_tab_task:
                if (mTaskFragment == null) {
                    mTaskFragment = TaskFragment.getInstance();
                }
                fragment = mTaskFragment;
                break;
            case R.id.tv_main_tab_account:
                if (mAccountFragment == null) {
                    mAccountFragment = AccountFragment.getInstance();
                }
                fragment = mAccountFragment;
                break;
            case R.id.tv_main_tab_home:
            default:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.getInstance();
                }
                fragment = mHomeFragment;
                break;
        }
        // Tapping the tab already shown does nothing and commits no transaction.
        if (fragment == mCurrentFragment) {
            return;
        }
        int selected = getResources().getColor(R.color.colorPrimary);
        int other = getResources().getColor(R.color.colorTextHint);
        mTvTabHome.setTextColor(fragment == mHomeFragment ? selected : other);
        mTvTabTask.setTextColor(fragment == mTaskFragment ? selected : other);
        mTvTabAccount.setTextColor(fragment == mAccountFragment ? selected : other);
        // The tab left is detached and the tab shown is attached again, so that its fragment
        // builds its views and resumes each time it is shown: the Task and Account tabs load their
        // data on a resume while they are visible.
        android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.detach(mCurrentFragment);
        }
        // A fragment shown for the first time has never been detached, so it is added. Each later
        // visit finds it detached by an earlier switch and attaches it again.
        if (fragment.isDetached()) {
            transaction.attach(fragment);
        } else {
            transaction.add(R.id.fl_main_content, fragment);
        }
        // commit runs later, but mCurrentFragment is set now, so the next switch detaches the
        // right fragment.
        transaction.commit();
        mCurrentFragment = fragment;
    }
}
