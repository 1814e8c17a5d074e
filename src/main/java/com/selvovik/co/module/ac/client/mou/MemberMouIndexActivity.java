/*
 * Shows a paged list of member MOU records with a collapsible filter panel and a total row. At
 * start, index data from the presenter fills the status, date-state, branch and user selectors and
 * sets defaults from the current user, then the first page is requested. If that index call fails
 * or returns null, the list is requested with empty filters instead. The filter fields are read by
 * every list and total request, so defaults and doSearch must set them before loadMouList runs.
 * Later pages are appended through load-more, and every page-1 request also refreshes the total,
 * with a sequence number that drops stale replies.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.mou.MemberMouListAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.common.UserSelectBean;
import com.selvovik.co.bean.mou.MouIndexDataWrapper;
import com.selvovik.co.bean.mou.MouListItemBean;
import com.selvovik.co.bean.mou.MouListTotalBean;
import com.selvovik.co.bean.mou.MouListWrapper;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.client.ClientDetailInfoActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Member MOU Management - Index List Page
 */
public class MemberMouIndexActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;

    // Search panel
    @BindView(R.id.ll_member_mou_search_panel)
    LinearLayout llSearchPanel;
    @BindView(R.id.et_member_mou_search)
    EditText etSearch;
    @BindView(R.id.tv_member_mou_state)
    DownMultiSelectEditor selectMouState;
    @BindView(R.id.tv_member_mou_date_state)
    DownMultiSelectEditor selectDateState;
    @BindView(R.id.tv_member_mou_branch)
    DownMultiSelectEditor selectBranch;
    @BindView(R.id.tv_member_mou_user)
    DownMultiSelectEditor selectUser;

    // List
    @BindView(R.id.rv_member_mou_list)
    RecyclerView rvList;

    // Refresh
    @BindView(R.id.refresh_layout_member_mou)
    SmartRefreshLayout refreshLayout;

    /**
     * Serves the index, list and total requests.
     */
    private ClientPresenter mPresenter = new ClientPresenter();
    private MemberMouListAdapter mAdapter;
    /**
     * Rows behind the list; handleLoadSuccess clears it for page 1 and appends later pages, and
     * item clicks read it by adapter position, so it must stay in step with what the adapter
     * shows.
     */
    private List<MouListItemBean> mDataList = new ArrayList<>();

    // Pagination
    private int currentPage = 1;
    /**
     * Page count last reported by the server, never below 1; load-more requests another page only
     * while currentPage is below it.
     */
    private int totalPage = 1;
    private static final int PAGE_SIZE = 20;

    // Filter params
    private String searchText = "";
    /**
     * Filter values sent with every list and total request, read as they stand at call time;
     * multi-select values are comma-joined keys and an empty string means no filter.
     */
    private String mouState = "";
    private String contractDateState = "";
    private String branchId = "";
    private String userId = "";

    // Users from the index data, used for the branch and user filters
    private List<UserSelectBean> mAllUserList = new ArrayList<>();
    /**
     * Incremented for each total request; a reply is applied only if its captured number still
     * equals this, so only the newest request's total is shown.
     */
    private int totalRequestSeq = 0;

    /**
     * SINGLE_TOP keeps an instance already at the top of the task from being stacked again.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, MemberMouIndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_mou_index;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.mou_management);

        btnTopbarRight.setVisibility(View.VISIBLE);
        btnTopbarRight.setImageResource(R.drawable.top_add);
        btnTopbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty ids open the edit screen for a new contract; request code 1001 is shared
                // with the detail screen, so a RESULT_OK from either reloads page 1.
                Intent intent = new Intent(MemberMouIndexActivity.this, MemberMouContractEditActivity.class);
                intent.putExtra("extra_mou_id", "");
                intent.putExtra("extra_mou_contract_id", "");
                startActivityForResult(intent, 1001);
            }
        });

        // The adapter and load-more listener must exist before loading starts, because the list
        // and total callbacks use mAdapter and refreshLayout.
        initRecyclerView();
        initRefreshLayout();
        loadMouIndexData();
    }

    private void loadMouIndexData() {
        mPresenter.getMouIndexData(new IHttpBeanCallback<MouIndexDataWrapper>() {
            @Override
            public void onSuccess(MouIndexDataWrapper data) {
                // On success setupFilterFromData starts the list load itself; null data or a
                // failure loads directly with empty filters, so exactly one first-page request is
                // made either way.
                if (data != null) {
                    setupFilterFromData(data);
                } else {
                    loadMouList();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                loadMouList();
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }
        });
    }

    private void setupFilterFromData(MouIndexDataWrapper data) {
        List<CommonSelectBean> mouStateList = data.getMou_state_list();
        if (mouStateList == null) mouStateList = new ArrayList<>();
        // Selector titles reuse the labels with the colon removed.
        selectMouState.setTitle(getString(R.string.mou_status_).replace(":", ""));
        selectMouState.setItems(mouStateList.toArray(new CommonSelectBean[0]));
        // Status defaults to whichever of the keys 10, 30 and 100 the list contains; the field is
        // set too, so the first request uses the same default the selector shows.
        String defaultState = buildDefaultMouStateValue(mouStateList);
        selectMouState.setValue(defaultState);
        mouState = defaultState;

        List<CommonSelectBean> dateStateList = data.getDate_state_list();
        if (dateStateList == null) dateStateList = new ArrayList<>();
        selectDateState.setTitle(getString(R.string.contract_date_state_).replace(":", ""));
        selectDateState.setItems(dateStateList.toArray(new CommonSelectBean[0]));
        // Date state starts unfiltered, and contractDateState stays empty until a search.
        selectDateState.setValue("");

        mAllUserList = data.getAll_user_list();
        if (mAllUserList == null) mAllUserList = new ArrayList<>();

        List<CommonSelectBean> branchList = buildBranchList(mAllUserList);
        selectBranch.setTitle(getString(R.string.branch_).replace(":", ""));
        selectBranch.setItems(branchList.toArray(new CommonSelectBean[0]));
        selectBranch.setValue("");

        // Changing branches rebuilds the user choices for those branches and clears the chosen
        // user.
        selectBranch.addChangedListener(new DownMultiSelectEditor.ChangedListener() {
            @Override
            public void onChanged(String oldData, String newData) {
                updateUserListByBranch(newData);
            }
        });

        // Until a default branch is applied, the user options cover every user.
        List<CommonSelectBean> userList = buildUserList("", mAllUserList);
        selectUser.setTitle(getString(R.string.co_).replace(":", ""));
        selectUser.setItems(userList.toArray(new CommonSelectBean[0]));
        selectUser.setValue("");

        // If the current user is in the list, the branch and user filters default to that user's
        // branch and that user; otherwise both stay empty and MOUs of all users are requested.
        String currentUserId = GlobalModel.getInstance().getCurUser().getUid();
        for (UserSelectBean user : mAllUserList) {
            if (currentUserId.equals(user.getUid())) {
                String defaultBranchId = !TextUtils.isEmpty(user.getBranchId()) ? user.getBranchId() : "";
                String defaultUserId = currentUserId;

                branchId = defaultBranchId;
                this.userId = defaultUserId;

                selectBranch.setValue(defaultBranchId);
                // User options and value are set after the branch value, so they end up limited to
                // the default branch with the current user chosen, whatever the branch listener
                // did.
                List<CommonSelectBean> defaultUserOptions = buildUserList(defaultBranchId, mAllUserList);
                selectUser.setItems(defaultUserOptions.toArray(new CommonSelectBean[0]));
                selectUser.setValue(defaultUserId);
                break;
            }
        }

        // The panel starts collapsed with the defaults applied; the search toggle opens it.
        llSearchPanel.setVisibility(View.GONE);
        loadMouList();
    }

    /**
     * Keeps the server's option order, not the order of defaultKeys. Example: options keyed 30,
     * 20, 10 give "30,10"; a null or empty list gives "".
     */
    private String buildDefaultMouStateValue(List<CommonSelectBean> mouStateList) {
        if (mouStateList == null || mouStateList.isEmpty()) return "";
        int[] defaultKeys = new int[]{10, 30, 100};
        StringBuilder value = new StringBuilder();
        for (CommonSelectBean option : mouStateList) {
            String itemKey = option.getItem_key();
            if (TextUtils.isEmpty(itemKey)) continue;
            for (int key : defaultKeys) {
                if (itemKey.equals(String.valueOf(key))) {
                    if (value.length() > 0) value.append(",");
                    value.append(itemKey);
                    break;
                }
            }
        }
        return value.toString();
    }

    /**
     * One option per distinct non-empty branch id, titled with the branch code of the first user
     * seen with it; users without a branch add nothing.
     */
    private List<CommonSelectBean> buildBranchList(List<UserSelectBean> users) {
        List<CommonSelectBean> branchList = new ArrayList<>();
        List<String> addedBranchIds = new ArrayList<>();
        for (UserSelectBean user : users) {
            String branchId = user.getBranchId();
            if (!TextUtils.isEmpty(branchId) && !addedBranchIds.contains(branchId)) {
                addedBranchIds.add(branchId);
                CommonSelectBean bean = new CommonSelectBean();
                bean.setItem_key(branchId);
                bean.setItem_title(user.getBranchCode());
                branchList.add(bean);
            }
        }
        return branchList;
    }

    /**
     * Branch ids arrive comma-joined; blank entries are dropped and the rest trimmed, and an empty
     * selection matches every user. Example: "3, 5" keeps users whose branch id is "3" or "5".
     */
    private List<CommonSelectBean> buildUserList(String selectedBranchIds, List<UserSelectBean> allUsers) {
        List<CommonSelectBean> userList = new ArrayList<>();
        List<String> branchIdList = new ArrayList<>();
        if (!TextUtils.isEmpty(selectedBranchIds)) {
            String[] items = selectedBranchIds.split(",");
            for (String item : items) {
                if (!TextUtils.isEmpty(item)) branchIdList.add(item.trim());
            }
        }
        for (UserSelectBean user : allUsers) {
            boolean matchBranch = branchIdList.isEmpty() || branchIdList.contains(user.getBranchId());
            if (matchBranch) {
                CommonSelectBean bean = new CommonSelectBean();
                bean.setItem_key(user.getUid());
                bean.setItem_title(user.getUserName());
                userList.add(bean);
            }
        }
        return userList;
    }

    /**
     * The chosen user is cleared so a user who is no longer among the options is not kept.
     */
    private void updateUserListByBranch(String selectedBranchIds) {
        List<CommonSelectBean> userList = buildUserList(selectedBranchIds, mAllUserList);
        selectUser.setItems(userList.toArray(new CommonSelectBean[0]));
        selectUser.setValue("");
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mAdapter = new MemberMouListAdapter(this, mDataList);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnClientClickListener(new MemberMouListAdapter.OnClientClickListener() {
            @Override
            public void onClientClick(int pos, String clientId) {
                if (!TextUtils.isEmpty(clientId)) {
                    ClientDetailInfoActivity.launch(MemberMouIndexActivity.this, clientId);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // An MOU without a contract id passes its uid as the id for the detail screen.
                MouListItemBean item = mDataList.get(position);
                String contractId = item.getMou_contract_id();
                if (TextUtils.isEmpty(contractId)) {
                    contractId = String.valueOf(item.getUid());
                }
                Intent intent = new Intent(MemberMouIndexActivity.this, MemberMouDetailActivity.class);
                intent.putExtra("extra_mou_contract_id", contractId);
                startActivityForResult(intent, 1001);
            }
        });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; the list reloads only through search, activity result or
        // load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage moves forward only in handleLoadSuccess, so a failed page is
                // requested again on the next pull; at the last page the spinner is just closed.
                if (currentPage < totalPage) {
                    loadMouList(currentPage + 1);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void loadMouList() {
        loadMouList(currentPage);
    }

    /**
     * Sends the current filter fields with the given page; results go to handleLoadSuccess, and
     * onHideing closes the load-more spinner whatever the outcome.
     */
    private void loadMouList(int page) {
        mPresenter.getMouList(branchId, userId, contractDateState, mouState,
                searchText, PAGE_SIZE, page,
                new IHttpBeanCallback<MouListWrapper>() {
            @Override
            public void onSuccess(MouListWrapper wrapper) {
                handleLoadSuccess(wrapper);
            }

            @Override
            public void onShowing() { MemberMouIndexActivity.this.onShowing(); }

            @Override
            public void onHideing() {
                MemberMouIndexActivity.this.onHideing();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int code, String msg) { MemberMouIndexActivity.this.onFailed(code, msg); }
        });

        // Only page-1 requests fetch the total, so a search or reload refreshes it but load-more
        // does not.
        if (page == 1) {
            loadMouListTotal();
        }
    }

    private void loadMouListTotal() {
        // Captured before the request so the callback can tell if a newer total request started.
        // Example: searches A then B get 1 and 2; if A's reply arrives last, 1 differs from 2 and
        // it is dropped.
        final int requestSeq = ++totalRequestSeq;
        // Hidden until a reply arrives; a failed, stale or null reply leaves it hidden.
        mAdapter.hideTotalInfo();
        mPresenter.getMouListTotal(branchId, userId, contractDateState, mouState,
                searchText, new IHttpBeanCallback<MouListTotalBean>() {
            @Override
            public void onSuccess(MouListTotalBean data) {
                if (requestSeq != totalRequestSeq || data == null) return;
                mAdapter.setTotalInfo(String.valueOf(data.getTotal_mou()),
                        data.getTotal_loan() + " | " + AppUtil.formatAmount(data.getTotal_principal_balance()));
            }

            @Override
            public void onFailed(int code, String msg) { }

            @Override
            public void onShowing() { }

            @Override
            public void onHideing() { }
        });
    }

    private void handleLoadSuccess(MouListWrapper wrapper) {
        if (wrapper == null) return;
        // A positive page number from the server is used, otherwise currentPage is kept; a zero
        // page total becomes 1. Example: page_number 2 and page_total 5 append the rows, and
        // load-more may then ask for page 3.
        currentPage = wrapper.getPage_number() > 0 ? wrapper.getPage_number() : currentPage;
        totalPage = wrapper.getPage_total() > 0 ? wrapper.getPage_total() : 1;
        // Page 1 replaces the rows; any other page appends to them.
        if (currentPage == 1) mDataList.clear();
        if (wrapper.getList() != null && !wrapper.getList().isEmpty()) mDataList.addAll(wrapper.getList());
        mAdapter.notifyDataSetChanged();
        // The empty state follows the merged list, so an empty later page does not hide rows
        // already shown.
        mAdapter.setShowNoData(mDataList.isEmpty());
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_member_mou_search_toggle, R.id.btn_member_mou_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_member_mou_search_toggle:
                toggleSearchPanel();
                break;
            case R.id.btn_member_mou_search:
                doSearch();
                break;
        }
    }

    private void toggleSearchPanel() {
        llSearchPanel.setVisibility(llSearchPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Selector changes take effect only here; without pressing search the fields and the list stay
     * unchanged. Resetting to page 1 makes the results replace the list and refetches the total.
     */
    private void doSearch() {
        searchText = etSearch.getText().toString().trim();
        String selectedMouState = selectMouState.getValue();
        String selectedDateState = selectDateState.getValue();
        String selectedBranch = selectBranch.getValue();
        String selectedUser = selectUser.getValue();

        mouState = TextUtils.isEmpty(selectedMouState) ? "" : selectedMouState;
        contractDateState = TextUtils.isEmpty(selectedDateState) ? "" : selectedDateState;
        branchId = TextUtils.isEmpty(selectedBranch) ? "" : selectedBranch;
        userId = TextUtils.isEmpty(selectedUser) ? "" : selectedUser;

        currentPage = 1;
        loadMouList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves the list as it is.
        if (requestCode == 1001 && resultCode == android.app.Activity.RESULT_OK) {
            currentPage = 1;
            loadMouList();
        }
    }
}
