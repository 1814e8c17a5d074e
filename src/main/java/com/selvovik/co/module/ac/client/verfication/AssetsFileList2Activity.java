/*
 * Lists a member's asset files grouped by asset type and lets the user add one. Each onResume asks
 * the presenter for page 1 of up to PAGE_SIZE types. All returned types go into mTypes for the add
 * dialog, and only those with assets go into mGroups, the list the adapter built in initData
 * shows. The no-data text shows when mGroups ends empty. The add button lists mTypes by group name
 * and opens AssetsAddActivity for the chosen type's asset_type.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsGroupRvAdapter;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.IAssetsGroup;
import com.selvovik.co.bean.asset.AssetListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A member's asset files, under the asset types he has assets of; reloaded on each return.
 */
public class AssetsFileList2Activity extends NetworkBaseActivity {

    /**
     * Page size of the single request in onResume, which always asks for page 1.
     */
    private static final int PAGE_SIZE = 100;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_assets_list)
    RecyclerView mRvAssets;
    @BindView(R.id.tv_assets_list_no_data)
    TextView mTvNoData;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnAdd;

    /**
     * The list handed to the adapter in initData; onSuccess refills this same object in place and
     * then calls notifyDataSetChanged.
     */
    private final List<IAssetsGroup> mGroups = new ArrayList<>();
    /**
     * Every asset type of the page, with or without assets: what the add button offers.
     */
    private final List<AllAssetsBeam> mTypes = new ArrayList<>();
    private AssetsGroupRvAdapter mAdapter;
    private String mMemberId;

    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, AssetsFileList2Activity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second copy of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_assets;
    }

    @Override
    protected void initData() {
        mMemberId = getIntent().getStringExtra("member_id");
        mTvTitle.setText(R.string.assets_files);
        mAdapter = new AssetsGroupRvAdapter(this, mGroups, null, mMemberId);
        mRvAssets.setLayoutManager(new LinearLayoutManager(this));
        mRvAssets.setAdapter(mAdapter);
        mBtnAdd.setImageResource(R.drawable.top_add);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AssetsAddActivity, so a newly added
        // asset shows without any other refresh.
        new UpLoadFilePresenter().getAssetsListPage(mMemberId, "", 1, PAGE_SIZE, new IHttpBeanCallback<AssetListWrapper>() {
            @Override
            public void onSuccess(AssetListWrapper wrapper) {
                // Both lists are cleared first so a reload never repeats groups from the previous
                // response.
                mGroups.clear();
                mTypes.clear();
                mTypes.addAll(wrapper.getList());
                for (AllAssetsBeam group : wrapper.getList()) {
                    // Types with no assets stay in mTypes for the dialog but are left out of the
                    // list; e.g. three types of which one has assets: the dialog offers three, the
                    // list shows one.
                    if (!group.getAssets().isEmpty()) {
                        mGroups.add(group);
                    }
                }
                mTvNoData.setVisibility(mGroups.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // Loading and failure are passed on to the activity's own onShowing, onHideing and
                // onFailed.
                AssetsFileList2Activity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsFileList2Activity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                AssetsFileList2Activity.this.onFailed(code, msg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
            return;
        }
        // Dialog entries follow mTypes order, so the tapped index "which" picks the same type;
        // before the first load returns mTypes is empty and the dialog has no items.
        String[] names = new String[mTypes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mTypes.get(i).getGroupName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.asset_choose_type).setItems(names,
                (dialog, which) -> AssetsAddActivity.launch(this, mMemberId, mTypes.get(which).getAsset_type())).show();
    }
}
