/*
 * Shows the officer's cash balance in one currency and a paged list of its movements, filtered to
 * all, incoming or outgoing entries. The balance comes whole from the launching intent; every list
 * page comes from AccountPresenter, with this activity as the callback. showType, pull-to-refresh
 * and scrolling to the end all go through loadPage, which lets one request run at a time.
 * onSuccess and onFailed share the mLoading and mReloadPending flags with loadPage: a request
 * asked for while one runs is remembered, and once the running one ends its result is dropped and
 * page 1 is fetched again for the current kind.
 */
package com.selvovik.co.module.ac.account;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AccountRecordRvAdapter;
import com.selvovik.co.adapter.base.LoadMoreScrollListener;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The flow of the officer's cash on hand in one currency (a row of the Account tab's list): the
 * balance, then every entry, or only what came in or went out, a page at a time, newest first.
 */
public class CashOnHandActivity extends NetworkBaseActivity implements IHttpListPageCallback<CashOnHandBalanceFlow> {

    /**
     * Kind codes sent to the server with each page request; mType holds the chosen one.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IN = 1;
    public static final int TYPE_OUT = 2;
    /**
     * Entries asked for in each request.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cash_on_hand_total)
    TextView mTvTotal;
    @BindView(R.id.tv_cash_on_hand_all)
    TextView mTvAll;
    @BindView(R.id.tv_cash_on_hand_in)
    TextView mTvIn;
    @BindView(R.id.tv_cash_on_hand_out)
    TextView mTvOut;
    @BindView(R.id.srl_cash_on_hand)
    SuperSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_cash_on_hand_flow)
    RecyclerView mRvFlow;
    @BindView(R.id.tv_cash_on_hand_empty)
    TextView mTvEmpty;

    private final AccountPresenter mPresenter = new AccountPresenter();
    private final List<CashOnHandBalanceFlow> mFlows = new ArrayList<>();
    private CashOnHandBalance mBalance;
    private int mType = TYPE_ALL;
    /**
     * The page last shown and the page count the server reported; scrolling loads more only while
     * mCurrentPage is below mTotalPages.
     */
    private int mCurrentPage;
    private int mTotalPages;
    /**
     * mLoading is true from the moment a request is sent until its onSuccess or onFailed;
     * mReloadPending marks that page 1 was asked for in between.
     */
    private boolean mLoading;
    private boolean mReloadPending;

    public static void launch(Context context, CashOnHandBalance balance) {
        Intent intent = new Intent(context, CashOnHandActivity.class);
        intent.putExtra("balance", balance);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_cash_on_hand;
    }

    @Override
    protected void readIntentExtras() {
        mBalance = (CashOnHandBalance) getIntent().getSerializableExtra("balance");
    }

    @Override
    protected void initView() {
        // Title and balance come from the passed balance alone and are not updated when the list
        // reloads.
        mTvTitle.setText(getString(R.string.cash_on_hand_flow, mBalance.getCurrency()));
        mTvTotal.setText(getString(R.string.cash_on_hand_balance, AppUtil.formatAmountString(mBalance.getBalance()),
                mBalance.getCurrency()));

        mRvFlow.setLayoutManager(new LinearLayoutManager(this));
        mRvFlow.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mRvFlow.setAdapter(new AccountRecordRvAdapter<CashOnHandBalanceFlow>(this, mFlows) {
            @Override
            protected String title(CashOnHandBalanceFlow item) {
                return AppUtil.nullif(item.getRemark(), "null");
            }

            @Override
            protected String subtitle(CashOnHandBalanceFlow item) {
                return AppUtil.nullif(item.getCreate_time(), "null");
            }

            @Override
            protected String amount(CashOnHandBalanceFlow item) {
                String amount = AppUtil.formatAmountString(item.getAmount());
                // A non-negative amount gets a leading plus and a negative one is shown as
                // formatted; an entry of 50 in USD reads "+", the formatted 50, a space and "USD".
                return (isOut(item) ? "" : "+") + amount + " " + item.getCurrency();
            }

            @Override
            protected int amountColor(CashOnHandBalanceFlow item) {
                return isOut(item) ? R.color.colorAmountOut : R.color.colorAmountIn;
            }
        });
        mRvFlow.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Scrolling to the end while a page is on the way, or after the last page, asks
                // for nothing; with 3 pages, pages 2 and 3 load and then scrolling stops loading.
                if (!mLoading && mCurrentPage < mTotalPages) {
                    loadPage(mCurrentPage + 1);
                }
            }
        });
        // Pull-to-refresh restarts at page 1 of the kind now chosen.
        setPullDownRefreshDownListener(R.color.colorWhite, mRefreshLayout, new RefreshDataListener() {
            @Override
            public void refreshData() {
                loadPage(1);
            }
        });
        // The first load is page 1 of all entries.
        showType(TYPE_ALL);
    }

    private static boolean isOut(CashOnHandBalanceFlow item) {
        // Zero counts as incoming, so it gets the plus sign and the incoming colour.
        return AppUtil.formatDouble(item.getAmount()) < 0;
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_cash_on_hand_all, R.id.tv_cash_on_hand_in, R.id.tv_cash_on_hand_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_cash_on_hand_all:
                showType(TYPE_ALL);
                break;
            case R.id.tv_cash_on_hand_in:
                showType(TYPE_IN);
                break;
            case R.id.tv_cash_on_hand_out:
                showType(TYPE_OUT);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the chosen kind of entries and loads its first page.
     */
    private void showType(int type) {
        mType = type;
        int selected = getResources().getColor(R.color.colorPrimary);
        int other = getResources().getColor(R.color.colorTextHint);
        mTvAll.setTextColor(type == TYPE_ALL ? selected : other);
        mTvIn.setTextColor(type == TYPE_IN ? selected : other);
        mTvOut.setTextColor(type == TYPE_OUT ? selected : other);
        // Each tab tap, even on the tab already chosen, reloads from page 1.
        loadPage(1);
    }

    private void loadPage(int page) {
        // While a request runs, only the wish is recorded; mType is read when the deferred request
        // is finally sent, so the last chosen kind wins.
        if (mLoading) {
            mReloadPending = true;
            return;
        }
        mLoading = true;
        mPresenter.getBalanceFlowDescription(mBalance.getCurrency(), page, PAGE_SIZE, mType, this);
    }

    @Override
    public void onSuccess(int totalPages, int currentPage, List<CashOnHandBalanceFlow> list) {
        mLoading = false;
        // Tapping In while page 2 of All loads sets the flag; page 2's result is thrown away here
        // and page 1 of In is requested, with the refresh spinner left as it is.
        if (mReloadPending) {
            mReloadPending = false;
            loadPage(1);
            return;
        }
        mRefreshLayout.setRefreshing(false);
        // Page 1 replaces the list; later pages append to it.
        if (currentPage <= 1) {
            mFlows.clear();
        }
        // A null page adds nothing but still updates the page counters.
        if (list != null) {
            mFlows.addAll(list);
        }
        mCurrentPage = currentPage;
        mTotalPages = totalPages;
        mRvFlow.getAdapter().notifyDataSetChanged();
        // The empty label is judged on the whole merged list, not on the page just received.
        mTvEmpty.setVisibility(mFlows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed(int code, String msg) {
        mLoading = false;
        // A failure of a superseded request is not reported; page 1 is asked for instead.
        if (mReloadPending) {
            mReloadPending = false;
            loadPage(1);
            return;
        }
        mRefreshLayout.setRefreshing(false);
        super.onFailed(code, msg);
    }
}
