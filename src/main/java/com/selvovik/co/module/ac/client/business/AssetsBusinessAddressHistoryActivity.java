/*
 * Shows one asset's main business address above a paged list of its additional addresses, and
 * opens the address edit screen to add or change entries. launch passes the member and asset ids
 * as extras, and initData reads them and sets up the list. onResume resets to page 1 and fetches,
 * so the list reloads whenever the screen returns to the front. getData requests currentPage from
 * ClientPresenter. A page-1 result replaces mList, and any later page is appended to it. Load-more
 * advances the page only while it is below totalPage, and a failed request steps the page back.
 */
package com.selvovik.co.module.ac.client.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.asset.AssetsAddressHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.asset.AssetAdditionAddressBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AssetsBusinessAddressHistoryActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_asset_business_address_history_location)
    TextView mMainLocation;
    @BindView(R.id.rv_asset_business_address_history)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_asset_business_address_history)
    SmartRefreshLayout refreshLayout;

    private AssetsAddressHistoryAdapter adapter;
    /**
     * Starts empty and is replaced in initData by the launch extra, which is null if the activity
     * was started without it.
     */
    private String mMemberId = "";
    private String mAssetId = "";
    private ClientPresenter clientPresenter = new ClientPresenter();
    /**
     * Counted from 1. A successful response overwrites it with the page number the server reports.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until the first response arrives, so a load-more before then ends immediately
     * without a request.
     */
    private int totalPage;
    /**
     * The adapter receives this same instance, so it must be changed in place and never
     * reassigned, or notifyDataSetChanged would not show the new data.
     */
    private List<AssetAdditionAddressBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_business_address_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void launch(Context context, String memberId, String assetId) {
        Intent intent = new Intent(context, AssetsBusinessAddressHistoryActivity.class);
        // If this activity is already at the top of the task, the existing instance receives the
        // intent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("asset_id", assetId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        mMemberId = getIntent().getStringExtra("member_id");
        mAssetId = getIntent().getStringExtra("asset_id");

        mTvTitle.setText(getResources().getString(R.string.locations));
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.top_add);
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting the page here makes each resume reload from the first page, including a return
        // from the edit screen, and the page-1 response then clears the old rows.
        currentPage = 1;
        getData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RvItemDecoration(this, RvItemDecoration.VERTICAL));
        adapter = new AssetsAddressHistoryAdapter(this, mList);
        mRecyclerView.setAdapter(adapter);
        // Rows whose uid is empty do nothing when tapped.
        adapter.setOnItemClickListener(position -> {
            String uid = mList.get(position).getUid();
            if (!TextUtils.isEmpty(uid)) {
                AssetsBusinessExtendAddressEditActivity.launch(AssetsBusinessAddressHistoryActivity.this, mMemberId, mAssetId, uid, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with totalPage 3 and currentPage 3, no request is made and only the
                // loading indicator stops.
                if (currentPage < totalPage) {
                    currentPage++;
                    getData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // Pull-to-refresh is turned off, so onResume is the only way the list reloads from the
        // start.
        refreshLayout.setEnableRefresh(false);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.btn_asset_business_address_history_edit_main_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_asset_business_address_history_edit_main_location:
                // Passes an empty uid like the top-bar add button, and differs from it only in the
                // final true argument.
                AssetsBusinessExtendAddressEditActivity.launch(AssetsBusinessAddressHistoryActivity.this,
                        mMemberId, mAssetId, "", true);
                break;
            case R.id.btn_topbar_right:
                AssetsBusinessExtendAddressEditActivity.launch(AssetsBusinessAddressHistoryActivity.this, mMemberId, mAssetId, "", false);
                break;
        }
    }

    private void getData() {
        clientPresenter.getAssetsBusinessAddressHistoryList(mAssetId, String.valueOf(currentPage), new IHttpBeanCallback<AssetAddressAdditionalWrapper>() {
            @Override
            public void onSuccess(AssetAddressAdditionalWrapper bean) {
                mMainLocation.setText(bean.getMain_address());
                // The page number and page count come from the response, not from the value that
                // was requested.
                currentPage = bean.getPageNumber();
                totalPage = bean.getPageTotal();
                // Page 1 replaces the list, and later pages are appended. For example, 10 rows
                // from page 2 are added after the rows from page 1.
                if (currentPage == 1) {
                    mList.clear();
                }
                // A null or empty page adds nothing, but the adapter is still notified so a
                // cleared page 1 shows as empty.
                if (bean.getList() != null && bean.getList().size() > 0) {
                    mList.addAll(bean.getList());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                AssetsBusinessAddressHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsBusinessAddressHistoryActivity.this.onHideing();
                // Stops the load-more indicator when the request's progress display is hidden.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                AssetsBusinessAddressHistoryActivity.this.onFailed(resultCode, msg);
                // Undoes the increment made in onLoadMore so the next load-more asks for the same
                // page again. For example, a failed request for page 3 sets the page back to 2,
                // and the next load-more asks for page 3 again.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }
}
