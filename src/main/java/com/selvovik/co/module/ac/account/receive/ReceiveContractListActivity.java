/*
 * Lists the contracts whose loan payments the officer has to receive, and the paged history of
 * payments already received, on two tabs of one screen. Each tab is filled by an AccountPresenter
 * request. The request's callback refills that tab's backing list and tells the RecyclerView's
 * adapter to redraw; the lists change only in these callbacks. Tapping a contract opens a password
 * dialog, and a successful receive reloads the contract list. History paging is kept in
 * mCurrentPage, mTotalPages and mLoading, which loadHistory writes and the scroll listener reads.
 */
package com.selvovik.co.module.ac.account.receive;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AccountRecordRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.base.LoadMoreScrollListener;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan payments a credit officer collects from clients: the contracts due to be received,
 * each received with the trading password once the officer has the client's cash, and the history
 * of what was received, a page at a time.
 */
public class ReceiveContractListActivity extends NetworkBaseActivity {

    /**
     * Rows asked for per history page; the server's totalPages and currentPage answers decide
     * whether more pages follow.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_receive_tab_contracts)
    TextView mTvTabContracts;
    @BindView(R.id.tv_receive_tab_history)
    TextView mTvTabHistory;
    @BindView(R.id.fl_receive_contracts)
    View mFlContracts;
    @BindView(R.id.srl_receive_contracts)
    SuperSwipeRefreshLayout mRefreshContracts;
    @BindView(R.id.rv_receive_contracts)
    RecyclerView mRvContracts;
    @BindView(R.id.tv_receive_contracts_empty)
    TextView mTvContractsEmpty;
    @BindView(R.id.fl_receive_history)
    View mFlHistory;
    @BindView(R.id.srl_receive_history)
    SuperSwipeRefreshLayout mRefreshHistory;
    @BindView(R.id.rv_receive_history)
    RecyclerView mRvHistory;
    @BindView(R.id.tv_receive_history_empty)
    TextView mTvHistoryEmpty;

    /**
     * One presenter serves every request this screen makes: the contract list, the history pages
     * and the receive.
     */
    private final AccountPresenter mPresenter = new AccountPresenter();
    /**
     * Backing list of the contracts adapter, cleared and refilled whole on every contract load, so
     * a clicked position indexes straight into it.
     */
    private final List<ReceiveContractItem> mContracts = new ArrayList<>();
    /**
     * Backing list of the history adapter; page 1 replaces it and later pages are appended.
     */
    private final List<ReceiveContractHistory> mHistory = new ArrayList<>();
    /**
     * Last page the server reported as loaded, 0 before any load; the next scroll asks for
     * mCurrentPage + 1.
     */
    private int mCurrentPage;
    /**
     * Page count from the last history answer; while mCurrentPage has reached it, scrolling loads
     * nothing more.
     */
    private int mTotalPages;
    /**
     * True from the start of a history request until its success or failure, so a scroll during a
     * request does not send a second one.
     */
    private boolean mLoading;

    /**
     * Starts the screen with no extras; everything it shows is requested once it opens.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ReceiveContractListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_receive_contract_list;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.receive_title);

        // Contract rows show name, contract number and amount with its currency; time and
        // amountColor are not overridden, so the base adapter's own versions apply to them.
        AccountRecordRvAdapter<ReceiveContractItem> contractAdapter = new AccountRecordRvAdapter<ReceiveContractItem>(this, mContracts) {
            @Override
            protected String title(ReceiveContractItem item) {
                return AppUtil.nullif(item.getDisplay_name(), "null");
            }

            @Override
            protected String subtitle(ReceiveContractItem item) {
                return AppUtil.nullif(item.getContract_sn(), "null");
            }

            @Override
            protected String amount(ReceiveContractItem item) {
                return AppUtil.formatAmountString(item.getAmount()) + " " + item.getCurrency();
            }
        };
        // The clicked position matches an index in mContracts because the adapter was built over
        // that list.
        contractAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                showReceive(mContracts.get(position));
            }
        });
        mRvContracts.setLayoutManager(new LinearLayoutManager(this));
        mRvContracts.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        mRvContracts.setAdapter(contractAdapter);
        // Pulling down reloads the whole contract list, which is not paged.
        setPullDownRefreshDownListener(R.color.colorWhite, mRefreshContracts, new RefreshDataListener() {
            @Override
            public void refreshData() {
                loadContracts();
            }
        });

        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        // History rows add the receive time and show the amount after a + sign in the incoming
        // colour.
        mRvHistory.setAdapter(new AccountRecordRvAdapter<ReceiveContractHistory>(this, mHistory) {
            @Override
            protected String title(ReceiveContractHistory item) {
                return AppUtil.nullif(item.getDisplay_name(), "null");
            }

            @Override
            protected String subtitle(ReceiveContractHistory item) {
                return AppUtil.nullif(item.getContract_sn(), "null");
            }

            @Override
            protected String amount(ReceiveContractHistory item) {
                return "+" + AppUtil.formatAmountString(item.getAmount()) + " " + item.getCurrency();
            }

            @Override
            protected String time(ReceiveContractHistory item) {
                return AppUtil.nullif(item.getCreate_time(), "null");
            }

            @Override
            protected int amountColor(ReceiveContractHistory item) {
                return R.color.colorAmountIn;
            }
        });
        // Fetches the next page only when no request is running and pages remain: after page 2 of
        // 3 it loads page 3, after page 3 of 3 it does nothing.
        mRvHistory.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                if (!mLoading && mCurrentPage < mTotalPages) {
                    loadHistory(mCurrentPage + 1);
                }
            }
        });
        // Pulling down starts the history again from page 1, which clears the list when the answer
        // arrives.
        setPullDownRefreshDownListener(R.color.colorWhite, mRefreshHistory, new RefreshDataListener() {
            @Override
            public void refreshData() {
                loadHistory(1);
            }
        });
        // The contracts tab is shown first, and showing it makes the first contract request.
        showTab(false);
    }

    /**
     * Back closes the screen; each tab tap switches to that tab and reloads it, even if it is
     * already shown.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_receive_tab_contracts, R.id.tv_receive_tab_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_receive_tab_contracts:
                showTab(false);
                break;
            case R.id.tv_receive_tab_history:
                showTab(true);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the contracts to receive or the history, loaded afresh.
     */
    private void showTab(boolean history) {
        int selected = getResources().getColor(R.color.colorPrimary);
        int other = getResources().getColor(R.color.colorTextHint);
        mTvTabContracts.setTextColor(history ? other : selected);
        mTvTabHistory.setTextColor(history ? selected : other);
        mFlContracts.setVisibility(history ? View.GONE : View.VISIBLE);
        mFlHistory.setVisibility(history ? View.VISIBLE : View.GONE);
        // Each switch loads again, so the history restarts at page 1 and drops the pages scrolled
        // before.
        if (history) {
            loadHistory(1);
        } else {
            loadContracts();
        }
    }

