/*
 * Lists the contracts open to a vehicle spot check and keeps the filter widgets apart from the
 * filters actually applied. Startup loads the index, and the index's reply fills every choice list
 * and only then asks for page 1. Search copies the widgets into fields, and loadList sends those
 * fields, so reloads after scrolling or on restart repeat the last Search and not unsaved edits.
 * showPage replaces or appends rows by the page number the server reports. The checked state of
 * each row lives on its bean, which Select all and Batch add both read through mList.
 */
package com.selvovik.co.module.ac.task.audit;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.AuditPostCheckHistoryAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckIndexBean;
import com.selvovik.co.bean.task.AuditPostCheckListWrapper;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The audit's vehicle spot checks: the contracts of every branch whose vehicle may be checked, 20
 * a page with more on scrolling to the end. The filters (to do only, plan, asset type, branches
 * and their officers, whether checked this month and what the last check found, a text searched
 * in the field chosen beside it) fold away under the top bar's Filter; their choices come from
 * the index first; they take effect on Search, which folds them again. A contract opens its
 * detail; the contracts chosen by their boxes (or Select all) get one log together through Batch
 * add. The list is loaded again whenever the screen comes back, so an added log shows.
 */
public class AuditTrackingPostCheckIndexActivity extends NetworkBaseActivity {

