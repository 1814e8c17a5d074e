/*
 * Shows a member's salary income records in a pull-to-refresh list with a total amount, fetched
 * through ClientPresenter. Loads happen on every resume, on pull, and when another screen returns
 * a result. initView reads the member and request ids from the launch intent, and each load passes
 * them on. listCallback replaces the whole list on success, switches the empty-content text, and
 * drives the refresh spinner. A footer row after the records opens the add screen, and a record
 * row opens the edit screen with its position. onScroll allows pull-to-refresh only when the list
 * is at its very top or the empty text is shown.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.IncomeSalaryAdapter;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class IncomeSalaryListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.lv_income_salary_listview)
    ListView mListView;
    @BindView(R.id.tv_income_salary_no_content)
    TextView mTvNotContent;
    @BindView(R.id.tv_income_salary_total)
    TextView mTvAmount;
    @BindView(R.id.ll_income_salary)
    LinearLayout mLinearLayout;

    /**
     * Shared with the adapter by reference; it is only changed in place and followed by
     * notifyDataSetChanged, never reassigned, so the adapter always sees the current items.
     */
    private List<IncomeSalary> mIncomeSalaryList = new ArrayList<>();
    private IncomeSalaryAdapter mAdapter;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private String mMemberId;
    private ClientPresenter mClientPresenter;
    private String mRequestId;

    /**
     * The extras are read back under the same keys "memberId" and "request_id" in initView.
     */
    public static void launch(Context context, String memberId, String amount, String requestId) {
        Intent intent = new Intent(context, IncomeSalaryListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // 如果在栈顶，没必要启动新实例，可防止重复创建多个实例
        intent.putExtra("memberId", memberId);
        intent.putExtra("amount", amount);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(getString(R.string.income_salary));
        mClientPresenter = new ClientPresenter();
        // The footer makes adapter positions one longer than the list: with three records the
        // footer sits at position 3, which onItemClick treats as the add action. It is added
        // before setAdapter, which ListView requires on older platform versions.
        mListView.addFooterView(LayoutInflater.from(this).inflate(R.layout.layout_headerview, null));
        mAdapter = new IncomeSalaryAdapter(this, mIncomeSalaryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView means the list is loaded again each time the user
        // comes back from the add or edit screen.
        getData();
    }

    private void getData() {
        mClientPresenter.getClientIncomeSalaryList(mMemberId, mRequestId,listCallback);
    }

    private IHttpListTypeCallback<IncomeSalary> listCallback = new IHttpListTypeCallback<IncomeSalary>() {
        @Override
        public void onSuccess(List<IncomeSalary> item, String amount) {
            // The total arrives as its own string beside the items and is formatted independently
            // of them.
            mTvAmount.setText(AppUtil.formatAmountString(amount));
            // Clearing first makes a repeated load replace the rows instead of appending to them.
            mIncomeSalaryList.clear();
            mAdapter.notifyDataSetChanged();
            // Only a null item list shows the empty text; an empty but non-null list hides it and
            // leaves just the footer.
            if (item != null) {
                mTvNotContent.setVisibility(View.GONE);
                mIncomeSalaryList.addAll(item);
                mAdapter.notifyDataSetChanged();
            } else {
                mTvNotContent.setVisibility(View.VISIBLE);
            }
            // Runs the one-shot hook set in onActivityResult after a successful load.
            if (null != refreshCallback) {
                refreshCallback.refreshSuccess();
            }
        }

        @Override
        public void onShowing() {
            // Tying the spinner to the request makes a load started from onResume show the same
            // indicator as a pull.
            swipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void onHideing() {
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(int code, String message) {
            // Errors are reported through AppUtil with the root layout passed in; the list keeps
            // its previous rows.
            AppUtil.errorHint(IncomeSalaryListActivity.this, code, message, mLinearLayout);
        }
    };

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        // Only the back button is routed to this handler.
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mIncomeSalaryList != null) {
            // Position equal to the record count is the footer row: with records at 0 to 2, a tap
            // at position 3 opens the add screen.
            if (position == mIncomeSalaryList.size()) {
                IncomeSalarySubActivity.launch(this, mMemberId, mRequestId);
            } else {
                // The position is passed so the edit screen can send it back, where
                // onActivityResult checks it.
                IncomeSalaryEditActivity.launch(this, mIncomeSalaryList.get(position), mMemberId, position);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean enable = false;
        // Requiring a child keeps getChildAt(0) from being null before the first layout pass.
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            // check if the first item of the list is visible
            boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
            // check if the top of the first item is visible
            boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
            // enabling or disabling the refresh layout
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        // When the empty text is shown the list may hold only the footer, so pull-to-refresh is
        // kept enabled regardless of scroll position.
        if (mTvNotContent.getVisibility() == View.VISIBLE) {
            enable = true;
        }
        swipeRefreshLayout.setEnabled(enable);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_income_salary_list;
    }

    /**
     * Null means nothing extra runs after a load.
     */
    private RefreshCallback refreshCallback = null;

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    private interface RefreshCallback {
        void refreshSuccess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The reload starts before the request code is checked, so any returning screen triggers a
        // fetch.
        onRefresh();
        super.onActivityResult(requestCode, resultCode, data);
        // Missing position or uid extras default to 0.
        if (requestCode == 10001 && resultCode == 10008) {
            int position = data.getIntExtra("position", 0);
            long uid = data.getLongExtra("uid", 0);
            // The position must be within the current list, since get throws otherwise. When the
            // record there has the returned uid, a hook is set that only unregisters itself after
            // the next successful load; when it does not, a toast is shown instead.
            if (mIncomeSalaryList.get(position) != null && mIncomeSalaryList.get(position).getUid() == uid) {
                setRefreshCallback(new RefreshCallback() {
                    @Override
                    public void refreshSuccess() {
                        IncomeSalaryListActivity.this.setRefreshCallback(null);
                    }
                });
            } else {
                ToastUtil.messageToastLong(IncomeSalaryListActivity.this, "Automatic jump failed");
            }
        }


    }
}
