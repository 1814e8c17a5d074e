/*
 * Shows the task home screen: it sets which task entries are visible from the stored user's
 * position, fetches task counts through TaskPresenter, and sends taps on each entry to its
 * activity or web page. Counts are requested at content setup, on pull-to-refresh, and on resume
 * while the fragment is visible. All three paths share the getTaskNumberCallback field, which
 * writes the counts into the bound text views and stops the refresh spinner. Tapping sign-in first
 * checks Google Play services, then either opens the map screen or shows a hint dialog that leads
 * to the Play services error dialog.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.selvovik.co.R;
import com.selvovik.co.bean.Task;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ClientDocumentListActivity;
import com.selvovik.co.module.LoanFollowUpListActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.task.PortfolioClientListActivity;
import com.selvovik.co.module.ac.task.RequestRegisterActivity;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.signin.SignInMapActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.module.fg.task.PromotionListActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.HintDialog;

/**
 * Description: 任务
 */

public class TaskFragment extends NetworkBaseFragment {
    @BindView(R.id.tv_fg_task_check_application)
    TextView mTvCheckApplication;

    /**
     * Shows the sum of four credit task counts computed in onSuccess, not a single value from the
     * response.
     */
    @BindView(R.id.tv_fg_task_task_log)
    TextView mTvTaskCount;

    @BindView(R.id.tv_fg_task_promotion)
    TextView mTvPromotion;

    @BindView(R.id.tv_fg_task_request_document_with_pic)
    TextView mTvDocumentTitile;

    /**
     * Left blank rather than showing 0 when the portfolio count is zero or below.
     */
    @BindView(R.id.tv_fg_task_request_portfolio)
    TextView mTvPortfolioCount;

    @BindView(R.id.ll_fg_task_check_application)
    LinearLayout mLlCheckApplication;

    /**
     * Root layout handed to AppUtil.errorHint when a count request fails.
     */
    @BindView(R.id.ll_task)
    RelativeLayout mLlTask;

    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout mSwipe;

    /**
     * Spacer hidden together with the other entries for branch managers.
     */
    @BindView(R.id.view_space)
    View view;


    @BindView(R.id.tv_fg_task_sign_in)
    TextView tvSignUpTitle;

    @BindView(R.id.ll_fg_task_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.ll_fg_task_request_register)
    LinearLayout llRegister;
    @BindView(R.id.ll_fg_task_request_document)
    LinearLayout llDocument;
    @BindView(R.id.ll_fg_task_request_loan_follow_up)
    LinearLayout llFollowUp;
    @BindView(R.id.ll_fg_task_request_portfolio)
    LinearLayout llPortfolio;


    /**
     * Creates a fragment with no arguments; its state comes from preferences and the count
     * request.
     */
    public static TaskFragment getInstance() {
        return new TaskFragment();
    }

