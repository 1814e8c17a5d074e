package com.selvovik.co.module.fg.task.writeoff;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.adapter.WriteOffRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.WriteOffBean;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of write-offs or old write-offs (checking or done) in its check screen: the contracts of
 * the tab a page at a time, the next page when the officer reaches the end, narrowed by the check
 * screen's search, loaded again from the first page each time the screen comes back (a record
 * changed in its detail then shows where it now belongs). Each answer also carries the number of
 * promises, for the promise tab's badge. A tapped contract opens its detail. The subclasses say
 * which list they ask for, which detail they open and which screen shows the count.
 */
public abstract class WriteOffListFragment extends NetworkBaseFragment {

    private static final int PAGE_SIZE = 15;

    @BindView(R.id.rv_write_off)
    RecyclerView rvWriteOff;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private final List<WriteOffBean> writeOffList = new ArrayList<>();
    private WriteOffRvAdapter adapter;
    private int currentPage = 1;
    /**
     * The last page came full, so another may follow.
     */
    private boolean hasMore;
    /**
     * The search the check screen asked for last; "" for any.
     */
    private String coNameID = "", branchName = "", clientName = "", phone = "", cid = "", cno = "";

    /**
     * Asks for one page of this tab, narrowed by the search.
     */
    protected abstract void requestPage(int page, int pageSize, String coNameID, String clientName, String phone,
                                        String cno, String branchName, String cid,
                                        IHttpBeanCallback<WriteOffListWrapper> callback);

    /**
     * Opens the detail of the tapped contract.
     */
    protected abstract void openDetail(String contractId);

    /**
     * Shows the number of promises on the check screen's promise tab.
     */
    protected abstract void showPromiseCount(String count);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_write_off_list;
    }

    @Override
    protected void initView() {
        writeOffList.clear();
        rvWriteOff.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWriteOff.addItemDecoration(new RvItemDecoration(getActivity(), RvItemDecoration.VERTICAL));
        adapter = new WriteOffRvAdapter(context, writeOffList);
        adapter.setOnItemClickListener(i -> openDetail(String.valueOf(writeOffList.get(i).getContractID())));
        rvWriteOff.setAdapter(adapter);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (hasMore) {
                load(currentPage + 1);
            } else {
                layout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        load(1);
    }

    /**
     * Shows the first page of the contracts that match: the officer (uid), branch, client's name,
     * phone, CID and contract number, "" for any.
     */
    public void search(String coNameID, String branchName, String clientName, String phone, String cid, String cno) {
        this.coNameID = coNameID;
        this.branchName = branchName;
        this.clientName = clientName;
        this.phone = phone;
        this.cid = cid;
        this.cno = cno;
        load(1);
    }

    private void load(final int page) {
        requestPage(page, PAGE_SIZE, coNameID, clientName, phone, cno, branchName, cid, new IHttpBeanCallback<WriteOffListWrapper>() {
            @Override
            public void onSuccess(WriteOffListWrapper wrapper) {
                if (tvNoData == null) {
                    // The list's screen was closed meanwhile.
                    return;
                }
                currentPage = wrapper.getCurrentPage() > 0 ? wrapper.getCurrentPage() : page;
                if (currentPage == 1) {
                    writeOffList.clear();
                }
                List<WriteOffBean> rows = wrapper.getWriteOffBeans();
                if (rows != null) {
                    writeOffList.addAll(rows);
                }
                hasMore = rows != null && rows.size() >= PAGE_SIZE;
                tvNoData.setVisibility(writeOffList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                showPromiseCount(wrapper.getNotify());
            }

            @Override
            public void onShowing() {
                WriteOffListFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffListFragment.this.onHideing();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                WriteOffListFragment.this.onFailed(code, msg);
            }
        });
    }
}
