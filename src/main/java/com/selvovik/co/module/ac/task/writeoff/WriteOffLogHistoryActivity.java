/*
 * Lists a contract's write-off logs a page at a time. launch passes the contract id and the old
 * flag as extras; initView reads them and sets up the list, and initData asks for page 1. Each
 * reply sets the current and total page: page 1 replaces the rows, any later page is appended.
 * Scrolling to the end asks for the next page until the last one. A tapped row opens
 * WriteOffLogDetailActivity with that log's id and the same old flag, and the old flag also picks
 * which presenter call fetches the pages.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.WriteOffLogHistoryWrapper;
import com.selvovik.co.adapter.WriteOffLogRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The trace logs of a write-off or an old write-off contract, newest first, a page at a time (the
 * next page when the officer reaches the end); a log opens in WriteOffLogDetailActivity. Opened
 * from the contract's detail.
 */
public class WriteOffLogHistoryActivity extends NetworkBaseActivity {

    /**
     * The keys that launch writes and initView reads, so both must stay the same.
     */
    private static final String EXTRA_CONTRACT_ID = "contractId";
    private static final String EXTRA_OLD = "old";
    /**
     * Rows asked for on each request, for both kinds of contract.
     */
    private static final int PAGE_SIZE = 15;

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.refresh_layout_write_off_log_history)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_write_off_log_history)
    RecyclerView rvLogs;
    @BindView(R.id.tv_write_off_log_history_empty)
    TextView tvEmpty;

    private final TaskPresenter mPresenter = new TaskPresenter();
    private final List<WriteOffLogDetailBean> logList = new ArrayList<>();
    private WriteOffLogRvAdapter adapter;
    private String contractId;
    /**
     * The contract is an old write-off.
     */
    private boolean old;
    /**
     * Both start at 1 and are overwritten by every reply, so a load-more before the first reply
     * only closes its spinner.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    /**
     * @param old whether the contract is an old write-off
     */
    public static void launch(Context context, String contractId, boolean old) {
        Intent intent = new Intent(context, WriteOffLogHistoryActivity.class);
        intent.putExtra(EXTRA_CONTRACT_ID, contractId);
        intent.putExtra(EXTRA_OLD, old);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off_log_history;
    }

    @Override
    protected void initView() {
        // Null when the screen is started without launch. A missing old flag counts as false.
        contractId = getIntent().getStringExtra(EXTRA_CONTRACT_ID);
        old = getIntent().getBooleanExtra(EXTRA_OLD, false);
        tvTopbarTitle.setText(R.string.write_off_log_history);
        rvLogs.setLayoutManager(new LinearLayoutManager(this));
        rvLogs.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        adapter = new WriteOffLogRvAdapter(this, logList);
        // The position indexes logList, the same list the adapter shows, so a row and its log stay
        // in step.
        adapter.setOnItemClickListener(position ->
                WriteOffLogDetailActivity.launch(this, logList.get(position).getLog_id(), old));
        rvLogs.setAdapter(adapter);
        // Pull-down is off. Only the load-more at the bottom fetches.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // With currentPage 2 and totalPage 3, page 3 is loaded. At 3 of 3, the spinner is just
            // closed.
            if (currentPage < totalPage) {
                load(currentPage + 1);
            } else {
                layout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initData() {
        load(1);
    }

    private void load(int page) {
        IHttpBeanCallback<WriteOffLogHistoryWrapper> callback = new IHttpBeanCallback<WriteOffLogHistoryWrapper>() {
            @Override
            public void onSuccess(WriteOffLogHistoryWrapper wrapper) {
                // The page comes from the reply, not from the page that was asked for.
                currentPage = wrapper.getCurrentPage();
                totalPage = wrapper.getTotalPage();
                // A reply for page 1 (or lower) starts the list over. Page 2 adds its up to 15
                // rows after the first 15.
                if (currentPage <= 1) {
                    logList.clear();
                }
                // A reply with no list keeps the rows already shown.
                if (wrapper.getLogList() != null) {
                    logList.addAll(wrapper.getLogList());
                }
                // The empty text shows only when no rows are held at all, not when one page comes
                // back empty.
                tvEmpty.setVisibility(logList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                WriteOffLogHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffLogHistoryActivity.this.onHideing();
                // The load-more spinner is closed together with the loading dialog, so it does not
                // keep spinning after a request.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int code, String msg) {
                WriteOffLogHistoryActivity.this.onFailed(code, msg);
            }
        };
        // Both calls take the same page and page size. Only the endpoint changes with the old
        // flag.
        if (old) {
            mPresenter.getOldWriteOffLogHistory(contractId, page, PAGE_SIZE, callback);
        } else {
            mPresenter.getWriteOffLogHistory(contractId, page, PAGE_SIZE, callback);
        }
    }

    /**
     * Only the back button is bound here, so any click just closes the screen.
     */
    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked(View view) {
        finish();
    }
}
