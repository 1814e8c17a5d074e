/*
 * Shows one member's signed contracts in a list and opens a contract for editing when a row is
 * tapped. launch passes the member id in the intent. initViews reads that id, sets up the
 * RecyclerView over the shared items list and starts the list request. A row tap requests that
 * contract's detail by its request id. On success it hands the returned string, the contract sn
 * and the request id to CustomContractEditActivity. Both requests send their loading and failure
 * callbacks to the activity's onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.client.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractListRvAdapter;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomContractListActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_contract_list)
    RecyclerView rvContractList;

    /**
     * Read from the member_id extra in initViews, and null if the launching intent lacked it.
     */
    private String memberId;
    private CustomContractListRvAdapter adapter;
    /**
     * Backing list shared with the adapter. It is changed in place and never reassigned, so the
     * adapter keeps working on this same instance.
     */
    private List<ICustomContractListItem> items = new ArrayList<>();

    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, CustomContractListActivity.class);
        // SINGLE_TOP reuses this activity if it is already on top of the task, rather than
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_contract_list;
    }

    @Override
    protected void initViews() {
        memberId = getIntent().getStringExtra("member_id");

        tvTopbarTitle.setText(R.string.custom_contract_code);

        adapter = new CustomContractListRvAdapter(this, items);
        rvContractList.setLayoutManager(new LinearLayoutManager(this));
        rvContractList.setAdapter(adapter);

        // position indexes items directly, so it must match the adapter's row order over the same
        // list.
        adapter.setListener(position -> {
            getContractDataDetail(items.get(position).getContractSn(), items.get(position).getRequestId());
        });

        // Called last, so that memberId and the adapter are set before the response is handled.
        getContractListData();
    }


    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取客户签约合同列表
     */
    private void getContractListData() {
        new ClientPresenter().getContractListData(memberId, new IHttpListCallback<ICustomContractListItem>() {
            @Override
            public void onSuccess(List<ICustomContractListItem> objects) {
                // Clearing before adding makes a repeated load replace the rows instead of
                // appending. A null result leaves the list empty.
                items.clear();
                if (objects != null) {
                    items.addAll(objects);
                }
                // The adapter holds the same list, so notifying is enough to redraw it.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                CustomContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomContractListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String message) {
                CustomContractListActivity.this.onFailed(errCode, message);
            }
        });
    }

    /**
     * 获取客户签约合同详情
     */
    private void getContractDataDetail(String contractSn, String requestId) {
        // Only requestId is sent. contractSn is just carried through to the edit screen along with
        // the response string.
        new ClientPresenter().getContractDataDetail(requestId, new IHttpBeanCallback<String>() {
            @Override
            public void onSuccess(String object) {
                CustomContractEditActivity.launch(CustomContractListActivity.this, object, contractSn, requestId);
            }

            @Override
            public void onShowing() {
                CustomContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomContractListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String message) {
                CustomContractListActivity.this.onFailed(errCode, message);
            }
        });
    }
}
