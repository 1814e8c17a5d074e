/*
 * Lets the user pick assets for a client request from a server-side list filtered by a search key,
 * then submits the chosen asset IDs to the server. launch passes the member ID, request ID and
 * previously chosen IDs as extras. initData reads them and sets up the adapter and search
 * handling, and onResume fetches the list, so the list reloads every time the screen comes back to
 * the front. mAssetList and mSelectedAssets are shared with the adapter's listener, and the
 * selection they hold is what submit sends before finishing with RESULT_OK.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAssetSelectRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientRequestAssetSelectBean;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestSelectAssetActivity extends NetworkBaseActivity {


    @BindView(R.id.et_select_assets_search)
    EditText etSelectAssets;
    @BindView(R.id.rv_asset_select_list)
    RecyclerView rvAssetSelectList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * Current search results. Each successful fetch clears and refills this list in place, so the
     * object handed to the adapter in bindAdapter stays the same one.
     */
    private List<IClientRequestAsset> mAssetList;
    /**
     * Asset IDs the user has ticked. It is seeded from the launch extras and sent as it stands by
     * submit.
     */
    private List<String> mSelectedAssets;
    private String mMemberId, mRequestId;
    private ClientPresenter clientPresenter = new ClientPresenter();
    private ClientRequestAssetSelectRvAdapter adapter;

    /**
     * Starts the screen for a result with request code 1001, so the caller sees RESULT_OK only
     * after a successful submit. The extra keys must match the ones initData reads, and
     * selectedList may be null.
     */
    public static void launch(Activity ac, String memberId, String requestId, ArrayList<String> selectedList) {
        Intent intent = new Intent(ac, ClientRequestSelectAssetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        intent.putStringArrayListExtra("asset_ids", selectedList);
        ac.startActivityForResult(intent, 1001);
    }

    @Override
    protected void initData() {
        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mAssetList = new ArrayList<>();
        mSelectedAssets = new ArrayList<>();
        // The extra is optional; without it the selection starts empty.
        if (getIntent().getStringArrayListExtra("asset_ids") != null) {
            mSelectedAssets.addAll(getIntent().getStringArrayListExtra("asset_ids"));
        }
        List<String> selectedAssetIds = new ArrayList<>();
        for (IClientRequestAsset selectBean : mAssetList) {
            selectedAssetIds.add(selectBean.getAssetId());
        }
        List<String> needToRemove = new ArrayList<>();
        for (String item : mSelectedAssets) {
            if (!selectedAssetIds.isEmpty() && !selectedAssetIds.contains(item)) {
                needToRemove.add(item);
            }
        }
        for (String item : needToRemove) {
            mSelectedAssets.remove(item);
        }

        // The adapter is created here because the success callback in getAssetSelectList calls
        // notifyDataSetChanged on it.
        bindAdapter();
        etSelectAssets.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Both an unspecified action and the search action count as a search, but only
                // when a KeyEvent comes with them. Otherwise false is returned so the editor
                // handles the action as usual.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null) {
                        getAssetSelectList();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void bindAdapter() {
        adapter = new ClientRequestAssetSelectRvAdapter(this, mAssetList, mSelectedAssets);
        rvAssetSelectList.setLayoutManager(new LinearLayoutManager(this));
        rvAssetSelectList.addItemDecoration(new RvItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Tapping a row opens the detail screen for that row's asset. Tapping a checkbox toggles
        // that asset's ID in the selection.
        adapter.setmOnSelectItemListener(new ClientRequestAssetSelectRvAdapter.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int position) {
                ClientRequestAssetsDetailActivity.launch(ClientRequestSelectAssetActivity.this, mRequestId, mAssetList.get(position).getAssetId(), mMemberId);
            }

            @Override
            public void onItemCheckboxClickListener(int position) {
                // The toggle is applied to the adapter's selection list and then to
                // mSelectedAssets, each checked on its own: an ID that is present is removed and
                // an absent one is added.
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

    @Override
    protected void onResume() {
    // Refetches on every resume, including the return from the asset detail screen, using whatever
    // search key is in the box at that moment.
    getAssetSelectList();
    super.onResume();
    }

    private void getAssetSelectList() {
        // key stays empty unless the search box has text, so a blank box requests the list with an
        // empty key.
        String key = "";
        if (etSelectAssets.getText().toString().length() > 0) {
            key = etSelectAssets.getText().toString();
        }
        clientPresenter.getRequestAssetSelectList(mMemberId, key, new IHttpListCallback<ClientRequestAssetSelectBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetSelectBean> list) {
                // Clearing first means a null or empty result leaves no old rows behind; in that
                // case the list is hidden and the no-data label is shown instead.
                mAssetList.clear();
                if (list != null && list.size() > 0) {
                    rvAssetSelectList.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    mAssetList.addAll(list);
                } else {
                    rvAssetSelectList.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            // Loading and failure events are forwarded to the base activity's handlers of the same
            // names.
            @Override
            public void onShowing() {
                ClientRequestSelectAssetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestSelectAssetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String err) {
                ClientRequestSelectAssetActivity.this.onFailed(code, err);
            }
        });
    }

    /**
     * Sends the request ID and the whole current selection, which may be empty. On success it
     * shows a toast, sets RESULT_OK for the caller waiting on request code 1001, and closes. On
     * failure the event goes to the base activity and the screen stays open.
     */
    private void submit() {
        clientPresenter.submitAssetSelectResult(mRequestId, mSelectedAssets, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(ClientRequestSelectAssetActivity.this, "Success");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                ClientRequestSelectAssetActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestSelectAssetActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String err) {
                ClientRequestSelectAssetActivity.this.onFailed(code, err);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_select_asset;
    }


    /**
     * One handler serves the three buttons wired in the binding class. Back finishes without
     * setting a result, so the caller gets the default cancelled result.
     */
    @OnClick({R.id.btn_submit, R.id.btn_back, R.id.iv_select_assets_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_select_assets_search_btn:
                getAssetSelectList();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
