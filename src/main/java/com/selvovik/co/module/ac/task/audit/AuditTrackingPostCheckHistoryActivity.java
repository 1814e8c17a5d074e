/*
 * Lists the spot-check log history for one asset and contract, 20 entries per page, with load-more
 * paging and no pull-to-refresh. initView connects the adapter to the shared mLogList, then
 * getLogList fetches the current page. Each successful response appends to that list, or clears it
 * first when the server reports page 1. Tapping a row opens the detail for that entry's log id.
 */
package com.selvovik.co.module.ac.task.audit;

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
import com.selvovik.co.adapter.task.AuditPostCheckHistoryAdapter;
import com.selvovik.co.bean.task.AuditPostCheckBean;
import com.selvovik.co.bean.task.AuditPostCheckHistoryWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AuditTrackingPostCheckHistoryActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_vehicle_tracking_log_history)
    RecyclerView rvHistory;
    @BindView(R.id.refresh_layout_vehicle_tracking_log_history)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_vehicle_tracking_log_history_no_data)
    TextView tvNoData;

    private TaskPresenter mPresenter = new TaskPresenter();
    private String assetId = "";
    private String contractId = "";

    /**
     * The page to request next. Load-more increments it before fetching, and a successful response
     * overwrites it with the page number the server returns.
     */
    private int currentPage = 1;

    /**
     * The adapter receives this same list instance, so it must be changed in place with clear and
     * addAll, never replaced, and each change must be followed by notifyDataSetChanged.
     */
    private List<AuditPostCheckBean> mLogList = new ArrayList<>();

    private AuditPostCheckHistoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_audit_post_check_history;
    }

    public static void launch(Context ctx, String assetId, String contractId) {
        Intent intent = new Intent(ctx, AuditTrackingPostCheckHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.log_history);
        assetId = getIntent().getStringExtra("assetId");
        contractId = getIntent().getStringExtra("contractId");

        adapter = new AuditPostCheckHistoryAdapter(this, mLogList);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvHistory.setAdapter(adapter);

        // position indexes mLogList directly, which is correct because the adapter draws from that
        // same list.
        adapter.setOnItemClickListener(position ->
                AuditTrackingPostCheckHistoryDetailActivity.launch(AuditTrackingPostCheckHistoryActivity.this,
                        mLogList.get(position).getLog_id()
                ));

        refreshLayout.setOnLoadMoreListener(layout -> {
            currentPage++;
            getLogList();
        });
        // Pull-to-refresh is turned off, so only paging downward is possible; page 1 is loaded
        // once by the call below.
        refreshLayout.setEnableRefresh(false);
        getLogList();
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

    public void getLogList() {
        // Both ids are required. If either is missing, no request is sent and only a toast
        // appears.
        if (TextUtils.isEmpty(contractId) || TextUtils.isEmpty(assetId)) {
            ToastUtil.messageToast(this, "Invalid parameter");
            return;
        }

        mPresenter.getAuditTrackingHistoryLogList(contractId, assetId, currentPage, 20, new IHttpBeanCallback<AuditPostCheckHistoryWrapper>() {

            @Override
            public void onSuccess(AuditPostCheckHistoryWrapper auditPostCheckHistoryWrapper) {
                // The server's page number is used as given; for example, a response for page 3
                // sets currentPage to 3. Page 1 means a fresh list, so existing rows are removed.
                currentPage = auditPostCheckHistoryWrapper.getPageNumber();
                if (currentPage == 1) {
                    mLogList.clear();
                }
                // A null or empty page adds nothing and shows a toast, but currentPage still takes
                // the value from the response.
                if (auditPostCheckHistoryWrapper.getList() != null &&
                        auditPostCheckHistoryWrapper.getList().size() > 0) {
                    mLogList.addAll(auditPostCheckHistoryWrapper.getList());
                } else {
                    ToastUtil.messageToast(AuditTrackingPostCheckHistoryActivity.this, "no more data");
                }
                adapter.notifyDataSetChanged();

                // The empty-state text is visible only when no rows have loaded at all.
                if (mLogList.size() > 0){
                    tvNoData.setVisibility(View.GONE);
                }else{
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onShowing() {
                AuditTrackingPostCheckHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AuditTrackingPostCheckHistoryActivity.this.onHideing();
                // finishLoadMore runs on hide so the load-more spinner stops once the request's
                // loading phase ends.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                AuditTrackingPostCheckHistoryActivity.this.onFailed(errorCode, message);
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }
}