    /**
     * Adds nothing to the base fragment's view creation.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_main_task;
    }

    @Override
    protected void setupContent() {
        // The stored user's position string decides the layout: a credit controller sees every
        // entry except check-application, while a branch manager sees only the entries this method
        // never hides, such as portfolio and the task log.
        User user = PreferenceUtil.getInstance().getUser();
        if (Constants.userPosition.credit_controller.toString().equals(user.getUser_position())) {
            mLlCheckApplication.setVisibility(View.GONE);
        } else {
            mLlCheckApplication.setVisibility(View.VISIBLE);
        }
        // This check runs second; its else branch keeps mLlCheckApplication hidden for credit
        // controllers. The portfolio entry is not touched here.
        if (Constants.userPosition.branch_manager.toString().equals(user.getUser_position())) {
            tvSignUpTitle.setVisibility(View.GONE);
            mLlCheckApplication.setVisibility(View.GONE);
            llPromotion.setVisibility(View.GONE);
            llRegister.setVisibility(View.GONE);
            llDocument.setVisibility(View.GONE);
            llFollowUp.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            tvSignUpTitle.setVisibility(View.VISIBLE);
            if (!Constants.userPosition.credit_controller.toString().equals(user.getUser_position())) {
                mLlCheckApplication.setVisibility(View.VISIBLE);
            }
            llPromotion.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.VISIBLE);
            llDocument.setVisibility(View.VISIBLE);
            llFollowUp.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }

        // Requests counts once at setup; later requests come from the refresh listener and
        // onResume.
        getTaskNum();

        setListeners();
    }

    private void setListeners() {

        // A pull-down gesture reruns the same request, and the callback's onHideing ends the
        // spinner.
        setPullDownRefreshDownListener(mSwipe, new RefreshDataListener() {
            @Override
            public void refreshData() {
                getTaskNum();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the request while the fragment is not visible, so a hidden fragment makes no count
        // request on resume.
        if (isVisible()) {
            getTaskNum();
        }
    }


    @OnClick({
            R.id.ll_fg_task_check_application,
            R.id.ll_fg_task_promotion,
            R.id.ll_fg_task_request_register,
            R.id.ll_fg_task_request_document,
            R.id.ll_fg_task_request_loan_follow_up,
            R.id.ll_fg_task_request_portfolio,
            R.id.ll_fg_task_task_log,
            R.id.tv_fg_task_sign_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fg_task_check_application://借款咨询接件
                // The current language from GlobalModel.LANGMODEL is appended as the last query
                // parameter of the page address.
                String url = "https://app.example/microbank/wap_operator/index.php?act=request&op=checkApplication&source=app&lang="
                        + GlobalModel.LANGMODEL;
                WebViewActivity.launch(getActivity(), url, "", "", 0);
                break;

            case R.id.ll_fg_task_promotion:
                PromotionListActivity.launch(getActivity());
                break;

            // Sign-in opens the map only after the Play services check below.
            case R.id.tv_fg_task_sign_in://签到
                isInstallGooglePlayServer();
                break;

            case R.id.ll_fg_task_request_register:
                RequestRegisterActivity.launch(getActivity());
                break;

            case R.id.ll_fg_task_request_document://请求客户文件
                ClientDocumentListActivity.launch(getActivity());
                break;

            case R.id.ll_fg_task_request_loan_follow_up:
                LoanFollowUpListActivity.launch(getActivity());
                break;

            case R.id.ll_fg_task_request_portfolio://请求客户投资组合
                // Launched with the base fragment's mActivity, while the other entries use
                // getActivity().
                PortfolioClientListActivity.launch(mActivity);
                break;

            case R.id.ll_fg_task_task_log:
                TaskActivity.launch(getActivity());
                break;
        }

    }

    /**
     * Created on the first failed check and reused by later ones.
     */
    private HintDialog mHintDialog;

    private void isInstallGooglePlayServer() {
        //  判断设备上是否安装了google play service 或者google play service是否可用
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS, such as services that are missing or out of date, takes
        // the dialog path.
        final int resultCode = availability.isGooglePlayServicesAvailable(getActivity());
        if (resultCode != ConnectionResult.SUCCESS) { // 没有安装  Google Play service或者不可用
            if (mHintDialog == null) {
                mHintDialog = new HintDialog(getActivity(), getString(R.string.please_install_Google_play_service), true, new HintDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int whichButton) {
                        // Dismisses the hint first, so the Play services error dialog, built for
                        // resultCode with request code 0, is not shown over it.
                        mHintDialog.dismiss();
                        availability.getErrorDialog(getActivity(), resultCode, 0).show();
                    }
                });
            }
            mHintDialog.show();
        } else {
            // 安装了Google Play Service，进入签到地图
            SignInMapActivity.launch(getActivity());
        }
    }

    /**
     * 获取各个Task数量
     */
    private void getTaskNum() {
        // Each request gets a new presenter, but every response goes to the shared callback field.
        TaskPresenter taskPresenter = new TaskPresenter();
        taskPresenter.getCheckApplicationTaskNum(getTaskNumberCallback);
    }

    /**
     * Shared by every count request, so a later response overwrites whatever an earlier one wrote
     * into the views.
     */
    private IHttpBeanCallback<Task> getTaskNumberCallback = new IHttpBeanCallback<Task>() {
        @Override
        public void onShowing() {

        }

        @Override
        public void onSuccess(Task bean) {
            mTvCheckApplication.setText(String.valueOf(bean.getTaskLoanConsult()));
            // A count of zero or less leaves the text empty instead of showing 0.
            mTvPortfolioCount.setText(bean.getTaskPmsProtfolio() > 0 ? String.valueOf(bean.getTaskPmsProtfolio()) : "");
            // Sums four counts from the response; for example 2, 1, 0 and 3 show as 6 in the task
            // log entry.
            int credit_Task_Count = bean.getTaskOverContract() + bean.getTaskFallingDue() + bean.getTaskWriteOffCount() + bean.getTaskOldWritOffCount();
            mTvTaskCount.setText(String.valueOf(credit_Task_Count));
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(getActivity(), errorCode, errorMsg, mLlTask);
        }

        @Override
        public void onHideing() {
            // Stops the pull-to-refresh spinner that a swipe started.
            mSwipe.setRefreshing(false);
        }
    };
}
