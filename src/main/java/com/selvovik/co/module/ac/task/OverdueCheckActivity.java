/*
 * Lists overdue tasks one server page at a time. initView wires the list, the tabs and pull-down
 * refresh, and loads the filter choices. Every load goes through getOverdueList, which is called
 * by the tabs, the page buttons, search, refresh and onResume. The tab, the page asked for, the
 * page shown and the last search's filters live in fields that every load reads, so a search
 * shapes each later page and tab. Replies are checked against the tab and page they were asked
 * for: a late reply from a tab left behind is dropped, and a failed page change falls back to the
 * page on screen.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.OverdueCheckRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.OverdueFallingBean;
import com.selvovik.co.bean.OverdueListBean;
import com.selvovik.co.bean.OverdueListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The officer's overdue tasks in three tabs: checking (still open), done and promise (open tasks
 * whose client promised to pay), 20 a page with previous and next page buttons and a pull-down
 * refresh. The top bar's Search shows the filters: branch, days late, log and payment states, a
 * text (client, phone or contract) and a date range, of the receivable date (of the promised date
 * in the promise tab). A range with its start after its end is refused; an empty bound leaves the
 * range open. A task opens its detail; a task of the promise tab also links to its promise list.
 */
public class OverdueCheckActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.view_done)
    View viewDone;
    @BindView(R.id.view_promise)
    View viewPromise;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    /**
     * The filter panel, shown and hidden by the top bar's Search; its fields are read only when
     * search runs.
     */
    @BindView(R.id.ll_overdue_date_search)
    LinearLayout llDateSearch;
    /**
     * Written by pickDate and read as text by search, which parses both bounds there.
     */
    @BindView(R.id.edit_from)
    TextView editFromDate;
    @BindView(R.id.edit_end)
    TextView editEndDate;
    @BindView(R.id.rv_overdue_checking)
    RecyclerView rvOverdue;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.dse_branch)
    DownSelectEditor dseBranch;
    @BindView(R.id.dse_day_late)
    DownSelectEditor dseDayLate;
    /**
     * A multi-select editor; its whole value, not one selected item, is sent as the
     * log-and-payment state.
     */
    @BindView(R.id.dse_falling_due_fully_paid)
    DownMultiSelectEditor dseFallingDueFullyPaid;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * The tabs, as the list call names them.
     */
    public static final String TYPE_CHECKING = "pending";
    public static final String TYPE_DONE = "done";
    public static final String TYPE_PROMISE = "promise";

    /**
     * Makes both server calls of this screen, the filter choices and the task pages.
     */
    private final ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * The adapter holds this same list, so getOverdueList clears and refills it in place and then
     * notifies the adapter.
     */
    private final List<OverdueListBean> mTaskList = new ArrayList<>();
    private OverdueCheckRvAdapter mAdapter;

    /**
     * The tab now shown; only showTab sets it.
     */
    private String mType = TYPE_CHECKING;
    /**
     * The page the last load asked for. Back and Next move it by one within 1..mTotalPages, and
     * search and tab changes reset it to 1.
     */
    private int mPage = 1;
    /**
     * Taken from the last successful reply and never below 1; it bounds Next.
     */
    private int mTotalPages = 1;
    /**
     * The page whose tasks the list now shows.
     */
    private int mShownPage = 1;
    /**
     * The filters of the last search, sent with every page until the next search.
     */
    private String mFromDate = "";
    private String mEndDate = "";
    private String mBranchId = "";
    private String mDayLateType = "";
    private String mLogAndPayState = "";
    private String mSearchText = "";

    /**
     * SINGLE_TOP makes Android reuse the screen when it is already on top of its task, instead of
     * stacking a second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OverdueCheckActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_check;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.overdue);
        tvTopbarRight.setText(R.string.search);
        // The adapter shares mTaskList, so each refill shows once notifyDataSetChanged runs.
        mAdapter = new OverdueCheckRvAdapter(this, mTaskList);
        rvOverdue.setLayoutManager(new LinearLayoutManager(this));
        rvOverdue.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvOverdue.setAdapter(mAdapter);
        // Done tasks open their detail as done, while checking and promise tasks both open it as
        // checking. The uid is read from mTaskList at click time, so it matches the rows as last
        // shown.
        mAdapter.setOnItemClickListener(position -> OverdueDetailActivity.launch(this, mTaskList.get(position).getUid(),
                TYPE_DONE.equals(mType) ? OverdueDetailActivity.DONE_TYPE : OverdueDetailActivity.CHECKING_TYPE));
        // Only the promise tab shows this link, as showTab tells the adapter.
        mAdapter.setOnPromiseListClickListener(position ->
                OverduePromiseListActivity.launch(this, mTaskList.get(position).getUid()));
        // A pull reloads the current tab and page with the kept filters; both callbacks stop the
        // spinner.
        refreshLayout.setOnRefreshListener(this::getOverdueList);
        // Colours the first tab and shows its promise-link state without loading; list loads come
        // from onResume.
        showTab(TYPE_CHECKING);
        // The filter choices load once here, not on each resume.
        getSearchItems();
    }

    /**
     * Each return to the list (from a task's detail, say) shows the page again as it now is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOverdueList();
    }

    /**
     * The choices of the branch, day-late and log-and-payment filters.
     */
    private void getSearchItems() {
        mClientPresenter.getOverdueFallingDetail("overdue", "search", new IHttpBeanCallback<OverdueFallingBean>() {
            @Override
            public void onSuccess(OverdueFallingBean bean) {
                // A null reply leaves the three editors as they were.
                if (bean == null) {
                    return;
                }
                dseBranch.setItems(items(bean.getBranch_list()));
                dseDayLate.setItems(items(bean.getDay_late_list()));
                dseFallingDueFullyPaid.setItems(items(bean.getLog_and_pay_list()));
            }

            @Override
            public void onShowing() {
                OverdueCheckActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueCheckActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                OverdueCheckActivity.this.onFailed(code, msg);
            }
        });
    }

    private static ISelectItem[] items(List<DownSelectBean> list) {
        // A missing list gives no choices rather than failing. Otherwise the beans are copied into
        // an ISelectItem array, which needs DownSelectBean to be an ISelectItem.
        return list == null ? new ISelectItem[0] : list.toArray(new ISelectItem[0]);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_checking, R.id.tv_done, R.id.tv_promise,
            R.id.edit_from, R.id.edit_end, R.id.btn_overdue_search, R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // Toggles the filter panel; hiding it keeps the last search's filters in force.
                llDateSearch.setVisibility(llDateSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_checking:
                // Switching tabs keeps the current filters.
                switchTab(TYPE_CHECKING);
                break;
            case R.id.tv_done:
                switchTab(TYPE_DONE);
                break;
            case R.id.tv_promise:
                switchTab(TYPE_PROMISE);
                break;
            case R.id.edit_from:
                pickDate(editFromDate);
                break;
            case R.id.edit_end:
                pickDate(editEndDate);
                break;
            case R.id.btn_overdue_search:
                search();
                break;
            case R.id.btn_back:
                // Back and Next keep the page within 1..mTotalPages, and at an end a toast
                // replaces the load. mPage moves before the load so getOverdueList asks for the
                // new page; a failed load moves it back.
                if (mPage <= 1) {
                    ToastUtil.messageToast(this, getString(R.string.overdue_first_page));
                } else {
                    mPage--;
                    getOverdueList();
                }
                break;
            case R.id.btn_next:
                // Example: with 3 pages, Next on page 3 only shows a toast, while on page 2 it
                // asks for page 3.
                if (mPage >= mTotalPages) {
                    ToastUtil.messageToast(this, getString(R.string.overdue_last_page));
                } else {
                    mPage++;
                    getOverdueList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks a date into the field; the list changes only on search.
     */
    private void pickDate(final TextView field) {
        DateSelectDialog dialog = new DateSelectDialog(this, false);
        // The dialog opens at the date already in the field.
        dialog.setInitialDate(field.getText().toString());
        // The field shows what DateUtil.format makes of the parsed pick, so it holds text that
        // search parses the same way.
        dialog.setOnSelectDateComplete((date, display) -> field.setText(DateUtil.format(DateUtil.parse(date))));
        dialog.show();
    }

    /**
     * Takes the filters and shows the first page they give; a date range whose start is after its
     * end is refused, and the list stays as it was.
     */
    private void search() {
        // The trimmed texts are what get kept and sent; the parsed dates serve only the order
        // check.
        String from = editFromDate.getText().toString().trim();
        String end = editEndDate.getText().toString().trim();
        Date fromDate = DateUtil.parse(from);
        Date endDate = DateUtil.parse(end);
        // Example: a start one day after the end is refused, while equal dates pass because after
        // is strict. If either bound does not parse, the check is skipped.
        if (fromDate != null && endDate != null && fromDate.after(endDate)) {
            ToastUtil.messageToast(this, getString(R.string.overdue_date_range_reversed));
            return;
        }
        AppUtil.closeKeyboard(this, getWindow());
        mFromDate = from;
        mEndDate = end;
        // Filters are read only here, so changes in the panel do nothing until the next search.
        mBranchId = dseBranch.getSelectedValue();
        mDayLateType = dseDayLate.getSelectedValue();
        mLogAndPayState = dseFallingDueFullyPaid.getValue();
        mSearchText = etSearch.getText().toString().trim();
        // A new search starts at page 1, and mShownPage does too, so a failing first load falls
        // back to 1.
        mPage = 1;
        mShownPage = 1;
        getOverdueList();
    }

    private void switchTab(String type) {
        // Tapping the tab already shown does nothing; another tab starts at its page 1 with the
        // same filters.
        if (!type.equals(mType)) {
            showTab(type);
            mPage = 1;
            mShownPage = 1;
            getOverdueList();
        }
    }

    /**
     * Marks the tab chosen: its name and underline in blue, the others plain.
     */
    private void showTab(String type) {
        mType = type;
        int blue = getResources().getColor(R.color.btn_blue);
        int black = getResources().getColor(R.color.colorText);
        int none = getResources().getColor(R.color.null_color);
        tvChecking.setTextColor(TYPE_CHECKING.equals(type) ? blue : black);
        viewChecking.setBackgroundColor(TYPE_CHECKING.equals(type) ? blue : none);
        tvDone.setTextColor(TYPE_DONE.equals(type) ? blue : black);
        viewDone.setBackgroundColor(TYPE_DONE.equals(type) ? blue : none);
        tvPromise.setTextColor(TYPE_PROMISE.equals(type) ? blue : black);
        viewPromise.setBackgroundColor(TYPE_PROMISE.equals(type) ? blue : none);
        // Tells the adapter whether its rows show the promise-list link.
        mAdapter.setShowPromiseList(TYPE_PROMISE.equals(type));
    }

    /**
     * Loads the current page of the current tab with the last search's filters.
     */
    private void getOverdueList() {
        // Tab and page are fixed at call time, so the callbacks can tell whether the screen still
        // shows what this call asked for.
        final String type = mType;
        final int page = mPage;
        mClientPresenter.getOverdueListWithDate(type, String.valueOf(mPage), mFromDate, mEndDate, mBranchId, mSearchText,
                mDayLateType, mLogAndPayState, new IHttpBeanCallback<OverdueListWrapper>() {
                    @Override
                    public void onSuccess(OverdueListWrapper wrapper) {
                        // The spinner stops on any reply, even one that is then dropped.
                        refreshLayout.setRefreshing(false);
                        // A reply for a tab that was left while it loaded is dropped, so it cannot
                        // fill the new tab's list.
                        if (!type.equals(mType)) {
                            return;
                        }
                        // Only now does the page count as shown; its tasks replace the old ones
                        // rather than being added to them.
                        mShownPage = page;
                        mTaskList.clear();
                        if (wrapper != null && wrapper.getTask_list() != null) {
                            mTaskList.addAll(wrapper.getTask_list());
                        }
                        // Example: a reply of 0 total pages gives 1, so Next on page 1 only shows
                        // a toast; a null reply also gives 1.
                        mTotalPages = wrapper == null ? 1 : Math.max(1, wrapper.getTotal_pages());
                        mAdapter.notifyDataSetChanged();
                        // The empty label follows the list, also when the reply had no task list.
                        tvNoData.setVisibility(mTaskList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onShowing() {
                        OverdueCheckActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        OverdueCheckActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        refreshLayout.setRefreshing(false);
                        // Only a failure of the newest request of the shown tab rolls mPage back.
                        // Example: page 2 is shown, Next sets mPage to 3 and the load fails; mPage
                        // is 2 again, so the next Next asks for 3 anew.
                        if (type.equals(mType) && page == mPage) {
                            mPage = mShownPage;
                        }
                        OverdueCheckActivity.this.onFailed(code, msg);
                    }
                });
    }
}
