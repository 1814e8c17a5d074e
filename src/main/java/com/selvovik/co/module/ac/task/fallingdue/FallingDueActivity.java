/*
 * Lists falling-due schemes page by page for one of three tabs, asking TaskPresenter with the tab
 * type, the last applied filters and the page number. A tab switch, Search or a return to the
 * screen resets to page one and calls getList, while scrolling to the end raises the page and
 * calls it again. Each answer's page number decides whether mList is replaced or extended. The
 * filter views are read only when Search is pressed, so every request carries the values kept in
 * the activity's fields, not what the views show.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.FallingDueRvAdapter;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.bean.task.FallingDueListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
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
 * The falling-due schemes of the officer's clients, in three tabs: checking (not paid in full),
 * done (paid in full) and promise (the last log promises a payment date). The search field and the
 * filters (logged before the due date, falling due within some days or between two dates, the last
 * repayment's behaviour, logged / not logged / partly paid / not paid) narrow the tab; the top bar's
 * right text shows or hides the filters, and Search applies them. A scheme opens
 * FallingDueDetailActivity with its tab; coming back shows the tab afresh.
 */
public class FallingDueActivity extends NetworkBaseActivity {

    /**
     * Tab keys: each is sent as the list type, handed to the adapter and passed on to the detail
     * screen.
     */
    public static final String TYPE_PENDING = "pending";
    public static final String TYPE_DONE = "done";
    public static final String TYPE_PROMISE = "promise";

