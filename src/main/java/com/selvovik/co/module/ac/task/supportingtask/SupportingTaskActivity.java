/*
 * initData asks the presenter for the search items and fills the four multi-select editors from
 * them. On success or failure it then requests page 1. Every request goes through loadList with
 * the filter fields that search last copied from the panel, so load-more pages keep the conditions
 * the list was built with. Each answer sets mCurrentPage and mPageTotal, which the load-more
 * listener compares before asking for another page. The detail is a scroll view over the list that
 * showDetail fills with rows, and every request's callback is a Callback, which routes loading and
 * failures to the activity.
 */
package com.selvovik.co.module.ac.task.supportingtask;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.task.SupportingTaskDetailParamsBean;
import com.selvovik.co.bean.task.SupportingTaskListBean;
import com.selvovik.co.bean.task.SupportingTaskListBean.SupportingTaskItem;
import com.selvovik.co.bean.task.SupportingTaskSearchItemBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Supporting tasks: the work one branch (the main branch) asks another branch to do for it. Behind
 * the search toggle lie the conditions (a keyword in the task's number, client or contract; main
 * branches, supporting branches, task types and states, which the server's search items offer);
 * Search lists the first page of the tasks that meet them, and the end of the list brings the next
 * page. A tapped task shows its detail over the list; back returns to the list.
 */
public class SupportingTaskActivity extends NetworkBaseActivity {

    /**
     * The number of rows asked for per request; the server's answer, not this value, decides the
     * page number and page count that the screen keeps.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.ll_supporting_task_search_toggle)
    LinearLayout llSearchToggle;
    @BindView(R.id.sv_supporting_task_search_panel)
    View svSearchPanel;
    @BindView(R.id.et_supporting_task_search)
    EditText etSearch;
    @BindView(R.id.dmse_supporting_task_main_branch)
    DownMultiSelectEditor selectMainBranch;
    @BindView(R.id.dmse_supporting_task_branch)
    DownMultiSelectEditor selectBranch;
    @BindView(R.id.dmse_supporting_task_type)
    DownMultiSelectEditor selectType;
    @BindView(R.id.dmse_supporting_task_state)
    DownMultiSelectEditor selectState;
    @BindView(R.id.tv_supporting_task_total)
    TextView tvTotal;
    @BindView(R.id.tv_supporting_task_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout_supporting_task)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_supporting_task_list)
    RecyclerView rvList;
    @BindView(R.id.sv_supporting_task_detail)
    View svDetail;
    @BindView(R.id.ll_supporting_task_detail)
    LinearLayout llDetail;

    private final TaskPresenter mPresenter = new TaskPresenter();
    /**
     * The same list object is handed to the adapter, so it is changed here and then announced with
     * notifyDataSetChanged; item clicks index into it too.
     */
    private final List<SupportingTaskItem> mList = new ArrayList<>();
    private TaskAdapter mAdapter;

    /** The filters of the last search (empty: all), which the next pages keep. */
    private List<String> mMainBranchIds = new ArrayList<>();
    private List<String> mBranchIds = new ArrayList<>();
    private List<String> mTypes = new ArrayList<>();
    private List<String> mStates = new ArrayList<>();
    private String mSearchText = "";
    /**
     * The page of the last answer and the answer's page count. Load more asks for mCurrentPage + 1
     * only while it is below mPageTotal: on page 2 of 3 it loads page 3, and on page 3 of 3 it
     * only shows a toast.
     */
    private int mCurrentPage = 1;
    private int mPageTotal = 1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SupportingTaskActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supporting_task;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.supporting_task);
        mAdapter = new TaskAdapter(this, mList);
        // The position comes from the adapter, whose data is mList, so it picks the tapped task's
        // support id for the detail request.
        mAdapter.setOnItemClickListener(position -> loadDetail(mList.get(position).getSupport_id()));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // Pulling down does nothing; a fresh page 1 comes only from initData or Search.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            if (mCurrentPage >= mPageTotal) {
                ToastUtil.messageToast(this, getString(R.string.supporting_task_no_more));
                // The footer's loading state is ended by hand here, because no request is made
                // whose onHideing would end it.
                refreshLayout.finishLoadMore();
                return;
            }
            loadList(mCurrentPage + 1);
        });
    }

    @Override
    protected void initData() {
        // The list request waits for the search items, so the editors are filled before the first
        // page arrives.
        mPresenter.getSupportingTaskSearchItem(new Callback<SupportingTaskSearchItemBean>() {
            @Override
            public void onSuccess(SupportingTaskSearchItemBean items) {
                // A null answer leaves the editors without choices, but the list still loads.
                if (items != null) {
                    selectMainBranch.setItems(branches(items.getMain_branch_list()));
                    selectBranch.setItems(branches(items.getBranch_list()));
                    selectType.setItems(choices(items.getTask_type_list()));
                    selectState.setItems(choices(items.getState_list()));
                }
                loadList(1);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Here super is Callback's onFailed, which reports the failure through the
                // activity.
                super.onFailed(code, msg);
                // The tasks are still listed; only the choices of the conditions are missing.
                loadList(1);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_supporting_task_search_toggle, R.id.btn_supporting_task_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                onBackPressed();
                break;
            case R.id.ll_supporting_task_search_toggle:
                // Flips the panel: a visible panel is hidden, and a panel in any other state is
                // shown.
                showSearchPanel(svSearchPanel.getVisibility() != View.VISIBLE);
                break;
            case R.id.btn_supporting_task_search:
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Back from a task's detail returns to the list; from the list it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (svDetail.getVisibility() == View.VISIBLE) {
            svDetail.setVisibility(View.GONE);
            tvTopbarTitle.setText(R.string.supporting_task);
        } else {
            super.onBackPressed();
        }
    }

    private void showSearchPanel(boolean show) {
        svSearchPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        // The keyboard is closed only when the panel hides, since the search field may still have
        // focus.
        if (!show) {
            AppUtil.closeKeyboard(this, getWindow());
        }
    }

    private void search() {
        // The panel's values are copied into the fields only here, so changes made in the panel
        // without tapping Search do not reach later load-more pages.
        mSearchText = etSearch.getText().toString().trim();
        mMainBranchIds = selectMainBranch.getSelectedValues();
        mBranchIds = selectBranch.getSelectedValues();
        mTypes = selectType.getSelectedValues();
        mStates = selectState.getSelectedValues();
        showSearchPanel(false);
        // Page 1's answer empties the list before adding its rows, so a search replaces the old
        // results instead of appending to them.
        loadList(1);
    }

    private void loadList(int page) {
        mPresenter.getSupportingTaskList(PAGE_SIZE, page, mMainBranchIds, mBranchIds, mStates, mTypes, mSearchText,
                new Callback<SupportingTaskListBean>() {
                    @Override
                    public void onSuccess(SupportingTaskListBean data) {
                        // The page is taken from the answer, not from the requested page. A null
                        // answer or a page number below 1 counts as page 1, which empties the list
                        // below, so a null answer leaves an empty list and a total of 0.
                        mCurrentPage = data == null ? 1 : Math.max(1, data.getPageNumber());
                        // The page count is not raised to 1, so an answer with 0 pages makes page
                        // 1 count as the last.
                        mPageTotal = data == null ? 1 : data.getPageTotal();
                        if (mCurrentPage == 1) {
                            mList.clear();
                        }
                        if (data != null && data.getList() != null) {
                            mList.addAll(data.getList());
                        }
                        mAdapter.notifyDataSetChanged();
                        int total = data == null ? 0 : data.getTotal();
                        // The plural form is chosen by total, and total also fills in the number,
                        // so the wording follows the count.
                        tvTotal.setText(getResources().getQuantityString(R.plurals.supporting_task_total, total, total));
                        // The no-data text follows the whole list, not this page, so an empty
                        // later page keeps the earlier rows and leaves the text hidden.
                        tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onHideing() {
                        super.onHideing();
                        // The footer's load-more state ends with the request's loading, not in
                        // onSuccess.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void loadDetail(String supportId) {
        mPresenter.getSupportingTaskDetailParams(supportId, new Callback<SupportingTaskDetailParamsBean>() {
            @Override
            public void onSuccess(SupportingTaskDetailParamsBean task) {
                // A null detail answer changes nothing, so the list stays on screen.
                if (task != null) {
                    showDetail(task);
                }
            }
        });
    }

    private void showDetail(SupportingTaskDetailParamsBean task) {
        // The detail container is reused for each task, so the previous task's rows are removed
        // first.
        llDetail.removeAllViews();
        addRow(R.string.supporting_task_sn, task.getTask_sn());
        addRow(R.string.supporting_task_type, task.getTask_type_name());
        addRow(R.string.supporting_task_state, task.getState_name());
        addRow(R.string.supporting_task_main_branch, task.getMain_branch_name());
        addRow(R.string.supporting_task_branch, task.getBranch_name());
        addRow(R.string.supporting_task_officer, task.getOfficer_name());
        addRow(R.string.supporting_task_client_name, task.getClient_name());
        addRow(R.string.supporting_task_phone, task.getClient_phone());
        addRow(R.string.supporting_task_contract, task.getContract_sn());
        addRow(R.string.supporting_task_asset, task.getAsset_name());
        addRow(R.string.supporting_task_content, task.getTask_content());
        addRow(R.string.supporting_task_deadline, task.getDeadline());
        addRow(R.string.supporting_task_create_time, task.getCreate_time());
        tvTopbarTitle.setText(R.string.supporting_task_detail);
        svDetail.setVisibility(View.VISIBLE);
        // The scroll view is reused, so it is put back at the top for each task shown.
        svDetail.scrollTo(0, 0);
    }

    /** A label and value row of the detail; a task without the value has no such row. */
    private void addRow(int label, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Inflating against llDetail with attach set to false gives the row its layout parameters
        // from the container; addView then attaches it once.
        View row = getLayoutInflater().inflate(R.layout.item_supporting_task_detail_row, llDetail, false);
        ((TextView) row.findViewById(R.id.tv_supporting_task_detail_label)).setText(label);
        ((TextView) row.findViewById(R.id.tv_supporting_task_detail_value)).setText(value);
        llDetail.addView(row);
    }

    /**
     * Maps each Branch to a DownSelectBean holding the branch name and uid. A null list gives an
     * empty array, so the editor gets no choices rather than a null.
     */
    private static ISelectItem[] branches(List<Branch> branches) {
        List<ISelectItem> items = new ArrayList<>();
        if (branches != null) {
            for (Branch branch : branches) {
                items.add(new DownSelectBean(branch.getBranch_name(), branch.getUid()));
            }
        }
        return items.toArray(new ISelectItem[0]);
    }

    private static ISelectItem[] choices(List<DownSelectBean> choices) {
        // The server's choices are already DownSelectBean items, which the editors take as
        // ISelectItem, so they are only copied into an array.
        return choices == null ? new ISelectItem[0] : choices.toArray(new ISelectItem[0]);
    }

    /** A request's callback that shows the screen's loading and failures. */
    private abstract class Callback<T> implements IHttpBeanCallback<T> {
        @Override
        public void onShowing() {
            SupportingTaskActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            SupportingTaskActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            SupportingTaskActivity.this.onFailed(code, msg);
        }
    }

    /** The tasks, a row each; a tap tells the item click listener its position. */
    static class TaskAdapter extends BaseRvAdapter<SupportingTaskItem> {

        TaskAdapter(Context context, List<SupportingTaskItem> list) {
            super(context, list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the row's
            // text views are found again at each bind.
            return new RecyclerView.ViewHolder(getInflater().inflate(R.layout.item_supporting_task, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            SupportingTaskItem task = getDataList().get(position);
            View row = holder.itemView;
            Context context = getContext();
            ((TextView) row.findViewById(R.id.tv_item_supporting_task_sn)).setText(task.getTask_sn());
            ((TextView) row.findViewById(R.id.tv_item_supporting_task_state)).setText(task.getState_name());
            ((TextView) row.findViewById(R.id.tv_item_supporting_task_client)).setText(
                    context.getString(R.string.supporting_task_client, task.getTask_type_name(), task.getClient_name()));
            ((TextView) row.findViewById(R.id.tv_item_supporting_task_branches)).setText(context.getString(
                    R.string.supporting_task_branches, task.getMain_branch_name(), task.getBranch_name(), task.getCreate_time()));
            // The listener is set at each bind and reads the holder's position at tap time, so a
            // reused or moved row reports where it is now. NO_POSITION, which RecyclerView returns
            // while a data change waits for layout, is ignored.
            row.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                // The listener may be null, in which case taps are dropped until the activity sets
                // it.
                if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(at);
                }
            });
        }
    }
}
