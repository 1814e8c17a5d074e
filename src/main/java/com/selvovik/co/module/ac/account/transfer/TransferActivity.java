/*
 * Lets the officer give cash on hand to a branch teller and see the paged list of those transfers,
 * on a form tab and a history tab. The balances arrive with the AccountInfo passed to launch, and
 * the tellers are requested once in initData. Both are picked through showChoices, which calls
 * back with the index tapped. submit checks the form against the chosen teller and mBalance and
 * sends it, then clears the form and calls reloadBalances so the hint shows the new balance.
 * History paging is kept in mCurrentPage, mTotalPages and mLoading, set by loadHistory and read by
 * the scroll listener.
 */
package com.selvovik.co.module.ac.account.transfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AccountRecordRvAdapter;
import com.selvovik.co.adapter.base.LoadMoreScrollListener;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AccountInfo;
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.bean.Teller;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the officer's cash to a teller of the branch: the teller, the currency, the amount (not
 * more than the officer holds in it), a remark and the trading password; and the history of these
 * transfers, a page at a time. The balances come from the Account tab's account info and are read
 * again after each transfer.
 */
public class TransferActivity extends NetworkBaseActivity {

    /**
     * Rows asked for per history page.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_transfer_tab_form)
    TextView mTvTabForm;
    @BindView(R.id.tv_transfer_tab_history)
    TextView mTvTabHistory;
    @BindView(R.id.sv_transfer_form)
    ScrollView mSvForm;
    @BindView(R.id.tv_transfer_teller)
    TextView mTvTeller;
    @BindView(R.id.tv_transfer_currency)
    TextView mTvCurrency;
    @BindView(R.id.edit_transfer_amount)
    EditText mEditAmount;
    @BindView(R.id.edit_transfer_remark)
    EditText mEditRemark;
    @BindView(R.id.edit_transfer_trading_password)
    EditText mEditPassword;
    @BindView(R.id.fl_transfer_history)
    View mFlHistory;
    @BindView(R.id.srl_transfer_history)
    SuperSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_transfer_history)
    RecyclerView mRvHistory;
    @BindView(R.id.tv_transfer_history_empty)
    TextView mTvEmpty;

    private final AccountPresenter mPresenter = new AccountPresenter();
    /**
     * Branch tellers from initData, in the order the choices list shows them, so a tapped index
     * picks the teller.
     */
    private final List<Teller> mTellers = new ArrayList<>();
    private final List<TellerHistory> mHistory = new ArrayList<>();
    /**
     * Balances per currency, replaced whole by each account info read; indexes from the currency
     * choices refer to this list as it stood when they were shown.
     */
    private List<CashOnHandBalance> mBalances = new ArrayList<>();
    /**
     * The balance the amount is taken from and checked against; null when there are no balances,
     * which stops submit.
     */
    private CashOnHandBalance mBalance;
    /**
     * Chosen teller; null until a choice is made, and kept after a transfer.
     */
    private Teller mTeller;
    private int mCurrentPage;
    private int mTotalPages;
    private boolean mLoading;

    /**
     * Callback for showChoices, given the index of the tapped item.
     */
    private interface OnChoice {
        void onChoice(int which);
    }

    /**
     * The account info travels as a Serializable extra under "accountInfo", the key
     * readIntentExtras reads back.
     */
    public static void launch(Context context, AccountInfo accountInfo) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra("accountInfo", accountInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_transfer;
    }

    @Override
    protected void readIntentExtras() {
        // Until a transfer succeeds, the screen's balances come only from this extra.
        AccountInfo accountInfo = (AccountInfo) getIntent().getSerializableExtra("accountInfo");
        mBalances = accountInfo.getAllCurrency();
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.transfer_title);
        // The first currency is chosen at the start; with no balances the currency and hint are
        // left blank.
        showBalance(mBalances.isEmpty() ? null : mBalances.get(0));

