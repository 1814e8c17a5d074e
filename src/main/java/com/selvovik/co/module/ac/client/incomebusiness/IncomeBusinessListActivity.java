/*
 * Shows a member's income and business entries grouped by industry in an expandable list, reloaded
 * on every resume and on pull-down. ClientPresenter fetches the list into listCallback, which
 * refills mList (the same list the adapter reads), shows the formatted total and expands the
 * groups. Tapping a child opens IncomeBusinessSubActivity for that entry. The adapter's add
 * callback asks for a name in BusinessNameDialog, rejects a name already used in that group, then
 * opens the sub screen for a new entry. Delete stores the chosen ids in fields, asks for
 * confirmation, and sends the request from onResult; success reloads the list.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.InComeBusinessAdapter;
import com.selvovik.co.bean.IncomeBusinessBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.BusinessNameDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入和业务类处
 */
public class IncomeBusinessListActivity extends NetworkBaseActivity implements PromptDialog.PromptDialogButtonListener {

    @BindView(R.id.ll_income_business_list)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout mSuperSwipeRefreshLayout;
    @BindView(R.id.tv_income_bussiness_total)
    TextView mTvAmount;
    @BindView(R.id.tv_income_bussiness_no_content)
    TextView mTvNotContent;
    @BindView(R.id.lv_income_business)
    ExpandableListView mLvIncomeBusiness;

    private ClientPresenter mClientPresenter;
    private String mMemberId;
    private String mRequestId;
    /**
     * Handed to the adapter as-is, so it must be changed in place (clear/addAll) and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<IncomeBusinessBean> mList;
    private InComeBusinessAdapter mAdapter;
    /**
     * Created on the first add tap and reused afterwards; each add tap replaces its button
     * listener so the listener sees the group that was tapped.
     */
    private BusinessNameDialog businessNameDialog = null;
    /**
     * Set by the adapter's delete callback and read in onResult after the user confirms, together
     * with mDeleteIndustryId.
     */
    private String deleteUid;
    private String mDeleteIndustryId;
    private PromptDialog mDeletePromptDialog;


