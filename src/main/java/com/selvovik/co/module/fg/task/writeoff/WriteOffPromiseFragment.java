/*
 * Shows a paged list of write-off promise records inside WriteOffCheckActivity, filtered by a date
 * range and by values supplied through outerSearch. The filters are kept in fields so that
 * load-more and the search button can repeat the query. All requests go through the private search
 * method, which calls TaskPresenter with the page, the page size and the filters. A reply either
 * replaces the list (page 1) or appends to it, then the host's notify count is updated. Each
 * resume clears the date range and queries again.
 */
package com.selvovik.co.module.fg.task.writeoff;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.adapter.WriteOffRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.WriteOffBean;
import com.selvovik.co.module.ac.task.writeoff.WriteOffCheckActivity;
import com.selvovik.co.module.ac.task.writeoff.WriteOffDetailActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WriteOffPromiseFragment extends NetworkBaseFragment {
    @BindView(R.id.rv_write_off_promise)
    RecyclerView rvWriteOffPromise;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.edit_from)
    TextView editFrom;
    @BindView(R.id.edit_end)
    TextView editEnd;

    /**
     * Backing list shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<WriteOffBean> writeOffList = new ArrayList<>();
    private WriteOffRvAdapter adapter;
    /**
     * One-based page to request; load-more increments it, a search sets it to 1, and each
     * successful reply overwrites it with the server's page number.
     */
    private int currentPage = 1;
    private static final int countPerPage = 15;
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Last filters used, so later searches keep them; empty strings mean no value was supplied.
     */
    private String branchName = "", clientName = "", phone = "", cid = "", cno = "",coNameID="";

    @Override
    protected void initView() {
        // Clears rows left from an earlier view so the new adapter starts empty.
        writeOffList.clear();
        rvWriteOffPromise.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWriteOffPromise.addItemDecoration(new RvItemDecoration(getActivity(), RvItemDecoration.VERTICAL));
        adapter = new WriteOffRvAdapter(context, writeOffList);
        // The click index is valid for writeOffList because the adapter displays that same list;
        // the contract ID is sent as a string with the true flag.
        adapter.setOnItemClickListener(i -> {
            WriteOffDetailActivity.launch(context, String.valueOf(writeOffList.get(i).getContractID()),true);
        });
        rvWriteOffPromise.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Asks for the next page with the stored filters; for example, page 2 returns rows
                // 16-30 when 15 rows come per page.
                currentPage++;
                search(coNameID, fromDate, endDate, branchName, clientName, phone, cid, cno);
            }
        });
        // Pull-to-refresh is off, so a fresh first page comes only from onResume, the search
        // button or outerSearch.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_write_off_promise;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing both the date fields and their text on each resume means the query that
        // follows, and any later search until new dates are picked, has no date range.
        fromDate="";
        endDate="";
        editFrom.setText("");
        editEnd.setText("");
        currentPage = 1;
        search(coNameID, fromDate, endDate, branchName, clientName, phone, cid, cno);
    }

    //external search
    public void outerSearch(String coNameID,String fromDate, String endDate, String branchName, String clientName,
                            String phone, String cid, String cno) {
        // Setting the page to 1 makes the reply replace the list with results for the new filters
        // rather than being appended to it.
        currentPage = 1;
        search(coNameID,fromDate, endDate, branchName, clientName, phone, cid, cno);
    }

    //internal search
    private void search(String coNameID,String fromDate, String endDate, String branchName, String clientName, String phone,
                        String cid, String cno) {
        // Saves every filter, the dates shown in their fields too, then requests one page.
        this.fromDate = fromDate;
        this.endDate = endDate;
        editFrom.setText(fromDate);
        editEnd.setText(endDate);
        this.branchName = branchName;
        this.clientName = clientName;
        this.phone = phone;
        this.coNameID = coNameID;
        this.cid = cid;
        this.cno = cno;

        mPresenter.getWriteOffPromiseList(currentPage, countPerPage, coNameID,fromDate, endDate, clientName,
                phone, cno, branchName, cid, new IHttpBeanCallback<WriteOffListWrapper>() {

                    @Override
                    public void onSuccess(WriteOffListWrapper writeOffListWrapper) {
                        // A reply reporting page 1 clears the existing rows first, and the
                        // reported page becomes the base for the next load-more.
                        currentPage = writeOffListWrapper.getCurrentPage();
                        if (currentPage == 1) {
                            writeOffList.clear();
                        }
                        // A null or empty page shows the no-data text and leaves the list
                        // unchanged; otherwise the rows are appended.
                        if (writeOffListWrapper.getWriteOffBeans() == null || writeOffListWrapper.getWriteOffBeans().size() <= 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            writeOffList.addAll(writeOffListWrapper.getWriteOffBeans());
                        }
                        // Refreshes every row; the cast that follows requires the host to be
                        // WriteOffCheckActivity, or it throws ClassCastException.
                        adapter.notifyDataSetChanged();
                        ((WriteOffCheckActivity)getActivity()).setNotifyNum(writeOffListWrapper.getNotify());
                    }

                    @Override
                    public void onShowing() {
                        WriteOffPromiseFragment.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        WriteOffPromiseFragment.this.onHideing();
                        // Stops the load-more footer when the request ends, so scrolling can
                        // trigger the next page.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        WriteOffPromiseFragment.this.onFailed(code, msg);
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * A new dialog is built on each tap, and these fields let its callback dismiss it.
     */
    private DateSelectDialog fromDialog, endDialog;
    /**
     * Chosen or searched start and end dates, empty when none is set; onResume resets both.
     */
    private String fromDate = "", endDate = "";

    @OnClick({R.id.edit_from, R.id.edit_end, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_from:
                fromDialog = new DateSelectDialog(getActivity(),false, DateSelectDialog.TYPE_DATE);
                fromDialog.setOnSelectDateComplete((date, what) -> {
                    // Parse then format rewrites the picked value in DateUtil's output form before
                    // it is displayed and sent.
                    fromDate = DateUtil.format(DateUtil.parse(date));
                    editFrom.setText(fromDate);
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
            case R.id.edit_end:
                endDialog = new DateSelectDialog(getActivity(),false, DateSelectDialog.TYPE_DATE);
                endDialog.setOnSelectDateComplete((date, what) -> {
                    endDate = DateUtil.format(DateUtil.parse(date));
                    editEnd.setText(endDate);
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
            case R.id.btn_search:
                // Uses the current dates and stored filters from page 1, like outerSearch.
                currentPage = 1;
                search(coNameID,fromDate, endDate, branchName, clientName, phone, cid, cno);
                break;
        }
    }
}
