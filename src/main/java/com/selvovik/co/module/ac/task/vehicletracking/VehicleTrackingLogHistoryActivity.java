/*
 * Shows a paged list of tracking log entries for one asset under one contract, both read from the
 * launch intent, and opens the detail screen when an entry is tapped. The adapter is built on
 * mLogList and draws from it, so every change to that list is followed by notifyDataSetChanged.
 * Pages are fetched through TaskPresenter. A load-more gesture advances currentPage before
 * fetching, and the callback then sets currentPage to the page number the server reports, clearing
 * the list when that page is 1. Pull-to-refresh is switched off, so the list only grows.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.VehicleTrackingLogHistoryAdapter;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.bean.task.VehicleTrackingLogHistoryWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VehicleTrackingLogHistoryActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_vehicle_tracking_log_history)
    RecyclerView rvHistory;
    @BindView(R.id.refresh_layout_vehicle_tracking_log_history)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_vehicle_tracking_log_history_no_data)
    TextView tvNoData;

    /**
     * Created when the field is initialised, so it already exists when initViewsAndData first
     * calls getLogList.
     */
    private TaskPresenter mPresenter = new TaskPresenter();

    private VehicleTrackingLogHistoryAdapter adapter;

    /**
     * Both ids are overwritten from the intent. getStringExtra returns null for a missing extra,
     * and getLogList treats null the same as empty.
     */
    private String assetId = "";
    private String contractId = "";
    /**
     * Page index sent with each request, starting at 1; onSuccess keeps it in step with the
     * server's reply.
     */
    private int currentPage = 1;

    /**
     * Shared by reference with the adapter and never reassigned; it is only cleared and appended
     * to, so the adapter always sees the current contents.
     */
    private List<VehicleTrackingLogDetailBean> mLogList = new ArrayList<>();


    public static void launch(Context context, String assetId, String contractId) {
        Intent intent = new Intent(context, VehicleTrackingLogHistoryActivity.class);
        // If this activity is already at the top of the task, Android hands it the intent instead
        // of starting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_tracking_log_history;
    }

    @Override
    protected void initViewsAndData() {
        tvTopbarTitle.setText(R.string.log_history);

        assetId = getIntent().getStringExtra("assetId");
        contractId = getIntent().getStringExtra("contractId");

        adapter = new VehicleTrackingLogHistoryAdapter(VehicleTrackingLogHistoryActivity.this, mLogList);
        rvHistory.setLayoutManager(new LinearLayoutManager(VehicleTrackingLogHistoryActivity.this));
        rvHistory.addItemDecoration(new RvItemDecoration(VehicleTrackingLogHistoryActivity.this, RvItemDecoration.VERTICAL));
        rvHistory.setAdapter(adapter);

        // The position is used directly as an index into mLogList, the same list the adapter was
        // built on.
        adapter.setOnItemClickListener(position -> VehicleTrackingLogDetailActivity.launch(VehicleTrackingLogHistoryActivity.this, mLogList.get(position).getUid()));

        // Incremented before fetching, so a load-more after page 1 requests page 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            getLogList();
        });
        refreshLayout.setEnableRefresh(false);

        getLogList();
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

    public void getLogList() {
        // Null and empty ids both fail this check, and in that case no request is sent.
        if (TextUtils.isEmpty(contractId) || TextUtils.isEmpty(assetId)) {
            ToastUtil.messageToast(VehicleTrackingLogHistoryActivity.this, "Invalid parameter");
            return;
        }

        // Requests page currentPage with a size of 20. The callback drives the base activity's
        // loading state through onShowing and onHideing.
        mPresenter.getVehicleTrackingLogHistoryList(contractId, assetId, "0", currentPage, 20, new IHttpBeanCallback<VehicleTrackingLogHistoryWrapper>() {
            @Override
            public void onSuccess(VehicleTrackingLogHistoryWrapper data) {
                // The server's page number is taken as the current page. For example, the first
                // request sends 1, the reply reports 1, and the list is cleared before the new
                // rows are added.
                currentPage = data.getPageNumber();
                if (currentPage == 1) {
                    mLogList.clear();
                }
                if (data.getList() != null && data.getList().size() > 0) {
                    mLogList.addAll(data.getList());
                } else {
                    ToastUtil.messageToast(VehicleTrackingLogHistoryActivity.this, "no more data");
                }
                adapter.notifyDataSetChanged();
                // The empty-state label depends on the whole list, not on the last page, so an
                // empty later page keeps earlier rows visible.
                if (mLogList.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onShowing() {
                VehicleTrackingLogHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingLogHistoryActivity.this.onHideing();
                // The load-more animation is finished here together with hiding the loading state,
                // rather than only in onSuccess.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // Errors go to the base activity's handler, and mLogList is left unchanged.
                // The page counter steps back so the next load-more asks for the same page again.
                if (currentPage > 1) {
                    currentPage--;
                }
                VehicleTrackingLogHistoryActivity.this.onFailed(errorCode, errorMessage);
            }
        });
    }
}
