/*
 * Reads the member, scheme and tab from the launch intent, sets up the adapter over mLogList and a
 * footer that only loads more, then requests page 1 through getLogList. The footer listener raises
 * currentPage before each request, and the callback settles it. The callback takes the server's
 * page number, clears the list on page 1 and appends on later pages. It steps back one page when a
 * later page comes back empty or the call fails. The empty text follows the list's size after each
 * success.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.FallingDueLogHistoryAdapter;
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The trace logs of one falling-due scheme, newest first, a page of PAGE_SIZE at a time (scrolling
 * to the end asks for the next). The scheme's tab type goes with the request: the promise tab lists
 * only the logs that promise a payment. A tap on a log opens it in FallingDueAddLogActivity, which
 * shows a kept log without letting it be changed.
 */
public class FallingDueLogHistoryActivity extends NetworkBaseActivity {

    /**
     * Rows asked for per request. A shorter page is not taken as the end; only an empty one is.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_falling_due_log_history)
    RecyclerView rvHistory;
    @BindView(R.id.refresh_layout_falling_due_log_history)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_falling_due_log_history_no_data)
    TextView tvNoData;

    private final TaskPresenter mPresenter = new TaskPresenter();
    private FallingDueLogHistoryAdapter adapter;

    private String memberId;
    private String schemeId;
    private String type;
    /**
     * The page last asked for. It starts at 1, is raised by the footer and is moved back on an
     * empty later page or a failure.
     */
    private int currentPage = 1;

    /**
     * Shared with the adapter, which shows it; cleared and refilled, never replaced.
     */
    private final List<FallingDueLogBean> mLogList = new ArrayList<>();

    /**
     * @param type the tab the scheme was opened from ("pending", "done" or "promise")
     */
    public static void launch(Context context, String memberId, String schemeId, String type) {
        Intent intent = new Intent(context, FallingDueLogHistoryActivity.class);
        // A screen already on top of the task is reused instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("scheme_id", schemeId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_falling_due_log_history;
    }

    @Override
    protected void initViewsAndData() {
        tvTopbarTitle.setText(R.string.log_history);
        memberId = getIntent().getStringExtra("member_id");
        schemeId = getIntent().getStringExtra("scheme_id");
        type = getIntent().getStringExtra("type");

        adapter = new FallingDueLogHistoryAdapter(this, mLogList);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvHistory.setAdapter(adapter);
        // The log's uid is read from the shared list at tap time, so the position must still match
        // mLogList.
        adapter.setOnItemClickListener(position -> FallingDueAddLogActivity.launch(this, memberId, schemeId,
                mLogList.get(position).getUid(), 0));

        // Only load-more is used; pulling down does nothing, so page 1 is fetched once, on open.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            currentPage++;
            getLogList();
        });
        getLogList();
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

    private void getLogList() {
        if (TextUtils.isEmpty(schemeId)) {
            ToastUtil.messageToast(this, getString(R.string.falling_due_invalid_scheme));
            return;
        }
        // A missing tab type is sent as an empty string rather than null.
        mPresenter.getFallingDueLogHistoryList(schemeId, type == null ? "" : type, currentPage, PAGE_SIZE,
                new IHttpBeanCallback<FallingDueLogHistoryWrapper>() {
                    @Override
                    public void onSuccess(FallingDueLogHistoryWrapper data) {
                        // The server's page number wins over the one asked for. For example,
                        // asking for 3 and getting pageNumber 1 back clears the list and starts
                        // over.
                        currentPage = data.getPageNumber();
                        if (currentPage <= 1) {
                            mLogList.clear();
                        }
                        // A null list is treated like an empty one.
                        if (data.getList() != null && !data.getList().isEmpty()) {
                            mLogList.addAll(data.getList());
                        } else if (currentPage > 1) {
                            // Nothing past the end: the next scroll asks for this page again.
                            currentPage--;
                            ToastUtil.messageToast(FallingDueLogHistoryActivity.this, getString(R.string.falling_due_no_more));
                        }
                        adapter.notifyDataSetChanged();
                        // Shown only when nothing at all is listed. An empty later page keeps the
                        // earlier rows and keeps this hidden.
                        tvNoData.setVisibility(mLogList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onShowing() {
                        FallingDueLogHistoryActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        FallingDueLogHistoryActivity.this.onHideing();
                        // Stops the footer's load-more indicator together with the screen's
                        // loading state.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Undoes the footer's increment so the next scroll asks for the same page.
                        // Page 1 is never lowered to 0.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        FallingDueLogHistoryActivity.this.onFailed(code, msg);
                    }
                });
    }
}