    /**
     * Rows asked per page; a short page is not taken as the end, only an empty one is.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The due_date_type of a search by a number of days, and of one between two dates.
     */
    private static final String DUE_BY_DAYS = "1";
    private static final String DUE_BY_DATES = "2";

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_checking)
    TextView tvChecking;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.view_checking)
    View viewChecking;
    @BindView(R.id.view_done)
    View viewDone;
    @BindView(R.id.view_promise)
    View viewPromise;
    @BindView(R.id.rv_falling_due_checking)
    RecyclerView rvChecking;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_falling_due_pro_log_due)
    DownSelectEditor selectProLogDue;
    @BindView(R.id.et_falling_due_due_days)
    EditText etDueDays;
    @BindView(R.id.tv_falling_due_from_date)
    TextView tvFromDate;
    @BindView(R.id.tv_falling_due_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_falling_due_last_repayment_behavior)
    DownSelectEditor selectLastRepaymentBehavior;
    @BindView(R.id.cb_falling_due_date)
    CheckBox cbDate;
    @BindView(R.id.ll_falling_due_due_days)
    LinearLayout llDueDays;
    @BindView(R.id.ll_falling_due_from_end_date)
    LinearLayout llFromEndDays;
    @BindView(R.id.dse_falling_due_fully_paid)
    DownMultiSelectEditor dseFallingDueFullyPaid;
    @BindView(R.id.et_search)
    EditText etSearch;

    private final TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Built in initView before the first selectTab, which calls setType on it.
     */
    private FallingDueRvAdapter mAdapter;
    /**
     * Shared with the adapter, which shows it; cleared and refilled, never replaced.
     */
    private final List<FallingDueBean> mList = new ArrayList<>();

    /**
     * The shown tab; starts as pending and is changed only by selectTab.
     */
    private String type = TYPE_PENDING;
    /**
     * One-based page last asked for; the server's answer overwrites it in onSuccess.
     */
    private int currentPage = 1;

    /**
     * The filters as last applied by Search (or the tab's opening): a tab switch or a scroll to
     * the end asks with these, not with what is typed but not yet searched.
     */
    private String searchText = "";
    private String preLogDue = "";
    /**
     * Stays DUE_BY_DAYS until a Search is made with the date checkbox ticked.
     */
    private String dueDateType = DUE_BY_DAYS;
    private String dueDays = "";
    private String fromDate = "";
    private String endDate = "";
    private String lastRepaymentBehavior = "";
    private String logAndPayState = "";

    /**
     * The filter panel, found by id rather than bound; the top bar's right text toggles it and a
     * Search hides it.
     */
    private View llFilter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, FallingDueActivity.class);
        // With SINGLE_TOP, Android reuses this screen when it is already on top instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_falling_due;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.falling_due);
        tvTopbarRight.setText(R.string.falling_due_filter);
        llFilter = findViewById(R.id.ll_falling_due_filter);

        // Each list starts on its "" entry, the all choice, so preLogDue and lastRepaymentBehavior
        // start equal to what the editors show.
        selectProLogDue.setItems(new ISelectItem[]{
                new DownSelectBean(getString(R.string.falling_due_all), ""),
                new DownSelectBean(getString(R.string.falling_due_logged_before_due), "1"),
                new DownSelectBean(getString(R.string.falling_due_not_logged_before_due), "0")});
        selectProLogDue.setDefaultValue("", false);
        selectLastRepaymentBehavior.setItems(new ISelectItem[]{
                new DownSelectBean(getString(R.string.falling_due_all), ""),
                new DownSelectBean(getString(R.string.falling_due_repaid_on_time), "on_time"),
                new DownSelectBean(getString(R.string.falling_due_repaid_late), "late"),
                new DownSelectBean(getString(R.string.falling_due_no_repayment_yet), "none")});
        selectLastRepaymentBehavior.setDefaultValue("", false);
        // The multi-select has no default; whatever its getValue holds at Search is sent as
        // logAndPayState.
        dseFallingDueFullyPaid.setItems(new ISelectItem[]{
                new DownSelectBean(getString(R.string.falling_due_state_logged), "logged"),
                new DownSelectBean(getString(R.string.falling_due_state_not_logged), "not_logged"),
                new DownSelectBean(getString(R.string.falling_due_state_partly_paid), "partly_paid"),
                new DownSelectBean(getString(R.string.falling_due_state_not_paid), "not_paid")});

        // Ticking the box swaps the days input for the from/end dates; search reads the same box
        // to choose which of them to send.
        cbDate.setOnCheckedChangeListener((button, checked) -> {
            llDueDays.setVisibility(checked ? View.GONE : View.VISIBLE);
            llFromEndDays.setVisibility(checked ? View.VISIBLE : View.GONE);
        });

        mAdapter = new FallingDueRvAdapter(this, mList);
        rvChecking.setLayoutManager(new LinearLayoutManager(this));
        rvChecking.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvChecking.setAdapter(mAdapter);
        // Passes the uid of the clicked scheme with the tab shown at the time of the click.
        mAdapter.setOnItemClickListener(position ->
                FallingDueDetailActivity.launch(this, mList.get(position).getUid(), type));

        // Pull-to-refresh is off; only load-more at the end of the list asks for more pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Raised before asking; onFailed or an empty answer lowers it back, so the next scroll
            // asks for the same page again.
            currentPage++;
            getList();
        });
        // Last, since selectTab uses mAdapter and loads the first page of the pending tab.
        selectTab(TYPE_PENDING);
    }

    /**
     * Back from a scheme (which may have a new log): the tab afresh, from its first page.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The list isn't cleared here: onSuccess clears it when page one comes back, so the old
        // rows stay visible until then.
        currentPage = 1;
        getList();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.tv_checking, R.id.tv_done, R.id.tv_promise,
            R.id.tv_falling_due_from_date, R.id.tv_falling_due_end_date, R.id.btn_falling_due_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // Only toggles the panel; nothing typed there counts until Search.
                llFilter.setVisibility(llFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_checking:
                selectTab(TYPE_PENDING);
                break;
            case R.id.tv_done:
                selectTab(TYPE_DONE);
                break;
            case R.id.tv_promise:
                selectTab(TYPE_PROMISE);
                break;
            case R.id.tv_falling_due_from_date:
                pickDate(tvFromDate);
                break;
            case R.id.tv_falling_due_end_date:
                pickDate(tvEndDate);
                break;
            case R.id.btn_falling_due_search:
                search();
                break;
            default:
                break;
        }
    }

    private void selectTab(String tab) {
        type = tab;
        viewChecking.setVisibility(TYPE_PENDING.equals(tab) ? View.VISIBLE : View.INVISIBLE);
        viewDone.setVisibility(TYPE_DONE.equals(tab) ? View.VISIBLE : View.INVISIBLE);
        viewPromise.setVisibility(TYPE_PROMISE.equals(tab) ? View.VISIBLE : View.INVISIBLE);
        int on = getResources().getColor(R.color.colorPrimary);
        int off = getResources().getColor(R.color.colorText);
        tvChecking.setTextColor(TYPE_PENDING.equals(tab) ? on : off);
        tvDone.setTextColor(TYPE_DONE.equals(tab) ? on : off);
        tvPromise.setTextColor(TYPE_PROMISE.equals(tab) ? on : off);
        // The adapter learns the tab before the rows are cleared and reloaded.
        mAdapter.setType(tab);
        // Cleared at once so the old tab's rows don't show under the new tab while page one loads.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        currentPage = 1;
        getList();
    }

    private void pickDate(final TextView target) {
        final DateSelectDialog dialog = new DateSelectDialog(this, false);
        // Opens on the date already shown; the pick is only written to the view and is used at the
        // next Search.
        dialog.setInitialDate(target.getText().toString());
        dialog.setOnSelectDateComplete((date, display) -> target.setText(date));
        dialog.show();
    }

    /**
     * Takes the search text and filters as they stand; a date range whose start is after its end
     * is refused and nothing is asked.
     */
    private void search() {
        String from = "";
        String end = "";
        // Dates are read only when the checkbox is ticked; otherwise from and end stay empty.
        if (cbDate.isChecked()) {
            from = tvFromDate.getText().toString().trim();
            end = tvEndDate.getText().toString().trim();
            Date fromDay = DateUtil.parse(from);
            Date endDay = DateUtil.parse(end);
            // The order is checked only when both strings parse to a date; a start later than the
            // end refuses the search and leaves the stored filters and the list as they were.
            if (fromDay != null && endDay != null && fromDay.after(endDay)) {
                ToastUtil.messageToast(this, getString(R.string.falling_due_date_order_error));
                return;
            }
        }
        // The filters are stored only past the date check, so a refused search changes nothing
        // already applied.
        searchText = etSearch.getText().toString().trim();
        preLogDue = selectProLogDue.getSelectedValue();
        dueDateType = cbDate.isChecked() ? DUE_BY_DATES : DUE_BY_DAYS;
        // Example: box unticked with 7 typed gives type "1", days "7" and empty dates; box ticked
        // gives type "2", empty days and the two dates.
        dueDays = cbDate.isChecked() ? "" : etDueDays.getText().toString().trim();
        fromDate = from;
        endDate = end;
        lastRepaymentBehavior = selectLastRepaymentBehavior.getSelectedValue();
        logAndPayState = dseFallingDueFullyPaid.getValue();
        // The panel closes once its values are applied.
        llFilter.setVisibility(View.GONE);
        currentPage = 1;
        getList();
    }

    private void getList() {
        // Sends the stored filters, not the views; the empty strings fill parameters this screen
        // never sets.
        mPresenter.getFallingDueList(type, preLogDue, dueDateType, dueDays, fromDate, endDate, "", "", "",
                lastRepaymentBehavior, "", "", "", "", "", "", "", searchText, logAndPayState, currentPage, PAGE_SIZE,
                new IHttpBeanCallback<FallingDueListWrapper>() {
                    @Override
                    public void onSuccess(FallingDueListWrapper data) {
                        // The server's page number is used as given; page one or less means a
                        // fresh list, so the old rows are dropped before adding.
                        currentPage = data.getPageNumber();
                        if (currentPage <= 1) {
                            mList.clear();
                        }
                        // Example: page 3 with rows appends them; page 3 empty drops back to 2 and
                        // toasts; page 1 empty leaves the list empty and shows the no-data text.
                        if (data.getList() != null && !data.getList().isEmpty()) {
                            mList.addAll(data.getList());
                        } else if (currentPage > 1) {
                            // Nothing past the end: the next scroll asks for this page again.
                            currentPage--;
                            ToastUtil.messageToast(FallingDueActivity.this, getString(R.string.falling_due_no_more));
                        }
                        mAdapter.notifyDataSetChanged();
                        tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onShowing() {
                        FallingDueActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        FallingDueActivity.this.onHideing();
                        // Stops the load-more spinner on every finish, success or failure.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Only pages past one are lowered, so currentPage never falls below 1
                        // here.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        FallingDueActivity.this.onFailed(code, msg);
                    }
                });
    }
}
