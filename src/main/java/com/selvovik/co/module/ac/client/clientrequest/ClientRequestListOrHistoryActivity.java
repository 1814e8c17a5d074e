/*
 * Shows a paged, filterable list of a member's client requests and reloads it from the first page
 * on resume, pull-to-refresh and search. The filters are copied into fields: state from the
 * dropdown, plus the remark text and the quick-only checkbox. Then ClientPresenter is asked for
 * one page of 20, and scrolling near the end asks for the next page. listCallbacks merges each
 * page into mClientRequestList, which the adapter shows, and toggles the empty text and the add
 * button. isLoading, loadingPage and pendingFirstPageReload allow only one request at a time; a
 * reload asked for during a load runs once that load ends. Tapping a row opens
 * ClientRequestActivity for that request with this screen's launch extras.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.ClientRequestPageWrapper;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestListOrHistoryActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_client_request_listview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_client_request_no_content)
    TextView mTvNotContent;
    @BindView(R.id.ll_client_request_list)
    LinearLayout mLinearLayout;
    @BindView(R.id.down_select_client_request_state)
    DownSelectEditor selectState;
    @BindView(R.id.et_client_request_remark)
    EditText etRequestRemark;
    @BindView(R.id.cb_client_request_only_quick)
    CheckBox cbOnlyAdvance;
    @BindView(R.id.tv_client_request_loading_more)
    TextView tvLoadingMore;

    private ClientRequestAdapter mAdapter;
    /**
     * Given to mAdapter at creation; code here only changes it in place with clear and addAll,
     * then calls notifyDataSetChanged.
     */
    private List<ClientRequest> mClientRequestList = new ArrayList<>();
    /**
     * state, requestRemark and isOnlyAdvance are copied from the inputs only on resume, refresh
     * or search; no filter change starts a load by itself.
     */
    private String state = "";//Search criteria
    private String selectedState = "";// State picked in the dropdown
    private String requestRemark = "";//Search criteria
    private int isOnlyAdvance = 0;//Search criteria
    private LinearLayoutManager mLayoutManager;
    private String mMemberId;// Memberid
    private ClientPresenter mClientPresenter;

    private List<DownSelectBean> stateList = new ArrayList<>();
    private String totalIncomeSalary;// Total revenue
    private String objUid;
    private String uid;
    private String loginCode;
    /**
     * currentPage is the last page received and totalPage the server's page count; loadingPage is
     * the page of the latest request, which the callbacks use to tell a first-page load from a
     * load-more.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    private int loadingPage = 1;
    /**
     * True from onShowing until onHideing or onFailed; while set, new page loads are refused or
     * deferred.
     */
    private boolean isLoading = false;
    private boolean pendingFirstPageReload = false;

    /**
     * Receives one page of client requests and updates the list and loading state.
     */
    private IHttpBeanCallback<ClientRequestPageWrapper> listCallbacks = new IHttpBeanCallback<ClientRequestPageWrapper>() {
        @Override
        public void onSuccess(ClientRequestPageWrapper wrapper) {
            // With a null wrapper, a first-page load empties the list and shows the empty text,
            // while a later page leaves the loaded rows untouched.
            if (wrapper == null) {
                if (loadingPage == 1) {
                    mClientRequestList.clear();
                    mTvNotContent.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }
            if (wrapper.getIs_can_add_new_request() != 0) {
                mBtnRight.setVisibility(View.VISIBLE);
            } else {
                mBtnRight.setVisibility(View.GONE);
            }

            // A server page number of 0 or less falls back to the requested page, and totalPage is
            // at least 1. For example, a request for page 3 answered with pageNumber 0 and
            // pageTotal 0 gives currentPage 3 and totalPage 1, which stops further scroll loads.
            currentPage = wrapper.getPageNumber() > 0 ? wrapper.getPageNumber() : loadingPage;
            totalPage = wrapper.getPageTotal() > 0 ? wrapper.getPageTotal() : 1;
            List<ClientRequest> data = wrapper.getData();

            // Page 1 replaces the rows; any later page is appended after them.
            if (currentPage == 1) {
                mClientRequestList.clear();
            }
            if (data != null && data.size() > 0) {
                mClientRequestList.addAll(data);
            }
            mTvNotContent.setVisibility(mClientRequestList.size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            // A first-page load shows the swipe spinner and hides the footer, while a next-page
            // load shows only the footer text.
            isLoading = true;
            if (loadingPage == 1) {
                swipeRefreshLayout.setRefreshing(true);
                tvLoadingMore.setVisibility(View.GONE);
            } else {
                tvLoadingMore.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onHideing() {
            isLoading = false;
            finishLoadingState();
            // The flag is cleared before the reload so the reload does not schedule itself again;
            // isLoading is already false, so it starts immediately.
            if (pendingFirstPageReload) {
                pendingFirstPageReload = false;
                resetAndLoadFirstPage();
            }
        }

        @Override
        public void onFailed(int ErrorCode, String Message) {
            isLoading = false;
            finishLoadingState();
            // The error is shown against mLinearLayout and the rows already loaded stay in place.
            AppUtil.errorHint(ClientRequestListOrHistoryActivity.this, ErrorCode, Message, mLinearLayout);
        }
    };


    /**
     * The extra keys written here must match those read in initViews.
     */
    public static void launch(Context context, String memberId, String totalIncomeSalary, String objUid, String uid, String loginCode) {
        Intent intent = new Intent(context, ClientRequestListOrHistoryActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("salary", totalIncomeSalary);
        intent.putExtra("obj_uid", objUid);
        intent.putExtra("uid", uid);
        intent.putExtra("login_code", loginCode);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.client_request_history));
        mBtnRight.setImageResource(R.drawable.iocn_add);
        mMemberId = getIntent().getStringExtra("memberId");
        totalIncomeSalary = getIntent().getStringExtra("salary");
        objUid = getIntent().getStringExtra("obj_uid");
        uid = getIntent().getStringExtra("uid");
        loginCode = getIntent().getStringExtra("login_code");

        mClientPresenter = new ClientPresenter();
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new ClientRequestAdapter(this, mClientRequestList);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more only on a downward scroll, with no request running and pages left on
                // the server.
                if (dy <= 0 || isLoading || currentPage >= totalPage) {
                    return;
                }
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // Triggers when the last visible row is within 3 of the end; for example, 20 items
                // with the first visible at 10 and 7 visible gives 17 >= 17, so page 2 is
                // requested.
                if (visibleItemCount + firstVisibleItem >= totalItemCount - 3) {
                    loadClientRequestPage(currentPage + 1);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position is checked against the current list size before use.
                if (mClientRequestList != null && position < mClientRequestList.size()) {
                    ClientRequest c = mClientRequestList.get(position);
                    if (c != null) {
                        ClientRequestActivity.launch(ClientRequestListOrHistoryActivity.this, mMemberId, totalIncomeSalary, objUid, uid, loginCode, c.getUid());
                    } else {
                        ToastUtil.messageToast(ClientRequestListOrHistoryActivity.this, getString(R.string.no_data));
                    }
                }
            }
        });
        // Must run before setItems, because it replaces stateList and puts the "All" entry at
        // index 0.
        getStateList();
        // state
        selectState.setItems(stateList.toArray(new ISelectItem[0]));
        selectState.setDefaultValue("");
        selectState.setTitle("Select State");
        selectState.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int i, int index) {
                // The index points into stateList, so the dropdown items must stay in the same
                // order; "All" gives the empty value that state starts with.
                selectedState = stateList.get(index).getValue();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a request added on ClientRequestAddActivity shows up when this
        // screen returns.
        updateSearchParamsFromInput();
        resetAndLoadFirstPage();
    }

    private void resetAndLoadFirstPage() {
        // The reload is deferred until the running load ends. If that load is a load-more, the
        // spinner a pull gesture started is stopped here; if it is a first-page load, the spinner
        // belongs to it and stays.
        if (isLoading) {
            pendingFirstPageReload = true;
            if (loadingPage != 1) {
                swipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        // Resetting the page counters stops the scroll listener from asking for more pages before
        // the new first page arrives.
        currentPage = 1;
        totalPage = 1;
        loadClientRequestPage(1);
    }

    private void loadClientRequestPage(int page) {
        // Also guards against the scroll listener firing many times during one request; the page
        // size is fixed at 20.
        if (isLoading) {
            return;
        }
        loadingPage = page;
        mClientPresenter.getClientRequestPageList(mMemberId, state, requestRemark, isOnlyAdvance, page, 20, listCallbacks);
    }

    private void updateSearchParamsFromInput() {
        // Null checks keep the defaults of an empty remark and 0 if the views are not bound.
        state = selectedState;
        requestRemark = etRequestRemark == null ? "" : etRequestRemark.getText().toString().trim();
        isOnlyAdvance = cbOnlyAdvance != null && cbOnlyAdvance.isChecked() ? 1 : 0;
    }

    private void finishLoadingState() {
        swipeRefreshLayout.setRefreshing(false);
        tvLoadingMore.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_topbar_right, R.id.btn_topbar_left, R.id.btn_client_request_search})
    public void onClick(View view) {
        // Add opens the add screen, back closes this screen, and search reads the inputs and then
        // reloads from page 1.
        switch (view.getId()) {
            case R.id.btn_topbar_right://add
                ClientRequestAddActivity.launch(this, mMemberId);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_client_request_search:
                updateSearchParamsFromInput();
                resetAndLoadFirstPage();
                break;
        }
    }

    @Override
    public void onRefresh() {
        updateSearchParamsFromInput();
        resetAndLoadFirstPage();
    }

    /**
     * Get status list
     */
    private void getStateList() {
        InitAPI initAPI = new InitAPI(this);
        // The states come from the system data that InitAPI loads, and an "All" entry with an
        // empty value is put in front of them.
        stateList = initAPI.jsonSystemDataInit().getClientRequestStateList();
        stateList.add(0, new DownSelectBean("All", ""));
    }
}
