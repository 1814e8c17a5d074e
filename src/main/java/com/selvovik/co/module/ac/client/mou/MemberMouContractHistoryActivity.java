/*
 * Shows the paged contract history of one MOU, fetched through ClientPresenter into a
 * RecyclerView, with an empty-state label and a tap-to-load-more label. initViewsAndData reads the
 * MOU id and starts the first page; loadMore asks for the next page. Every request goes through
 * loadList, whose callback leads to handleListSuccess or the failure path. mPage, mPageTotal and
 * mLoading carry the paging state between requests.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.mou.MemberMouContractHistoryAdapter;
import com.selvovik.co.bean.mou.MouContractListItemBean;
import com.selvovik.co.bean.mou.MouContractListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

import java.util.ArrayList;
import java.util.List;

public class MemberMouContractHistoryActivity extends NetworkBaseActivity {

    /**
     * Key shared by launch and initViewsAndData. If the screen is started without it, mMouId is
     * null and is passed to the presenter as is.
     */
    private static final String EXTRA_MOU_ID = "extra_mou_id";
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_contract_history)
    RecyclerView rvContractHistory;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;

    private final ClientPresenter mPresenter = new ClientPresenter();
    /**
     * The adapter is given this same list instance, so items are changed here in place and the
     * adapter is only notified.
     */
    private final List<MouContractListItemBean> mList = new ArrayList<>();
    private MemberMouContractHistoryAdapter mAdapter;

    private String mMouId;
    /**
     * mPage is the last page applied from a successful response. mPageTotal stays 0 until a
     * response reports a total, and loadMore treats 0 as unknown.
     */
    private int mPage = 1;
    private int mPageTotal = 0;
    private boolean mLoading;

    public static void launch(Context context, String mouId) {
        Intent intent = new Intent(context, MemberMouContractHistoryActivity.class);
        intent.putExtra(EXTRA_MOU_ID, mouId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_mou_contract_history;
    }

    @Override
    protected void initViewsAndData() {
        mMouId = getIntent().getStringExtra(EXTRA_MOU_ID);
        tvTopbarTitle.setText(R.string.contract_history);
        btnTopbarLeft.setImageResource(R.drawable.iocn_main_back);

        rvContractHistory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MemberMouContractHistoryAdapter(MemberMouContractHistoryActivity.this, mList);
        rvContractHistory.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {
            MemberMouDetailActivity.launch(MemberMouContractHistoryActivity.this,
                    String.valueOf(mList.get(position).getUid()), true);
        });

        tvLoadMore.setOnClickListener(v -> loadMore());

        loadFirstPage();
    }

    private void loadFirstPage() {
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        loadList();
    }

    /**
     * Skips while a request is in flight, and when a known total has been reached. With mPage 3
     * and mPageTotal 3 nothing is requested; with mPageTotal 0, page mPage + 1 is still requested.
     */
    private void loadMore() {
        if (mLoading) {
            return;
        }
        if (mPage >= mPageTotal && mPageTotal > 0) {
            return;
        }
        loadList(mPage + 1);
    }

    private void loadList() {
        loadList(mPage);
    }

    private void loadList(int requestPage) {
        // mLoading and the disabled label block overlapping requests until either callback
        // re-enables them. mPage is not advanced here, so a page that failed is requested again
        // next time.
        mLoading = true;
        tvLoadMore.setEnabled(false);
        mPresenter.getMouContractList(mMouId, null, requestPage, PAGE_SIZE,
                new IHttpBeanCallback<MouContractListWrapper>() {
                    @Override
                    public void onSuccess(MouContractListWrapper resBean) {
                        mLoading = false;
                        handleListSuccess(resBean, requestPage);
                    }

                    @Override
                    public void onFailed(int errNum, String errMsg) {
                        mLoading = false;
                        tvLoadMore.setEnabled(true);
                        MemberMouContractHistoryActivity.this.onFailed(errNum, errMsg);
                        // A failure keeps any pages already loaded on screen; the empty state
                        // appears only when nothing has loaded.
                        if (mList.isEmpty()) {
                            applyEmpty();
                        }
                    }

                    @Override
                    public void onShowing() {
                    }

                    @Override
                    public void onHideing() {
                    }
                });
    }

    private void handleListSuccess(MouContractListWrapper wrapper, int requestPage) {
        tvLoadMore.setEnabled(true);
        // A null response empties the list, even if earlier pages were shown.
        if (wrapper == null) {
            applyEmpty();
            return;
        }
        mPageTotal = wrapper.getPageTotal();
        List<MouContractListItemBean> items = wrapper.getList();
        if (items == null) {
            items = new ArrayList<>();
        }
        // Page 1 replaces the list; later pages are appended to it.
        if (requestPage == 1) {
            mList.clear();
        }
        mList.addAll(items);
        // Uses the server's page number when it is positive, else the requested one. For example,
        // requesting page 2 and getting pageNumber 0 leaves mPage at 2.
        mPage = wrapper.getPageNumber() > 0 ? wrapper.getPageNumber() : requestPage;
        mAdapter.notifyDataSetChanged();

        boolean isEmpty = mList.isEmpty();
        tvEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rvContractHistory.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        // With mPageTotal 5 and mPage 2 the load-more label shows. With a total of 0 it stays
        // hidden.
        boolean hasMore = mPageTotal > 0 && mPage < mPageTotal;
        tvLoadMore.setVisibility(!isEmpty && hasMore ? View.VISIBLE : View.GONE);
    }

    private void applyEmpty() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        tvEmpty.setVisibility(View.VISIBLE);
        rvContractHistory.setVisibility(View.GONE);
        tvLoadMore.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_topbar_left)
    public void onBack(View view) {
        finish();
    }
}
