/*
 * Lists the advance tracking report page by page and lets the officer narrow it. initViews fills
 * the fixed choices and wires the list. initData asks the server's index for branches and
 * officers, then loads page 1 whether that answer succeeded or failed. search copies the panel's
 * choices into a new Conditions kept in mConditions, and loadList reads only that copy, so later
 * pages repeat the last search even when the panel has been edited since. mCurrentPage and
 * mPageTotal come from each list answer and decide whether reaching the end of the list asks for
 * another page. A row's detail and then its attachments are fetched in two requests before it
 * unfolds.
 */
package com.selvovik.co.module.ac.task.advancetracking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.task.AdvanceTrackingRvAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.task.AdvanceTrackingAttachmentWrapperBean;
import com.selvovik.co.bean.task.AdvanceTrackingDetailBean;
import com.selvovik.co.bean.task.AdvanceTrackingIndexBean;
import com.selvovik.co.bean.task.AdvanceTrackingListWrapper;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The advance tracking report: how far the loan requests of the branches have advanced. Behind the
 * search toggle lie the conditions (a keyword in the client's name, phone or the request's number;
 * branches and officers, which the server's index offers, the officers narrowed to the branches
 * chosen; a currency; the order; the apply dates; loan types, quick and process states); Search
 * lists the first page of the requests that meet them, and the end of the list brings the next
 * page under the same conditions. A start date after the end date is refused. A tapped request
 * unfolds its detail and its attachments in its row (tapped again, it folds); a picture among the
 * attachments opens full screen.
 */
public class AdvanceTrackingIndexActivity extends NetworkBaseActivity {