        mRvHistory.setLayoutManager(new LinearLayoutManager(this));
        mRvHistory.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        // History rows show teller, remark and time, with the amount after a minus sign in the
        // outgoing colour.
        mRvHistory.setAdapter(new AccountRecordRvAdapter<TellerHistory>(this, mHistory) {
            @Override
            protected String title(TellerHistory item) {
                return AppUtil.nullif(item.getTeller_name(), "null");
            }

            @Override
            protected String subtitle(TellerHistory item) {
                return AppUtil.nullif(item.getRemark(), "null");
            }

            @Override
            protected String amount(TellerHistory item) {
                return "-" + AppUtil.formatAmountString(item.getAmount()) + " " + item.getCurrency();
            }

            @Override
            protected String time(TellerHistory item) {
                return AppUtil.nullif(item.getCreate_time(), "null");
            }

            @Override
            protected int amountColor(TellerHistory item) {
                return R.color.colorAmountOut;
            }
        });
        // Asks for the next page only when idle and pages remain: at page 1 of 2 it asks for page
        // 2, at 2 of 2 it stops.
        mRvHistory.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                if (!mLoading && mCurrentPage < mTotalPages) {
                    loadHistory(mCurrentPage + 1);
                }
            }
        });
        setPullDownRefreshDownListener(R.color.colorWhite, mRefreshLayout, new RefreshDataListener() {
            @Override
            public void refreshData() {
                loadHistory(1);
            }
        });
        // The form shows first, and unlike the history, showing it sends no request.
        showTab(false);
    }

    @Override
    protected void initData() {
        // Tellers are requested once per screen; until they arrive, or if the request fails,
        // chooseTeller only reports that there are none.
        mPresenter.getBranchTellerList(new IHttpListCallback<Teller>() {
            @Override
            public void onShowing() {
                TransferActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                TransferActivity.this.onHideing();
            }

            @Override
            public void onSuccess(List<Teller> list) {
                mTellers.clear();
                if (list != null) {
                    mTellers.addAll(list);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                TransferActivity.this.onFailed(code, msg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_transfer_tab_form, R.id.tv_transfer_tab_history, R.id.tv_transfer_teller,
            R.id.tv_transfer_currency, R.id.btn_transfer_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_transfer_tab_form:
                showTab(false);
                break;
            case R.id.tv_transfer_tab_history:
                showTab(true);
                break;
            case R.id.tv_transfer_teller:
                chooseTeller();
                break;
            case R.id.tv_transfer_currency:
                chooseCurrency();
                break;
            case R.id.btn_transfer_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the form, or the history with its first page loaded afresh.
     */
    private void showTab(boolean history) {
        int selected = getResources().getColor(R.color.colorPrimary);
        int other = getResources().getColor(R.color.colorTextHint);
        mTvTabForm.setTextColor(history ? other : selected);
        mTvTabHistory.setTextColor(history ? selected : other);
        mSvForm.setVisibility(history ? View.GONE : View.VISIBLE);
        mFlHistory.setVisibility(history ? View.VISIBLE : View.GONE);
        if (history) {
            // The keyboard is closed as the form's fields are hidden, then page 1 is loaded,
            // replacing any pages scrolled before.
            AppUtil.closeKeyboard(this, getWindow());
            loadHistory(1);
        }
    }

    private void chooseTeller() {
        // With no tellers the officer is told so and no list opens.
        if (mTellers.isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.transfer_no_teller));
            return;
        }
        List<String> names = new ArrayList<>();
        for (Teller teller : mTellers) {
            names.add(tellerName(teller));
        }
        showChoices(names, new OnChoice() {
            @Override
            public void onChoice(int which) {
                mTeller = mTellers.get(which);
                mTvTeller.setText(tellerName(mTeller));
            }
        });
    }

    /**
     * Name followed by code in brackets: a teller with name A and code 12 shows as "A (12)".
     */
    private static String tellerName(Teller teller) {
        return teller.getUser_name() + " (" + teller.getUser_code() + ")";
    }

    private void chooseCurrency() {
        List<String> items = new ArrayList<>();
        for (CashOnHandBalance balance : mBalances) {
            // Each choice shows a currency and its balance, in mBalances order so the tapped index
            // maps back to it.
            items.add(balance.getCurrency() + "  " + AppUtil.formatAmountString(balance.getBalance()));
        }
        showChoices(items, new OnChoice() {
            @Override
            public void onChoice(int which) {
                showBalance(mBalances.get(which));
            }
        });
    }

    /**
     * Makes the balance the one the amount is taken from, and says how much it holds.
     */
    private void showBalance(CashOnHandBalance balance) {
        // Set before the null check, so a missing balance also clears the one submit would use.
        mBalance = balance;
        if (balance == null) {
            mTvCurrency.setText("");
            mEditAmount.setHint("");
            return;
        }
        mTvCurrency.setText(balance.getCurrency());
        mEditAmount.setHint(getString(R.string.transfer_amount_hint, AppUtil.formatAmountString(balance.getBalance()),
                balance.getCurrency()));
    }

    /**
     * Sends the transfer once the teller is chosen, the amount is more than nothing and not more
     * than the balance, and the trading password is given; otherwise says what is missing.
     */
    private void submit() {
        if (mTeller == null) {
            ToastUtil.messageToast(this, getString(R.string.transfer_please_choose_teller));
            return;
        }
        // The typed text goes through parseAmountString before any check; an empty result counts
        // as no amount.
        final String amount = AppUtil.parseAmountString(mEditAmount.getText().toString());
        // Zero, a negative value or no chosen currency all give the same request for an amount.
        if (TextUtils.isEmpty(amount) || AppUtil.formatDouble(amount) <= 0 || mBalance == null) {
            ToastUtil.messageToast(this, getString(R.string.transfer_please_input_amount));
            return;
        }
        // Compared as the numbers formatDouble returns, so an amount equal to the balance passes:
        // 100 against a balance of 100 is sent, 100.5 is refused.
        if (AppUtil.formatDouble(amount) > AppUtil.formatDouble(mBalance.getBalance())) {
            ToastUtil.messageToast(this, getString(R.string.transfer_amount_over_balance, mBalance.getCurrency()));
            return;
        }
        String password = mEditPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.messageToast(this, getString(R.string.transfer_please_input_trading_password));
            return;
        }
        // Currency and teller name are taken now, so the success message describes this transfer
        // even if the choices change while it runs.
        final String currency = mBalance.getCurrency();
        final String tellerName = mTeller.getUser_name();
        mPresenter.transferToTeller(password, mTeller.getUid(), amount, currency,
                mEditRemark.getText().toString().trim(), new IHttpBeanCallback<String>() {
                    @Override
                    public void onShowing() {
                        TransferActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        TransferActivity.this.onHideing();
                    }

                    @Override
                    public void onSuccess(String receipt) {
                        ToastUtil.messageToastLong(TransferActivity.this, getString(R.string.transfer_success,
                                AppUtil.formatAmountString(amount), currency, tellerName));
                        // The teller stays chosen; amount, remark and password are emptied for the
                        // next transfer.
                        mEditAmount.setText("");
                        mEditRemark.setText("");
                        mEditPassword.setText("");
                        // The balance just used is read again; the history list is not reloaded
                        // here.
                        reloadBalances(currency);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        TransferActivity.this.onFailed(code, msg);
                    }
                });
    }

    /**
     * Reads the balances again after a transfer, keeping the currency that was chosen.
     */
    private void reloadBalances(final String currency) {
        mPresenter.getAccountInfo(new IHttpBeanCallback<AccountInfo>() {
            @Override
            public void onShowing() {
                TransferActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                TransferActivity.this.onHideing();
            }

            @Override
            public void onSuccess(AccountInfo accountInfo) {
                // The new list replaces the old, so the currency choices show the new balances.
                mBalances = accountInfo.getAllCurrency();
                // Falls back to the first balance when the old currency is gone; if several
                // balances have that currency, the last one found wins.
                CashOnHandBalance chosen = mBalances.isEmpty() ? null : mBalances.get(0);
                for (CashOnHandBalance balance : mBalances) {
                    if (balance.getCurrency().equals(currency)) {
                        chosen = balance;
                    }
                }
                showBalance(chosen);
            }

            @Override
            public void onFailed(int code, String msg) {
                TransferActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * Asks for one page and marks a request as running until its answer comes back.
     */
    private void loadHistory(int page) {
        mLoading = true;
        mPresenter.getTransferHistoryList(page, PAGE_SIZE, new IHttpListPageCallback<TellerHistory>() {
            @Override
            public void onShowing() {
                TransferActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                TransferActivity.this.onHideing();
            }

            @Override
            public void onSuccess(int totalPages, int currentPage, List<TellerHistory> list) {
                mLoading = false;
                mRefreshLayout.setRefreshing(false);
                // A currentPage of 1 or less starts the list over; later pages add to it, so page
                // 2 puts 20 rows after the first 20.
                if (currentPage <= 1) {
                    mHistory.clear();
                }
                if (list != null) {
                    mHistory.addAll(list);
                }
                // Kept from the answer, so the scroll listener asks for the page after the one
                // received.
                mCurrentPage = currentPage;
                mTotalPages = totalPages;
                mRvHistory.getAdapter().notifyDataSetChanged();
                mTvEmpty.setVisibility(mHistory.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Reset on failure too, so scrolling can try again.
                mLoading = false;
                mRefreshLayout.setRefreshing(false);
                TransferActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * A list of choices over the screen; a tap picks one and closes it.
     */
    private void showChoices(List<String> items, final OnChoice onChoice) {
        // The list is built in code inside a ScrollView so a long list of tellers or currencies
        // can scroll.
        final Dialog dialog = new Dialog(this);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        for (int i = 0; i < items.size(); i++) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_account_choice, list, false);
            item.setText(items.get(i));
            final int which = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes first, then reports the index; the index is the item's place in
                    // items, which callers build from their own list in the same order.
                    dialog.dismiss();
                    onChoice.onChoice(which);
                }
            });
            list.addView(item);
        }
        dialog.setContentView(scrollView);
        dialog.show();
    }
}
