/*
 * Lists request registers one state at a time. mState holds the chosen tab and starts at 0.
 * onResume and each tab click call getList, which asks TaskPresenter for that state's registers
 * and replaces the contents of mList, the list the adapter was built over. A row click opens
 * RequestRegisterDetailActivity with that register's id, and Add opens it with null. Because the
 * list reloads on every resume, changes made on the detail screen show on return.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The officer's request registers, a tab a state (not submitted, submitted, handled). Add opens an
 * empty RequestRegisterDetailActivity, a row that register's detail; coming back shows the tab
 * afresh.
 */
public class RequestRegisterActivity extends NetworkBaseActivity {

    /**
     * The name of each state, by its number.
     */
    static final int[] STATE_NAMES = {R.string.request_register_state_draft,
            R.string.request_register_state_submitted, R.string.request_register_state_handled};

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.rv_request_register)
    RecyclerView rvList;
    @BindView(R.id.tv_request_register_no_data)
    TextView tvNoData;

    /**
     * One presenter serves every list request on this screen.
     */
    private final TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Shared with the adapter; getList refills it in place, and the row click reads ids from it by
     * position.
     */
    private final List<RequestRegisterBean> mList = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Index of the shown tab, 0 to 2 as in STATE_NAMES; Java starts it at 0, so the first load is
     * the first tab.
     */
    private int mState;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RequestRegisterActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_request_register;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.request_registers);
        tvTopbarRight.setText(R.string.request_register_add);
        mAdapter = new Adapter(this, mList);
        // The position comes from the adapter, so it indexes mList as it was last refilled.
        mAdapter.setOnItemClickListener(position ->
                RequestRegisterDetailActivity.launch(this, mList.get(position).getRequest_id()));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current tab on each resume, so a register added, submitted or deleted on the
        // detail screen shows up.
        getList();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.rb_request_register_draft,
            R.id.rb_request_register_submitted, R.id.rb_request_register_handled})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // A null id opens the detail screen as an empty new form.
                RequestRegisterDetailActivity.launch(this, null);
                break;
            default:
                // Every other bound id is a tab; any id other than the first two tabs maps to 2.
                mState = view.getId() == R.id.rb_request_register_draft ? 0
                        : view.getId() == R.id.rb_request_register_submitted ? 1 : 2;
                getList();
        }
    }

    private void getList() {
        // Captured so the reply can be matched against the tab that was shown when the request
        // went out.
        final int state = mState;
        mPresenter.getRequestRegisterList(state, new IHttpListCallback<RequestRegisterBean>() {
            @Override
            public void onShowing() {
                RequestRegisterActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                RequestRegisterActivity.this.onHideing();
            }

            @Override
            public void onSuccess(List<RequestRegisterBean> list) {
                // Drops a stale reply: if tab 1 and then tab 2 are tapped quickly and the state 1
                // list arrives after mState is 2, that list is ignored, and only the state 2 reply
                // fills the screen.
                if (state != mState) {
                    return;
                }
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                // The empty text is shown only after a successful reply with no rows.
                tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the previous rows and the empty text stay as they were.
                RequestRegisterActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * A row a register: the client, then the amount asked and when it was registered.
     */
    private static class Adapter extends BaseRvAdapter<RequestRegisterBean> {

        Adapter(Context context, List<RequestRegisterBean> list) {
            super(context, list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A plain ViewHolder with no cached views; onBindViewHolder looks up its text views on
            // each bind.
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                    getInflater().inflate(R.layout.item_request_register, parent, false)) {
            };
            holder.itemView.setOnClickListener(v -> {
                // NO_POSITION means the row is being removed or is not laid out yet, so such a
                // click is ignored rather than indexing the list.
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The info line fills the row format with the currency, the loan amount and the
            // creation time, in that order.
            RequestRegisterBean bean = getDataList().get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_item_request_register_name)).setText(bean.getClient_name());
            ((TextView) holder.itemView.findViewById(R.id.tv_item_request_register_info)).setText(getContext().getString(
                    R.string.request_register_row_info, bean.getCurrency(), bean.getLoan_amount(), bean.getCreate_time()));
        }
    }
}