    /**
     * Sent with every page request. Paging follows the page number and page total that come back.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The request code handed to the add screen together with the chosen contracts.
     */
    private static final int REQUEST_ADD = 101;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_audit_tracking_asset_type)
    DownSelectEditor selectAssetType;
    @BindView(R.id.tv_audit_tracking_plan)
    DownSelectEditor selectPlan;
    @BindView(R.id.cb_audit_tracking_todo)
    CheckBox cbToDo;
    @BindView(R.id.tv_audit_tracking_branch)
    DownMultiSelectEditor selectBranch;
    @BindView(R.id.tv_audit_tracking_search_type)
    DownSelectEditor selectSearchType;
    @BindView(R.id.et_audit_tracking_search_value)
    EditText etSearchValue;
    @BindView(R.id.tv_audit_tracking_visit_result)
    DownSelectEditor selectVisitResult;
    @BindView(R.id.tv_audit_tracking_vehicle_result)
    DownSelectEditor selectVehicleResult;
    @BindView(R.id.tv_audit_tracking_co_name)
    DownMultiSelectEditor selectCoName;
    @BindView(R.id.ll_audit_tracking_result)
    LinearLayout llResult;
    @BindView(R.id.rv_audit_tracking_list)
    RecyclerView rvAuditList;
    @BindView(R.id.refresh_layout_audit_tracking)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_audit_tracking_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_audit_tracking_total_contract_count)
    TextView tvTotalContractCount;
    @BindView(R.id.tv_audit_tracking_total_client_count)
    TextView tvTotalClientCount;
    @BindView(R.id.tv_audit_post_check_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_audit_post_check_batch_add)
    Button btnBatchAdd;

    /**
     * The folding filters, which the first commit's binding does not name.
     */
    private View mFilterPanel;

    private final TaskPresenter mPresenter = new TaskPresenter();
    private AuditPostCheckHistoryAdapter mAdapter;
    /**
     * The rows the adapter shows: replaced by page 1, added to by later pages.
     */
    private final List<AuditPostCheckBean> mList = new ArrayList<>();
    /**
     * Every officer from the index, never filtered. showOfficers builds the officer choices from
     * this list.
     */
    private final List<OfficerBean> mOfficers = new ArrayList<>();
    /**
     * Both values are taken from the last reply and are kept at 1 or more. Load more compares them
     * to decide whether another page exists.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    /**
     * The filters as they stood at the last Search; empty ones take all.
     */
    private int isToDo;
    private int isPlan;
    private String assetType = "";
    private List<String> branchIds = new ArrayList<>();
    private List<String> coIds = new ArrayList<>();
    private String visitResult = "";
    private String vehicleResult = "";
    private String searchType = "";
    private String searchText = "";

    public static void launch(Context context) {
        Intent intent = new Intent(context, AuditTrackingPostCheckIndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_audit_post_check_index;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.vehicle_spot_check);
        mFilterPanel = findViewById(R.id.sv_audit_tracking_filter);
        TextView filter = findViewById(R.id.tv_topbar_right);
        filter.setText(R.string.vehicle_tracking_filter);
        filter.setOnClickListener(v -> mFilterPanel.setVisibility(mFilterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        mAdapter = new AuditPostCheckHistoryAdapter(this, mList);
        mAdapter.setContracts(true);
        rvAuditList.setLayoutManager(new LinearLayoutManager(this));
        rvAuditList.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvAuditList.setAdapter(mAdapter);
        // The position indexes mList, which is the same list in the same order that the adapter
        // shows.
        mAdapter.setOnItemClickListener(position -> AuditTrackingPostCheckDetailActivity.launch(this,
                mList.get(position).getAsset_id(), mList.get(position).getContract_id()));

        // A contract to do has not been checked this month, so the results don't apply to it.
        cbToDo.setOnCheckedChangeListener((box, checked) -> llResult.setVisibility(checked ? View.GONE : View.VISIBLE));
        // Only the rows loaded so far are set. Rows that arrive on later pages keep whatever
        // checked state their beans carry.
        cbSelectAll.setOnClickListener(v -> {
            for (AuditPostCheckBean item : mList) {
                item.setChecked(cbSelectAll.isChecked());
            }
            mAdapter.notifyDataSetChanged();
        });
        // Changing the branches rebuilds the officer choices, so they only offer officers of the
        // chosen branches.
        selectBranch.addChangedListener((oldValue, newValue) -> showOfficers());

        // Pull-to-refresh is turned off. The only gesture is loading more at the bottom of the
        // list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // For example, at page 2 of 3 page 3 is requested, and at page 3 of 3 the spinner is
            // simply stopped.
            if (currentPage < totalPage) {
                loadList(currentPage + 1);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        // The first list request is sent only from the index's success callback. If the index
        // fails, nothing loads until the screen is restarted.
        loadIndex();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This always restarts from page 1 with the filters of the last Search, so any pages
        // loaded beyond the first are dropped.
        loadList(1);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_audit_tracking_search, R.id.btn_audit_post_check_batch_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_audit_tracking_search:
                mFilterPanel.setVisibility(View.GONE);
                search();
                break;
            case R.id.btn_audit_post_check_batch_add:
                batchAdd();
                break;
            default:
                break;
        }
    }

    private void search() {
        boolean toDo = cbToDo.isChecked();
        isToDo = toDo ? 1 : 0;
        // An empty plan choice is sent as 0, and "1" is sent as 1.
        String plan = selectPlan.getSelectedValue();
        isPlan = TextUtils.isEmpty(plan) ? 0 : Integer.parseInt(plan);
        assetType = selectAssetType.getSelectedValue();
        branchIds = selectBranch.getSelectedValues();
        coIds = selectCoName.getSelectedValues();
        // With to-do ticked, both result filters are sent empty even if choices remain in the
        // hidden row.
        visitResult = toDo ? "" : selectVisitResult.getSelectedValue();
        vehicleResult = toDo ? "" : selectVehicleResult.getSelectedValue();
        searchText = etSearchValue.getText().toString().trim();
        // The search field is sent only together with a text. Empty text clears both of them.
        searchType = searchText.isEmpty() ? "" : selectSearchType.getSelectedValue();
        loadList(1);
    }

    private void batchAdd() {
        // The chosen contracts are collected in list order and only from the rows loaded so far.
        ArrayList<AuditPostCheckBean> chosen = new ArrayList<>();
        for (AuditPostCheckBean item : mList) {
            if (item.isChecked()) {
                chosen.add(item);
            }
        }
        // With nothing chosen, a toast asks for contracts and the add screen is not opened.
        if (chosen.isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.audit_tracking_choose_contracts));
            return;
        }
        AuditTrackingPostCheckAddListActivity.launch(this, chosen, REQUEST_ADD);
    }

    private void loadIndex() {
        mPresenter.getAuditSpotCheckLogIndex(new IHttpBeanCallback<AuditPostCheckIndexBean>() {
            @Override
            public void onSuccess(AuditPostCheckIndexBean index) {
                setChoices(index);
                loadList(1);
            }

            @Override
            public void onShowing() {
                AuditTrackingPostCheckIndexActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AuditTrackingPostCheckIndexActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AuditTrackingPostCheckIndexActivity.this.onFailed(code, msg);
            }
        });
    }

    private void loadList(final int page) {
        // Every filter comes from the fields saved at the last Search and not from the widgets.
        // Before any Search, those are the defaults: nothing ticked and empty texts and lists.
        mPresenter.getAuditSpotCheckLogList(assetType, isPlan, isToDo, 0, branchIds, searchType, searchText,
                visitResult, vehicleResult, coIds, page, PAGE_SIZE, new IHttpBeanCallback<AuditPostCheckListWrapper>() {
                    @Override
                    public void onSuccess(AuditPostCheckListWrapper data) {
                        showPage(data);
                    }

                    @Override
                    public void onShowing() {
                        AuditTrackingPostCheckIndexActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AuditTrackingPostCheckIndexActivity.this.onHideing();
                        // The footer's load-more state is ended whenever this callback runs, so
                        // the next scroll to the end can ask again.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AuditTrackingPostCheckIndexActivity.this.onFailed(code, msg);
                    }
                });
    }

    private void showPage(AuditPostCheckListWrapper data) {
        // A reply reporting page 0 is treated as page 1, which means it replaces the list instead
        // of adding to it.
        currentPage = Math.max(1, data.getPageNumber());
        totalPage = Math.max(1, data.getPageTotal());
        if (currentPage == 1) {
            mList.clear();
            // A fresh page 1 unticks Select all, since none of the new rows has been chosen
            // through it.
            cbSelectAll.setChecked(false);
        }
        if (data.getList() != null) {
            mList.addAll(data.getList());
        }
        mAdapter.notifyDataSetChanged();
        // The no-data text reflects the merged list, so an empty later page does not show it while
        // earlier rows remain.
        tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        // The totals come from the latest reply, whichever page it was.
        tvTotalContractCount.setText(getString(R.string.vehicle_tracking_total_count, data.getTotal_contract_count()));
        tvTotalClientCount.setText(getString(R.string.vehicle_tracking_total_client_count, data.getTotal_client_count()));
    }

    private void setChoices(AuditPostCheckIndexBean index) {
        selectPlan.setItems(items(index.getPlan_list()));
        selectAssetType.setItems(items(index.getAsset_type_list()));
        selectVisitResult.setItems(items(index.getVisit_result_list()));
        selectVehicleResult.setItems(items(index.getVehicle_result_list()));
        selectSearchType.setItems(items(index.getSearch_text_type_list()));
        // The first search field is preselected, so a typed text always has a field to be searched
        // in.
        selectSearchType.setSelectedIndex(0);
        List<ISelectItem> branches = new ArrayList<>();
        if (index.getBranch_list() != null) {
            for (Branch branch : index.getBranch_list()) {
                // The branch uid is the value that showOfficers compares with each officer's
                // branch id.
                branches.add(new DownSelectBean(branch.getBranch_name(), branch.getUid()));
            }
        }
        selectBranch.setItems(branches.toArray(new ISelectItem[0]));
        mOfficers.clear();
        if (index.getCo_list() != null) {
            mOfficers.addAll(index.getCo_list());
        }
        // The officer choices are built only after mOfficers is filled, starting with every
        // officer because no branch is chosen yet.
        showOfficers();
    }

    /**
     * The officers of the branches chosen, all of them when none is.
     */
    private void showOfficers() {
        List<String> chosen = selectBranch.getSelectedValues();
        List<ISelectItem> officers = new ArrayList<>();
        for (OfficerBean officer : mOfficers) {
            // For example, with branches A and B chosen, only officers whose branch id is A or B
            // are offered. With none chosen, every officer is offered.
            if (chosen.isEmpty() || chosen.contains(officer.getBranch_id())) {
                officers.add(new DownSelectBean(officer.getUser_name(), officer.getUid()));
            }
        }
        selectCoName.setItems(officers.toArray(new ISelectItem[0]));
    }

    private static CommonSelectBean[] items(List<CommonSelectBean> list) {
        // A missing list from the index becomes an empty array, so setItems is never handed null.
        return list == null ? new CommonSelectBean[0] : list.toArray(new CommonSelectBean[0]);
    }
}