    /**
     * Rows asked for on every list request; the answer returns the page number and the page total
     * that the paging relies on.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request code handed to the picture viewer; onActivityResult is not overridden here, so no
     * result for it is read.
     */
    private static final int REQUEST_SHOW_PICTURE = 1;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.ll_advance_tracking_search_toggle)
    LinearLayout llSearchToggle;
    @BindView(R.id.ll_advance_tracking_search_panel)
    View llSearchPanel;
    @BindView(R.id.et_advance_tracking_search)
    EditText etSearch;
    @BindView(R.id.dmse_advance_tracking_branch)
    DownMultiSelectEditor selectBranch;
    @BindView(R.id.dmse_advance_tracking_user)
    DownMultiSelectEditor selectUser;
    @BindView(R.id.dse_advance_tracking_currency)
    DownSelectEditor selectCurrency;
    @BindView(R.id.dse_advance_tracking_order_by)
    DownSelectEditor selectOrderBy;
    @BindView(R.id.tv_advance_tracking_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_advance_tracking_date_end)
    TextView tvDateEnd;
    @BindView(R.id.dmse_advance_tracking_loan_type)
    DownMultiSelectEditor selectLoanType;
    @BindView(R.id.dmse_advance_tracking_quick_state)
    DownMultiSelectEditor selectQuickState;
    @BindView(R.id.dmse_advance_tracking_process_state)
    DownMultiSelectEditor selectProcessState;
    @BindView(R.id.refresh_layout_advance_tracking)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_advance_tracking_list)
    RecyclerView rvList;

    /**
     * Found by id in initViews rather than bound; tvArrow must be set before showSearchPanel first
     * runs there, since that method writes the arrow.
     */
    private TextView tvTotal;
    private TextView tvArrow;
    private TextView tvNoData;

    private final TaskPresenter mPresenter = new TaskPresenter();
    private final List<AdvanceTrackingDetailBean> mList = new ArrayList<>();
    /**
     * Holds mList itself, so every change to mList is followed by a notify on this adapter; the
     * adapter also remembers which request is unfolded.
     */
    private AdvanceTrackingRvAdapter mAdapter;
    /** All the officers the index offers; the officer choice shows those of the branches chosen. */
    private final List<OfficerBean> mOfficers = new ArrayList<>();

    /** The dates picked, "yyyy-MM-dd", "" for none. */
    private String mDateStart = "";
    private String mDateEnd = "";

    /** The conditions of the last search, which the next pages keep. */
    private Conditions mConditions = new Conditions();
    /**
     * Page of the last list answer, never below 1; load-more asks for this plus one.
     */
    private int mCurrentPage = 1;
    /**
     * Page total of the last answer; once mCurrentPage reaches it, load-more sends no request. For
     * example, on page 3 of 3 the officer only gets the no-more toast.
     */
    private int mPageTotal = 1;

    /**
     * The search conditions as sent: several values joined by ",", "" for any.
     */
    private static class Conditions {
        String branchId = "";
        String userId = "";
        String currency = "";
        String dateStart = "";
        String dateEnd = "";
        String loanCycleType = "";
        String quickState = "";
        String processState = "";
        /**
         * Starts as newest first, so the first load, before any search, is ordered the way the
         * order choice shows it.
         */
        String orderByType = AdvanceTrackingOptions.ORDER_NEWEST;
        String searchText = "";
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, AdvanceTrackingIndexActivity.class);
        // With SINGLE_TOP, a launch while this screen is already on top reuses it instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advance_tracking_index;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.advance_tracking);
        tvTotal = findViewById(R.id.tv_advance_tracking_total);
        tvArrow = findViewById(R.id.tv_advance_tracking_search_arrow);
        tvNoData = findViewById(R.id.tv_advance_tracking_no_data);
        // The panel starts folded; tvArrow has to be found by this point.
        showSearchPanel(false);

        List<ISelectItem> currencies = new ArrayList<>();
        // The "all" entry carries "", so choosing it sends no currency condition.
        currencies.add(new DownSelectBean(getString(R.string.advance_tracking_all), ""));
        // Currencies come from the system data the app holds; a null list leaves "all" as the only
        // choice.
        List<String> systemCurrencies = new InitAPI().jsonSystemDataInit().getCurrency();
        if (systemCurrencies != null) {
            for (String currency : systemCurrencies) {
                currencies.add(new DownSelectBean(currency, currency));
            }
        }
        selectCurrency.setItems(currencies.toArray(new ISelectItem[0]));
        selectOrderBy.setItems(AdvanceTrackingOptions.orders(this));
        // Preselects newest first, matching the default in Conditions.
        selectOrderBy.setDefaultValue(AdvanceTrackingOptions.ORDER_NEWEST, false);
        selectLoanType.setItems(AdvanceTrackingOptions.loanTypes(this));
        selectQuickState.setItems(AdvanceTrackingOptions.quickStates(this));
        selectProcessState.setItems(AdvanceTrackingOptions.processStates(this));
        // Every change to the branches rebuilds the officer choice, so it stays limited to the
        // branches chosen.
        selectBranch.addChangedListener((oldValue, newValue) -> showOfficers());
        selectUser.setIsShowSearch(true);

        // A long press clears a date.
        tvDateStart.setOnLongClickListener(v -> {
            setDate(true, "");
            return true;
        });
        tvDateEnd.setOnLongClickListener(v -> {
            setDate(false, "");
            return true;
        });

        mAdapter = new AdvanceTrackingRvAdapter(this, mList);
        // The adapter reports a position in mList, which both sides share, so the row is read
        // straight from it.
        mAdapter.setOnItemClickListener(position -> toggleDetail(mList.get(position)));
        mAdapter.setOnAttachmentClickListener(this::openAttachment);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        // Pull-to-refresh is off; a fresh first page comes only from search, and the list end only
        // appends.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            // On the last page nothing is asked, but finishLoadMore still has to be called, or the
            // load-more footer stays spinning.
            if (mCurrentPage >= mPageTotal) {
                ToastUtil.messageToast(this, getString(R.string.advance_tracking_no_more));
                refreshLayout.finishLoadMore();
                return;
            }
            // loadList then replaces mCurrentPage with the page number in the answer.
            loadList(mCurrentPage + 1);
        });
    }

    @Override
    protected void initData() {
        // The list's first page is asked for only after this answer, on success or failure, so the
        // branch and officer choices are filled before the report shows when the index succeeds.
        mPresenter.getAdvanceTrackingIndex(new IHttpBeanCallback<AdvanceTrackingIndexBean>() {
            @Override
            public void onSuccess(AdvanceTrackingIndexBean index) {
                List<ISelectItem> branches = new ArrayList<>();
                // Cleared before the refill so that a repeated answer cannot offer an officer
                // twice.
                mOfficers.clear();
                if (index != null && index.getBranch_list() != null) {
                    for (Branch branch : index.getBranch_list()) {
                        branches.add(new DownSelectBean(branch.getBranch_name(), branch.getUid()));
                    }
                }
                if (index != null && index.getUser_list() != null) {
                    mOfficers.addAll(index.getUser_list());
                }
                selectBranch.setItems(branches.toArray(new ISelectItem[0]));
                // Filters the new officers against whatever branches are chosen at this moment.
                showOfficers();
                loadList(1);
            }

            @Override
            public void onShowing() {
                AdvanceTrackingIndexActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AdvanceTrackingIndexActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AdvanceTrackingIndexActivity.this.onFailed(code, msg);
                // The report is still listed; only its branch and officer choices are missing.
                loadList(1);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_advance_tracking_search_toggle, R.id.tv_advance_tracking_date_start,
            R.id.tv_advance_tracking_date_end, R.id.btn_advance_tracking_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_advance_tracking_search_toggle:
                // Toggles on the panel's current visibility, so each tap opens or folds it.
                showSearchPanel(llSearchPanel.getVisibility() != View.VISIBLE);
                break;
            case R.id.tv_advance_tracking_date_start:
                pickDate(true);
                break;
            case R.id.tv_advance_tracking_date_end:
                pickDate(false);
                break;
            case R.id.btn_advance_tracking_search:
                search();
                break;
            default:
                break;
        }
    }

    private void showSearchPanel(boolean show) {
        llSearchPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        // An up-pointing triangle while the panel is open, a down-pointing one while it is folded.
        tvArrow.setText(show ? "\u25B4" : "\u25BE");
        if (!show) {
            // Folding also closes the keyboard that the search text may have opened over the list.
            AppUtil.closeKeyboard(this, getWindow());
        }
    }

    /**
     * The officers of the branches chosen, all of them when none is; chosen officers of other
     * branches are dropped.
     */
    private void showOfficers() {
        // Example: with branches A and B chosen, an officer whose branch id is C is left out; with
        // no branch chosen, every officer is offered.
        List<String> branchIds = selectBranch.getSelectedValues();
        List<ISelectItem> officers = new ArrayList<>();
        for (OfficerBean officer : mOfficers) {
            if (branchIds.isEmpty() || branchIds.contains(officer.getBranch_id())) {
                officers.add(new DownSelectBean(officer.getUser_name(), officer.getUid()));
            }
        }
        selectUser.setItems(officers.toArray(new ISelectItem[0]));
    }

    private void pickDate(final boolean start) {
        DateSelectDialog dialog = new DateSelectDialog(this, false);
        // Opens on the date already held for that end; "" when none is held.
        dialog.setInitialDate(start ? mDateStart : mDateEnd);
        // Picking only stores and shows the date; nothing is listed until Search is tapped.
        dialog.setOnSelectDateComplete((date, display) -> setDate(start, date));
        dialog.show();
    }

    private void setDate(boolean start, String date) {
        if (start) {
            // The field and the text shown always change together; "" clears both.
            mDateStart = date;
            tvDateStart.setText(date);
        } else {
            mDateEnd = date;
            tvDateEnd.setText(date);
        }
    }

    /**
     * Lists the first page under the conditions chosen; a start date after the end date is
     * refused and nothing is asked.
     */
    private void search() {
        // "yyyy-MM-dd" dates compare as text.
        if (!TextUtils.isEmpty(mDateStart) && !TextUtils.isEmpty(mDateEnd) && mDateStart.compareTo(mDateEnd) > 0) {
            // Both dates must be set for the check; one date alone always passes.
            ToastUtil.messageToast(this, getString(R.string.advance_tracking_date_order_error));
            return;
        }
        // Built fresh and swapped in whole, so mConditions is never half-updated, and the panel's
        // later edits do not reach pages of this search.
        Conditions conditions = new Conditions();
        conditions.searchText = etSearch.getText().toString().trim();
        // Multi-selects are read with getValue, single choices with getSelectedValue.
        conditions.branchId = selectBranch.getValue();
        conditions.userId = selectUser.getValue();
        conditions.currency = selectCurrency.getSelectedValue();
        // An empty order falls back to newest first, the same default as Conditions.
        conditions.orderByType = TextUtils.isEmpty(selectOrderBy.getSelectedValue())
                ? AdvanceTrackingOptions.ORDER_NEWEST : selectOrderBy.getSelectedValue();
        conditions.dateStart = mDateStart;
        conditions.dateEnd = mDateEnd;
        conditions.loanCycleType = selectLoanType.getValue();
        conditions.quickState = selectQuickState.getValue();
        conditions.processState = selectProcessState.getValue();
        mConditions = conditions;
        // Folded before the request, so the list is in view when the first page arrives.
        showSearchPanel(false);
        loadList(1);
    }

    private void loadList(final int page) {
        // Reads the stored conditions, not the panel, so page 2 and later repeat the search that
        // produced page 1.
        Conditions c = mConditions;
        mPresenter.getAdvanceTrackingList(c.branchId, c.userId, c.currency, c.dateStart, c.dateEnd, c.loanCycleType,
                c.quickState, c.processState, c.orderByType, c.searchText, PAGE_SIZE, page,
                new IHttpBeanCallback<AdvanceTrackingListWrapper>() {
                    @Override
                    public void onSuccess(AdvanceTrackingListWrapper data) {
                        // A missing answer, or a page number below 1, counts as page 1, which
                        // resets the list.
                        mCurrentPage = data == null ? 1 : Math.max(1, data.getPageNumber());
                        mPageTotal = data == null ? 1 : data.getPageTotal();
                        // Page 1 replaces the rows and folds any unfolded row, because that
                        // request may no longer be listed; later pages append to what is already
                        // held.
                        if (mCurrentPage == 1) {
                            mList.clear();
                            mAdapter.collapse();
                        }
                        if (data != null && data.getList() != null) {
                            mList.addAll(data.getList());
                        }
                        mAdapter.notifyDataSetChanged();
                        // Example: a total of 1 takes the plural's one form, and a missing answer
                        // shows 0 with the other form.
                        int total = data == null ? 0 : data.getTotal();
                        tvTotal.setText(getResources().getQuantityString(R.plurals.advance_tracking_total, total, total));
                        // The no-data text follows the rows held, not the total reported.
                        tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onShowing() {
                        AdvanceTrackingIndexActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        AdvanceTrackingIndexActivity.this.onHideing();
                        // The load-more footer is ended when loading hides, not in onSuccess.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AdvanceTrackingIndexActivity.this.onFailed(code, msg);
                    }
                });
    }

    /**
     * Folds the request's row when it is unfolded; otherwise loads its detail and attachments and
     * unfolds it with them.
     */
    private void toggleDetail(final AdvanceTrackingDetailBean row) {
        final String requestId = row.getRequest_id();
        // The same id as the unfolded row folds it and asks nothing; a different row's tap starts
        // both requests.
        if (TextUtils.equals(requestId, mAdapter.getExpandedId())) {
            mAdapter.collapse();
            return;
        }
        mPresenter.getAdvanceTrackingDetail(requestId, new IHttpBeanCallback<AdvanceTrackingDetailBean>() {
            @Override
            public void onSuccess(final AdvanceTrackingDetailBean detail) {
                // An empty detail answer falls back to the row's own data, so the row still
                // unfolds.
                loadAttachments(requestId, detail == null ? row : detail);
            }

            @Override
            public void onShowing() {
                AdvanceTrackingIndexActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AdvanceTrackingIndexActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AdvanceTrackingIndexActivity.this.onFailed(code, msg);
            }
        });
    }

    private void loadAttachments(final String requestId, final AdvanceTrackingDetailBean detail) {
        mPresenter.getAdvanceTrackingAttachmentList(requestId, new IHttpBeanCallback<AdvanceTrackingAttachmentWrapperBean>() {
            @Override
            public void onSuccess(AdvanceTrackingAttachmentWrapperBean attachments) {
                // The row unfolds only here, once both answers have come, keyed by request id
                // rather than position.
                mAdapter.setExpanded(requestId, detail, attachments);
                // Scrolls to the first row with that id, so the unfolded detail comes into view.
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.equals(requestId, mList.get(i).getRequest_id())) {
                        rvList.scrollToPosition(i);
                        break;
                    }
                }
            }

            @Override
            public void onShowing() {
                AdvanceTrackingIndexActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AdvanceTrackingIndexActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The detail is shown all the same, without its attachments.
                AdvanceTrackingIndexActivity.this.onFailed(code, msg);
                mAdapter.setExpanded(requestId, detail, null);
            }
        });
    }

    /**
     * A picture opens full screen among the request's pictures; another file can't be opened here.
     */
    private void openAttachment(AdvanceTrackingAttachmentWrapperBean.AttachmentBean file,
                                List<AdvanceTrackingAttachmentWrapperBean.AttachmentBean> files) {
        if (!AdvanceTrackingRvAdapter.isPicture(file)) {
            ToastUtil.messageToast(this, getString(R.string.advance_tracking_only_pictures));
            return;
        }
        // Example: files [document, p1, p2] with p2 tapped give paths [p1, p2] and position 1,
        // because the index counts pictures only.
        List<String> paths = new ArrayList<>();
        int position = 0;
        for (AdvanceTrackingAttachmentWrapperBean.AttachmentBean one : files) {
            if (AdvanceTrackingRvAdapter.isPicture(one)) {
                // Matched by identity, so file has to be one of the objects in files.
                if (one == file) {
                    position = paths.size();
                }
                paths.add(one.getFile_url());
            }
        }
        ImageShowActivity.launch(this, REQUEST_SHOW_PICTURE, false, 0, false, false, position, paths);
    }
}