    /**
     * The extra keys written here must match the ones initData reads; with
     * FLAG_ACTIVITY_SINGLE_TOP, launching while this screen is already on top does not stack a
     * second copy.
     */
    public static void launch(Context context, String memberId,String amount, String requestId) {
        Intent intent = new Intent(context, IncomeBusinessListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("amount", amount);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_income_business_list;
    }

    @Override
    protected void initData() {
        // The list must exist before the adapter is built from it, and setListener must come after
        // the adapter, because it registers the add/delete callbacks on mAdapter.
        mList = new ArrayList<>();
        mMemberId = getIntent().getStringExtra("memberId");
       mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(getString(R.string.income_business));
        mClientPresenter = new ClientPresenter();
        mAdapter = new InComeBusinessAdapter(this, mList);
        mLvIncomeBusiness.setAdapter(mAdapter);
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initData means that returning from
        // IncomeBusinessSubActivity after adding or editing shows fresh data.
        getData();
    }


    private void getData() {
        mClientPresenter.getIncomeBusinessList(mMemberId, mRequestId, listCallback);
    }


    private IHttpListTypeCallback<IncomeBusinessBean> listCallback = new IHttpListTypeCallback<IncomeBusinessBean>() {
        @Override
        public void onSuccess(List<IncomeBusinessBean> List,String amount) {
            mTvAmount.setText(AppUtil.formatAmountString(amount));
            // Clears old rows first, so a null or empty reply leaves an empty list with the
            // no-content text shown instead of stale entries.
            mList.clear();
            mAdapter.notifyDataSetChanged();
            if (List != null && !List.isEmpty()) {
                mList.addAll(List);
                mTvNotContent.setVisibility(View.GONE);
            } else {
                mTvNotContent.setVisibility(View.VISIBLE);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Expands groups by index up to the list view's row count; because group taps are
            // consumed below, groups stay open and users cannot collapse them.
            int groupCount = mLvIncomeBusiness.getCount();
            if (groupCount > 0) {
                for (int i = 0; i < groupCount; i++) {
                    mLvIncomeBusiness.expandGroup(i);
                }
            }
        }

        @Override
        public void onShowing() {
            // Drives the swipe layout's spinner, so the list request shows the pull-down indicator
            // rather than the activity's own loading view.
            mSuperSwipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void onHideing() {
            mSuperSwipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(int errorCode, String message) {
            AppUtil.errorHint(IncomeBusinessListActivity.this, errorCode, message, mLinearLayout);
        }
    };


    private void setListener() {
        mLvIncomeBusiness.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, which stops the default expand/collapse of a
                // group.
                return true;
            }
        });

        mLvIncomeBusiness.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // getChildAt counts only on-screen children while firstVisibleItem is an adapter
                // position; the check below relies on it only when firstVisibleItem is 0, where
                // both refer to the top row.
                View firstVisibleItemView = view.getChildAt(firstVisibleItem);
                // 当firstVisibleItem为0时判断第一项的view是否滑到顶部，避免遮挡
                // 滑动到顶部也允许刷新
                if (firstVisibleItem == 0 && (firstVisibleItemView == null || firstVisibleItemView.getTop() == 0)) {
                    // Enable the SwipeRefresh view
                    mSuperSwipeRefreshLayout.setEnabled(true);
                } else {
                    // Disable the SwipeRefresh view
                    mSuperSwipeRefreshLayout.setEnabled(false);
                }


            }
        });

        mLvIncomeBusiness.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A group whose research list is null ignores child taps; otherwise childPosition
                // is used directly as an index into that list.
                if (mList.get(groupPosition).getResearch_list() != null){
                    IncomeBusinessBean.ResearchListBean researchListBean = mList.get(groupPosition).getResearch_list().get(childPosition);
                   if (researchListBean != null){
                       // The final true opens the sub screen for an existing entry with its
                       // research id, as opposed to the false used when adding.
                       IncomeBusinessSubActivity.launch(IncomeBusinessListActivity.this,mRequestId,mList.get(groupPosition).getResearch_list().get(childPosition).getBranch_code(),
                               mMemberId,researchListBean.getResearch_id(),mList.get(groupPosition).getIndustry_id(),true);

                   }
                }

                return true;
            }
        });

        mAdapter.setOnIncomeBusinessListener(new InComeBusinessAdapter.OnIncomeBusinessListener() {
            @Override
            public void onAddIncomeBusinessListener(int position) {
                IncomeBusinessBean industryBean = mList.get(position);
                if (industryBean != null){
                    // The dialog is built with false as its second argument, and its name field is
                    // cleared on each opening.
                    if (businessNameDialog == null){
                        businessNameDialog = new BusinessNameDialog(IncomeBusinessListActivity.this,false);
                    }
                    businessNameDialog.setNameStr("");
                    businessNameDialog.setBusinessDialogButtonListener(new BusinessNameDialog.BusinessDialogButtonListener() {
                        @Override
                        public void onResult(int result, String str) {
                            // Only result 1 acts; any other result leaves the dialog and its text
                            // as they are.
                            if (result == 1){
                                List<IncomeBusinessBean.ResearchListBean> researchList = industryBean.getResearch_list();
                                if (researchList != null){
                                    for (int i = 0; i < researchList.size(); i++) {
                                        // Names are compared exactly against the group's branch
                                        // codes, so "Shop" and "shop" count as different; on a
                                        // match a toast is shown and the dialog stays open for
                                        // another entry.
                                        if (str.equals(researchList.get(i).getBranch_code())){
                                            ToastUtil.messageToast(IncomeBusinessListActivity.this, getString(R.string.business_repeat_re_enter));
                                            return;
                                        }
                                    }
                                    // A new entry passes an empty research id and false; the
                                    // keyboard is closed and the field cleared before dismissing,
                                    // so the next opening starts blank.
                                    IncomeBusinessSubActivity.launch(IncomeBusinessListActivity.this,mRequestId,str,mMemberId,"",industryBean.getIndustry_id(),false);
                                    AppUtil.closeKeyboard(IncomeBusinessListActivity.this, getWindow());
                                    businessNameDialog.getEditName().setText("");
                                    businessNameDialog.dismiss();
                                }else {
                                    // With no research list there is nothing to clash with, so the
                                    // name is accepted without checking.
                                    IncomeBusinessSubActivity.launch(IncomeBusinessListActivity.this,mRequestId,str,mMemberId,"",industryBean.getIndustry_id(),false);
                                    AppUtil.closeKeyboard(IncomeBusinessListActivity.this, getWindow());
                                    businessNameDialog.getEditName().setText("");
                                    businessNameDialog.dismiss();
                                }


                            }
                        }
                    });
                    businessNameDialog.show();
                }
            }

            @Override
            public void onDeleteIncomeBusinessListener(int groupPosition, int childPosition) {
                // Only records the ids here; nothing is deleted until the user confirms in the
                // prompt dialog.
                IncomeBusinessBean.ResearchListBean researchListBean = mList.get(groupPosition).getResearch_list().get(childPosition);
                if (researchListBean != null){
                    deleteUid = researchListBean.getResearch_id();
                    mDeleteIndustryId = mList.get(groupPosition).getIndustry_id();
                    itemDelete();
                }
            }
        });

        // Pull-down runs the same request as onResume, so a manual refresh and a return to the
        // screen give the same result.
        setPullDownRefreshDownListener(R.color.colorTransparent, mSuperSwipeRefreshLayout, new RefreshDataListener() {
            @Override
            public void refreshData() {
                getData();
            }
        });
    }

    private void itemDelete() {
        // Built once with this activity as its button listener, so confirm/cancel comes back
        // through onResult below.
        if (mDeletePromptDialog == null) {
            mDeletePromptDialog = new PromptDialog(this, getString(R.string.sure_delete), true, this);
        }
        mDeletePromptDialog.show();
    }
    @Override
    public void onResult(int result) {
        // Confirm does not close the dialog here; deleteCallback closes it on success, while on
        // failure it stays open with an error hint. An empty deleteUid sends nothing.
        if (result == 1) {
            if (!TextUtils.isEmpty(deleteUid)) {
               mClientPresenter.deleteIncomeBusiness(mMemberId,mDeleteIndustryId,deleteUid,deleteCallback);
            }
        } else {
            mDeletePromptDialog.dismiss();
        }
    }

    /**
     * Unlike listCallback, this uses the activity's own loading indicator, since a delete is not a
     * pull-to-refresh.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {

        @Override
        public void onSuccess() {
            if (mDeletePromptDialog != null && mDeletePromptDialog.isShowing()) {
                mDeletePromptDialog.dismiss();
            }
            ToastUtil.messageToast(IncomeBusinessListActivity.this, getString(R.string.success));
            // Reloading after the delete removes the entry from the list, because mList is only
            // refilled from the server.
            getData();
        }

        @Override
        public void onShowing() {
            IncomeBusinessListActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            IncomeBusinessListActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String message) {
            AppUtil.errorHint(IncomeBusinessListActivity.this, errorCode, message, mLinearLayout);
        }
    };

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
