/*
 * Lets the user choose which of a member's assets belong to a client request, then submits that
 * choice. launch passes the member id, request id and already selected asset ids as intent extras.
 * initData reads them and builds the list adapter over mAssetList and mSelectedAssets. Each resume
 * reloads the member's assets into the same list and refreshes the adapter. Checkbox taps toggle
 * asset ids, and the submit button sends mSelectedAssets and closes the screen on success.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAssetSelectRvAdapter;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestAssetsEditActivity extends NetworkBaseActivity {

    private ClientPresenter clientPresenter = new ClientPresenter();
    private ClientRequestAssetSelectRvAdapter adapter;

    private String mMemberId;
    private String mRequestId;
    /**
     * The adapter is given this list instance, so it is refilled in place and never reassigned.
     */
    private List<IClientRequestAsset> mAssetList;
    /**
     * Asset ids currently chosen. Submit sends this list.
     */
    private List<String> mSelectedAssets;

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_asset_select_list)
    RecyclerView rvAssetSelectList;

    /**
     * The intent extra keys used here must match the ones initData reads.
     */
    public static void launch(Context context, String mMemberId, String mRequestId, ArrayList<String> mSelectedAssets) {

        Intent intent = new Intent(context, ClientRequestAssetsEditActivity.class);
        // Single top avoids stacking a second copy of this screen when it is already at the top of
        // the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id",mMemberId);
        intent.putExtra("request_id",mRequestId);
        intent.putStringArrayListExtra("asset_ids",mSelectedAssets);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_assets_edit;
    }

    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.asset_edit);
        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");

        mAssetList = new ArrayList<>();

        mSelectedAssets = new ArrayList<>();
        // The asset_ids extra must be present, because addAll fails on a null list. The ids are
        // copied into a new list owned by this activity.
        mSelectedAssets.addAll(getIntent().getStringArrayListExtra("asset_ids"));

        bindAdapter();
    }

    /**
     * The fetch runs on every resume, including a return from the detail screen, so the list
     * reflects changes made there. It needs the adapter from initData, because onSuccess notifies
     * it.
     */
    @Override
    protected void onResume() {
        getAssetSelectList();
        super.onResume();
    }

    private void bindAdapter() {
        adapter = new ClientRequestAssetSelectRvAdapter(this,mAssetList,mSelectedAssets);
        rvAssetSelectList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setmOnSelectItemListener(new ClientRequestAssetSelectRvAdapter.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // Tapping a row opens the detail screen. The arguments are, in order, request id,
                // that row's asset id and member id.
                ClientRequestAssetsDetailActivity.launch(ClientRequestAssetsEditActivity.this,
                        mRequestId,
                        mAssetList.get(position).getAssetId(),
                        mMemberId);
            }

            @Override
            public void onItemCheckboxClickListener(int position) {
                // The toggle first flips the asset id in the adapter's selection, then separately
                // in mSelectedAssets below, which is what submit sends.
                if (adapter.getSelectedAssets().contains(mAssetList.get(position).getAssetId())) {
                    adapter.getSelectedAssets().remove(mAssetList.get(position).getAssetId());
                } else {
                    adapter.getSelectedAssets().add(mAssetList.get(position).getAssetId());
                }

                if (mSelectedAssets.contains(mAssetList.get(position).getAssetId())) {
                    mSelectedAssets.remove(mAssetList.get(position).getAssetId());
                } else {
                    mSelectedAssets.add(mAssetList.get(position).getAssetId());
                }
            }
        });
        rvAssetSelectList.setAdapter(adapter);
    }

    private void getAssetSelectList() {
        clientPresenter.getRequestAssetSelectList(mMemberId, "", new IHttpListCallback<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetSelectBean> list) {
                // The contents are replaced rather than the list object, because the adapter reads
                // this same instance. Clearing first stops rows from repeating across resumes.
                mAssetList.clear();
                mAssetList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                ClientRequestAssetsEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The loading and failure callbacks are passed through to the base activity, so
                // this screen shows progress and errors the same way other screens do.
                ClientRequestAssetsEditActivity.this.onFailed(code, msg);
            }
        });
    }

    private void submit(){
        // The current selection is sent as it stands, even when it is empty.
        clientPresenter.submitAssetSelectResult(mRequestId,mSelectedAssets,new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(ClientRequestAssetsEditActivity.this,"Success");
                // The screen closes only on success. On failure it stays open with the selection
                // kept, so the user can retry.
                finish();
            }

            @Override
            public void onShowing() {
                ClientRequestAssetsEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ClientRequestAssetsEditActivity.this.onFailed(code,msg);
            }
        });
    }

    /**
     * One handler serves both buttons and tells them apart by view id. Any other id is ignored.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }
}
