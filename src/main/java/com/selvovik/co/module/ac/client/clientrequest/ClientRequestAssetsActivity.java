/*
 * Shows the asset groups of one client request in a vertical list and lets the user add or edit
 * them. launch passes the member and request ids as extras. initViews reads them, creates the
 * backing list and hands the list and ids to the adapter. Every onResume refetches the groups
 * through ClientPresenter and refreshes the list. The header controls close the screen, open
 * AssetsFileList2Activity for the member, or open the edit screen with the ids selected across all
 * groups.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsGroupRvAdapter;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.IAssetsGroup;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestAssetsActivity extends NetworkBaseActivity {

    private static final String TAG = "ClientRequestAssetsActivity";
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.rv_assets_list)
    RecyclerView rvAssetsList;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_assets_list_no_data)
    TextView tvNoData;
    private String mMemberId;
    private String mRequestId;
    private List<IAssetsGroup> mAssetsList;
    private AssetsGroupRvAdapter adapter;
    private ClientPresenter clientPresenter = new ClientPresenter();

    public static void launch(Context context, String memberId, String requestId) {
        Intent intent = new Intent(context, ClientRequestAssetsActivity.class);
        // With single-top, launching while this screen is already on top reuses that instance
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.assets);
        tvTopbarRight.setText(R.string.edit);
        tvTopbarRight.setVisibility(View.GONE);
        btnTopbarRight.setImageResource(R.drawable.top_add);
        btnTopbarRight.setVisibility(View.VISIBLE);
        // The ids and the list are set before bindAdapter because the adapter receives them when
        // it is constructed.
        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mAssetsList = new ArrayList<>();
        bindAdapter();

    }

    @Override
    protected void onResume() {
        // Refetching on every resume makes the list reflect changes made in screens opened from
        // here once the user returns. It depends on initViews having already set mRequestId and
        // the adapter.
        getAssetList();
        super.onResume();

    }

    private void bindAdapter() {
        rvAssetsList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_gray));
        rvAssetsList.addItemDecoration(itemDecoration);
        adapter = new AssetsGroupRvAdapter(this, mAssetsList, mRequestId, mMemberId);
        rvAssetsList.setAdapter(adapter);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.tv_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                AssetsFileList2Activity.launch(this, mMemberId);
                break;
            case R.id.tv_topbar_right:
                // Collect the selected asset ids of all groups and open the editor.
                List<String> selectList = new ArrayList<String>();
                for (IAssetsGroup groupBean:mAssetsList){
                    selectList.addAll(groupBean.getSelectedIds());
                }
                // The cast holds because selectList was created as an ArrayList. Groups with no
                // selection add nothing, so an empty list is passed when nothing is selected.
                ClientRequestAssetsEditActivity.launch(this, mMemberId, mRequestId, (ArrayList<String>) selectList);
                break;
        }
    }

    private void getAssetList(){
        clientPresenter.getRequestMortgageAsset(mRequestId, new IHttpListCallback<ClientRequestAssetGroupBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetGroupBean> dataBeanList) {
                // The list is cleared and refilled in place, not replaced, so it stays the same
                // object that bindAdapter gave the adapter. For example, a null or empty response
                // leaves it empty and shows the no-data text, while three groups give three
                // entries and hide that text.
                mAssetsList.clear();
                if (dataBeanList != null && dataBeanList.size() > 0) {
                    mAssetsList.addAll(dataBeanList);
                }
                if (mAssetsList.size() <= 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onShowing() {
                ClientRequestAssetsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsActivity.this.onHideing();
            }

            // On failure the previous list and no-data state are left as they were, and the error
            // goes to the base activity's handler.
            @Override
            public void onFailed(int errorCode, String errorRemark) {
                ClientRequestAssetsActivity.this.onFailed(errorCode, errorRemark);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_assets;
    }
}
