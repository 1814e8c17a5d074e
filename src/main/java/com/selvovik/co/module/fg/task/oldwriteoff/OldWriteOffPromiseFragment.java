/*
 * Shows a paged list of old write-off promise records inside OldWriteOffCheckActivity and lets the
 * user narrow it by a date range and by filters passed in from outside. The filter values are kept
 * in fields so that scrolling for more rows, pressing search or resuming the fragment can repeat
 * the last query. Every request goes through search, which hands the page, the page size and the
 * filters to TaskPresenter. A reply either replaces the list (page 1) or appends to it, then the
 * adapter is refreshed and the host's notify count is updated; outSearch restarts the query at
 * page 1.
 */
package com.selvovik.co.module.fg.task.oldwriteoff;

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
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffCheckActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffDetailActivity;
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

public class OldWriteOffPromiseFragment extends NetworkBaseFragment {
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
     * notifyDataSetChanged rather than replaced.
     */
    private List<WriteOffBean> writeOffList = new ArrayList<>();
    private WriteOffRvAdapter adapter;
    /**
     * One-based page to request next; load-more increments it, a search resets it to 1, and each
     * successful reply overwrites it with the page number the server reports.
     */
    private int currentPage = 1;
    private static final int countPerPage = 15;
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Last filters used, kept so later searches can repeat them; an empty string means no value
     * was given for that filter.
     */
    private String branchName = "", clientName = "", phone = "", cid = "", cno = "", coNameID = "";

    @Override
    protected void initView() {
        // Clears rows left from an earlier view of this fragment so the new adapter starts from an
        // empty list.
        writeOffList.clear();
        rvWriteOffPromise.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWriteOffPromise.addItemDecoration(new RvItemDecoration(getActivity(), RvItemDecoration.VERTICAL));
        adapter = new WriteOffRvAdapter(context, writeOffList);
        // The click index maps straight into writeOffList because the adapter shows that same
        // list; the contract ID is passed on as a string together with the true flag.
        adapter.setOnItemClickListener(i -> {
            OldWriteOffDetailActivity.launch(context, String.valueOf(writeOffList.get(i).getContractID()),true);
        });
        rvWriteOffPromise.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Requests the following page with the stored filters; for example, after page 1
                // (rows 1-15) this asks for page 2 (rows 16-30 at 15 per page).
                currentPage++;
                search(coNameID, fromDate, endDate, branchName, clientName, phone, cid, cno);
            }
        });
        // Only loading more is enabled here, so page 1 comes back only through onResume, the
        // search button or outSearch.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_old_write_off_promise;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs the last query from page 1 each time the fragment comes back into view.
        currentPage = 1;
        search(coNameID, fromDate, endDate, branchName, clientName, phone, cid, cno);
    }

    /**
     * Stores every filter in fields, the dates shown in their fields too, then asks the presenter
     * for one page.
     */
    public void search(String coNameID, String fromDate, String endDate, String branchName, String clientName, String phone,
                       String cid, String cno) {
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
        mPresenter.getOldWriteOffPromiseList(currentPage, countPerPage, coNameID, fromDate, endDate, clientName,
                phone, cno, branchName, cid, new IHttpBeanCallback<WriteOffListWrapper>() {

                    @Override
                    public void onSuccess(WriteOffListWrapper writeOffListWrapper) {
                        // Taking the page number from the reply keeps paging in step with the data
                        // actually returned, and a reply for page 1 drops the old rows before the
                        // new ones are added.
                        currentPage = writeOffListWrapper.getCurrentPage();
                        if (currentPage == 1) {
                            writeOffList.clear();
                        }
                        // A null or empty page shows the no-data text and adds nothing; otherwise
                        // the rows are appended after any kept from earlier pages.
                        if (writeOffListWrapper.getWriteOffBeans() == null || writeOffListWrapper.getWriteOffBeans().size() <= 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            writeOffList.addAll(writeOffListWrapper.getWriteOffBeans());
                        }
                        // Redraws the whole list; the cast on the next line requires this fragment
                        // to be hosted by OldWriteOffCheckActivity, or it throws
                        // ClassCastException.
                        adapter.notifyDataSetChanged();
                        ((OldWriteOffCheckActivity)getActivity()).setNotifyNum(writeOffListWrapper.getNotify());
                    }

                    @Override
                    public void onShowing() {
                        OldWriteOffPromiseFragment.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        OldWriteOffPromiseFragment.this.onHideing();
                        // Ends the load-more footer's animation once the request stops, so the
                        // next scroll to the bottom can ask for another page.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        OldWriteOffPromiseFragment.this.onFailed(code, msg);
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }

    /**
     * A new dialog is built on every tap, and these fields let each completion callback dismiss
     * its own dialog.
     */
    private DateSelectDialog fromDialog, endDialog;
    /**
     * Start and end dates picked in the dialogs or given to outSearch, empty until chosen; they
     * are sent with every search.
     */
    private String fromDate = "", endDate = "";

    @OnClick({R.id.edit_from, R.id.edit_end, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_from:
                fromDialog = new DateSelectDialog(getActivity(),false);
                fromDialog.setOnSelectDateComplete((date, what) -> {
                    // Parsing and then formatting puts the picked date into DateUtil's output form
                    // before it is shown and sent.
                    fromDate = DateUtil.format(DateUtil.parse(date));
                    editFrom.setText(fromDate);
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
            case R.id.edit_end:
                endDialog = new DateSelectDialog(getActivity(),false);
                endDialog.setOnSelectDateComplete((date, what) -> {
                    endDate = DateUtil.format(DateUtil.parse(date));
                    editEnd.setText(endDate);
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
            case R.id.btn_search:
                // Searches with the current dates and stored filters from page 1, like outSearch.
                currentPage = 1;
                search(coNameID, fromDate, endDate, branchName, clientName, phone, cid, cno);
                break;
        }
    }

    /**
     * Applies new filters from outside the fragment; resetting currentPage to 1 makes the reply
     * replace the list instead of being appended to it.
     */
    public void outSearch(String coNameID, String fromDate, String endDate, String branchName, String clientName, String phone,
                          String cid, String cno) {
        currentPage = 1;
        search(coNameID, fromDate, endDate, branchName, clientName, phone, cid, cno);
    }
}