    /**
     * Replaces the contracts with the server's list; a null list leaves the screen empty with the
     * empty text showing.
     */
    private void loadContracts() {
        mPresenter.getReceiveContractList(new IHttpListCallback<ReceiveContractItem>() {
            @Override
            public void onShowing() {
                ReceiveContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ReceiveContractListActivity.this.onHideing();
            }

            @Override
            public void onSuccess(List<ReceiveContractItem> list) {
                // The spinner is stopped first whatever the list holds, since this load may have
                // come from a pull-down.
                mRefreshContracts.setRefreshing(false);
                mContracts.clear();
                if (list != null) {
                    mContracts.addAll(list);
                }
                // The adapter is told after the list changes, since it reads mContracts directly.
                mRvContracts.getAdapter().notifyDataSetChanged();
                mTvContractsEmpty.setVisibility(mContracts.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure keeps the contracts shown before and passes the code and message to the
                // base activity.
                mRefreshContracts.setRefreshing(false);
                ReceiveContractListActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * Asks for one page; the answer's currentPage, not the page asked for, decides whether the
     * list is replaced or added to.
     */
    private void loadHistory(int page) {
        mLoading = true;
        mPresenter.getReceiveHistoryList(page, PAGE_SIZE, new IHttpListPageCallback<ReceiveContractHistory>() {
            @Override
            public void onShowing() {
                ReceiveContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ReceiveContractListActivity.this.onHideing();
            }

            @Override
            public void onSuccess(int totalPages, int currentPage, List<ReceiveContractHistory> list) {
                mLoading = false;
                mRefreshHistory.setRefreshing(false);
                // Page 1, or a page number of 0 or less, starts over: a pull-down's page 1 clears
                // 40 old rows before adding the new 20.
                if (currentPage <= 1) {
                    mHistory.clear();
                }
                if (list != null) {
                    mHistory.addAll(list);
                }
                // Stored from the answer, so the scroll listener asks for the page after the one
                // actually received.
                mCurrentPage = currentPage;
                mTotalPages = totalPages;
                mRvHistory.getAdapter().notifyDataSetChanged();
                mTvHistoryEmpty.setVisibility(mHistory.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Cleared on failure too, or the scroll listener would never load again.
                mLoading = false;
                mRefreshHistory.setRefreshing(false);
                ReceiveContractListActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * Asks the trading password to receive the contract's amount; an empty one is refused here.
     */
    private void showReceive(final ReceiveContractItem contract) {
        // The message names the amount, currency, client and contract number so the officer can
        // check them before typing the password.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_receive_contract);
        ((TextView) dialog.findViewById(R.id.tv_dialog_receive_message)).setText(getString(R.string.receive_confirm,
                AppUtil.formatAmountString(contract.getAmount()), contract.getCurrency(), contract.getDisplay_name(),
                contract.getContract_sn()));
        final EditText password = dialog.findViewById(R.id.edit_dialog_receive_password);
        dialog.findViewById(R.id.btn_dialog_receive_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_dialog_receive_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces around the password are cut off before the empty check and before it is
                // sent.
                String tradingPassword = password.getText().toString().trim();
                if (TextUtils.isEmpty(tradingPassword)) {
                    ToastUtil.messageToast(ReceiveContractListActivity.this,
                            getString(R.string.transfer_please_input_trading_password));
                    return;
                }
                // The dialog closes before the request, so after a failed receive the officer
                // starts again from the list.
                dialog.dismiss();
                receive(contract, tradingPassword);
            }
        });
        dialog.show();
    }

    /**
     * Sends the contract's uid, amount and currency with the password; the amount is the
     * contract's own, not one typed by the officer.
     */
    private void receive(ReceiveContractItem contract, String tradingPassword) {
        mPresenter.receiveLoanFromClient(contract.getUid(), tradingPassword, contract.getAmount(), contract.getCurrency(),
                new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        ReceiveContractListActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ReceiveContractListActivity.this.onHideing();
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(ReceiveContractListActivity.this, getString(R.string.receive_success));
                        // Reloading lets the received contract drop out if the server no longer
                        // lists it; the history is not reloaded here.
                        loadContracts();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Any failure is left to the base activity's onFailed, and the contract
                        // stays in the list.
                        ReceiveContractListActivity.this.onFailed(code, msg);
                    }
                });
    }
}
