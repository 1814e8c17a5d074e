package com.selvovik.co.module.ac.task.vehicletracking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.VehicleTrackingListAdapter;
import com.selvovik.co.bean.common.CommonSelectBean;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The officer's vehicle-tracking contracts (the Task hub's vehicle tracking row): the month's
 * visit plan (planned, done, remaining and missed visits), the filters (to do only, plan, visit
 * and vehicle results, asset type, a text searched in the field chosen beside it) and the
 * contracts found, 20 a page with more on scrolling to the end. A contract opens its detail. The
 * filters are folded away until the top bar's Filter opens them; their choices come with the
 * first page; a filter takes effect on Search, which folds them again (the to-do box at once),
 * and Reset clears them. The
 * list is loaded again whenever the screen comes back, so a log added meanwhile shows.
 */
public class VehicleTrackingActivity extends NetworkBaseActivity {

    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.cb_vehicle_tracking_visit_todo)
    CheckBox cbToDo;
    @BindView(R.id.rv_vehicle_tracking_checking)
    RecyclerView rvChecking;
    @BindView(R.id.refresh_layout_vehicle_tracking)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_vehicle_tracking_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_vehicle_tracking_plan_log_num)
    TextView tvPlanLogNum;
    @BindView(R.id.tv_vehicle_tracking_remaining_log_num)
    TextView tvRemainingLogNum;
    @BindView(R.id.tv_vehicle_tracking_actual_log_num)
    TextView tvActualLogNum;
    @BindView(R.id.tv_vehicle_tracking_missing_log_num)
    TextView tvMissingLogNum;
    @BindView(R.id.tv_vehicle_tracking_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_vehicle_tracking_total_client_count)
    TextView tvTotalClientCount;
    @BindView(R.id.tv_vehicle_tracking_total_garage_count)
    TextView tvTotalGarageCount;
    @BindView(R.id.tv_vehicle_tracking_plan)
    DownSelectEditor selectPlan;
    @BindView(R.id.ll_vehicle_tracking_result)
    LinearLayout llResult;
    @BindView(R.id.tv_vehicle_tracking_visit_result)
    DownSelectEditor selectVisitResult;
    @BindView(R.id.tv_vehicle_tracking_vehicle_result)
    DownSelectEditor selectVehicleResult;
    @BindView(R.id.tv_vehicle_tracking_asset_type)
    DownSelectEditor selectAssetType;
    @BindView(R.id.tv_vehicle_tracking_cid)
    DownSelectEditor selectTrackingCid;
    @BindView(R.id.et_vehicle_tracking_cid)
    EditText etCidOrContractSn;

    /**
     * The filter panel and its Reset, which the first commit's binding does not name.
     */
    private View mFilterPanel;

    private final TaskPresenter mPresenter = new TaskPresenter();
    private VehicleTrackingListAdapter mAdapter;
    /**
     * The rows the adapter shows: replaced by page 1, added to by later pages.
     */
    private final List<VehicleTrackingBean> mList = new ArrayList<>();
    private int currentPage = 1;
    private int totalPage = 1;

    /**
     * The filters as they stood at the last Search (or to-do tap); "" takes all.
     */
    private String isToDo = "0";
    private String isPlan = "";
    private String visitResult = "";
    private String vehicleResult = "";
    private String assetType = "";
    private String searchType = "";
    private String searchText = "";

    public static void launch(Context context) {
        Intent intent = new Intent(context, VehicleTrackingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_tracking;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.vehicle_tracking_log);
        tvTopbarRight.setText(R.string.vehicle_tracking_filter);
        mFilterPanel = findViewById(R.id.ll_vehicle_tracking_filter);
        findViewById(R.id.btn_vehicle_tracking_reset).setOnClickListener(v -> reset());

        mAdapter = new VehicleTrackingListAdapter(this, mList);
        rvChecking.setLayoutManager(new LinearLayoutManager(this));
        rvChecking.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvChecking.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {
            VehicleTrackingBean item = mList.get(position);
            VehicleTrackingDetailActivity.launch(VehicleTrackingActivity.this, item.getAsset_id(), item.getContract_id());
        });

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (currentPage < totalPage) {
                loadList(currentPage + 1);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        loadList(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loadList(1);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.cb_vehicle_tracking_visit_todo, R.id.btn_vehicle_tracking_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                mFilterPanel.setVisibility(mFilterPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.cb_vehicle_tracking_visit_todo:
                search();
                break;
            case R.id.btn_vehicle_tracking_search:
                // The panel folds away, leaving the room to the contracts found.
                mFilterPanel.setVisibility(View.GONE);
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Takes the filters as they stand and loads their first page. A contract to do has not been
     * visited this month, so the result filters are hidden and left out while the box is checked.
     */
    private void search() {
        boolean toDo = cbToDo.isChecked();
        llResult.setVisibility(toDo ? View.GONE : View.VISIBLE);
        isToDo = toDo ? "1" : "0";
        isPlan = selectPlan.getSelectedValue();
        visitResult = toDo ? "" : selectVisitResult.getSelectedValue();
        vehicleResult = toDo ? "" : selectVehicleResult.getSelectedValue();
        assetType = selectAssetType.getSelectedValue();
        searchText = etCidOrContractSn.getText().toString().trim();
        searchType = searchText.isEmpty() ? "" : selectTrackingCid.getSelectedValue();
        loadList(1);
    }

    private void reset() {
        cbToDo.setChecked(false);
        selectPlan.setDefaultValue("", false);
        selectVisitResult.setDefaultValue("", false);
        selectVehicleResult.setSelectedIndex(-1);
        selectAssetType.setDefaultValue("", false);
        selectTrackingCid.setSelectedIndex(0);
        etCidOrContractSn.setText("");
        search();
    }

    private void loadList(final int page) {
        mPresenter.getVehicleTrackingList(isToDo, isPlan, searchType, searchText, "", "", visitResult, vehicleResult,
                "", assetType, "", "", "", "", "", "", "", "", "", page, PAGE_SIZE,
                new IHttpBeanCallback<VehicleTrackingListWrapper>() {
                    @Override
                    public void onSuccess(VehicleTrackingListWrapper data) {
                        showPage(data);
                    }

                    @Override
                    public void onShowing() {
                        VehicleTrackingActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        VehicleTrackingActivity.this.onHideing();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        VehicleTrackingActivity.this.onFailed(code, msg);
                    }
                });
    }

    private void showPage(VehicleTrackingListWrapper data) {
        setChoices(data);
        currentPage = Math.max(1, data.getPageNumber());
        totalPage = Math.max(1, data.getPageTotal());
        if (currentPage == 1) {
            mList.clear();
        }
        if (data.getList() != null) {
            mList.addAll(data.getList());
        }
        mAdapter.notifyDataSetChanged();
        tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);

        tvPlanLogNum.setText(String.valueOf(data.getPlan_log_num()));
        tvActualLogNum.setText(String.valueOf(data.getActual_log_num()));
        tvRemainingLogNum.setText(String.valueOf(data.getRemaining_log_num()));
        tvMissingLogNum.setText(String.valueOf(data.getMissing_log_num()));
        tvTotalCount.setText(getString(R.string.vehicle_tracking_total_count, data.getTotal()));
        tvTotalClientCount.setText(getString(R.string.vehicle_tracking_total_client_count, data.getTotal_client_count()));
        tvTotalGarageCount.setText(getString(R.string.vehicle_tracking_total_garage_count, data.getTotal_garage_count()));
    }

    /**
     * The filters' choices, taken once: from the first answer that has them. The search field's
     * first choice is taken at once.
     */
    private void setChoices(VehicleTrackingListWrapper data) {
        if (selectTrackingCid.getItems().length > 0 || data.getSearch_text_type_list() == null) {
            return;
        }
        selectPlan.setItems(items(data.getPlan_list()));
        selectVisitResult.setItems(items(data.getVisit_result_list()));
        selectVehicleResult.setItems(items(data.getVehicle_result_list()));
        selectAssetType.setItems(items(data.getAsset_type_list()));
        selectTrackingCid.setItems(items(data.getSearch_text_type_list()));
        selectTrackingCid.setSelectedIndex(0);
    }

    private static CommonSelectBean[] items(List<CommonSelectBean> list) {
        return list == null ? new CommonSelectBean[0] : list.toArray(new CommonSelectBean[0]);
    }
}
