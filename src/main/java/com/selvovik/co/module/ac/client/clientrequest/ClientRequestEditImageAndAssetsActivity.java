/*
 * Loads one credit request's detail and fills four lists: photos, guarantors, assets and mortgage
 * asset ids. The two adapters hold the same photo and asset lists, so every change to those lists
 * is followed by a notify. New photos come from the gallery picker and new assets come back
 * through onActivityResult; both are appended to the same lists. Submit sends every listed asset
 * with every photo, then calls load again so the lists show the saved state.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAssetSelectRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ClientRequestAssetsBean;
import com.selvovik.co.bean.ClientRequestV2;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeExpenseBean;
import com.selvovik.co.bean.LoanProductBean;
import com.selvovik.co.bean.OldLoanContractBean;
import com.selvovik.co.bean.clientrequest.ClientSuggestProductBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.IHttpClientRequestDetailCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A credit request's pictures and the assets added for it. New pictures (uploaded as they show)
 * and new assets (from ClientRequestAddAssetsActivity) are sent together on submit; a tapped asset
 * is taken off the request once confirmed. The entries above lead back to the request, to its
 * mortgage assets and to its guarantors.
 */
public class ClientRequestEditImageAndAssetsActivity extends NetworkBaseActivity {

    /**
     * Request code given to selectPictures for the gallery pick.
     */
    private static final int PICTURES = 10020;

    @BindView(R.id.rl_add_request_assets)
    LinearLayout rlAddAssets;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_assets_other_image_add)
    CustomRecyclerView mRvShowPhoto;
    @BindView(R.id.add_request_assets)
    ImageView mIvAddAssets;
    @BindView(R.id.rv_add_request_assets)
    CustomRecyclerView mRvAddAssets;
    @BindView(R.id.tv_assets_null_notify)
    TextView mTvNotify;
    @BindView(R.id.btn_assets_and_image_add_sub)
    SimpleButton mBtnSubmit;

    private final ClientPresenter mClientPresenter = new ClientPresenter();
    private final UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();
    /**
     * Shared with mPhotoAdapter, which shows exactly this list.
     */
    private final List<ImageListBean> mPhotos = new ArrayList<>();
    /**
     * Holds saved assets, which have an asset id, and assets added on this screen, which have
     * none; removeAsset tells them apart by that id.
     */
    private final List<IClientRequestAsset> mAssets = new ArrayList<>();
    /**
     * Uids of the request's mortgage assets, handed to the asset selection screen.
     */
    private final ArrayList<String> mMortgageIds = new ArrayList<>();
    /**
     * The request's guarantors; their relative ids become the preselection for the guarantor
     * screen.
     */
    private final List<GuaranteeRelativeV2> mGuarantors = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotoAdapter;
    private ClientRequestAssetSelectRvAdapter mAssetAdapter;
    private String mMemberId;
    private String mRequestId;

    public static void launch(Context context, String memberId, String requestId) {
        Intent intent = new Intent(context, ClientRequestEditImageAndAssetsActivity.class);
        // With SINGLE_TOP, launching while this screen is already on top reuses it instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // These extra keys are the ones initData reads back.
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_edit_image_and_assets;
    }

    @Override
    protected void initData() {
        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(R.string.client_request_assets_pictures);
        mRvShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mPhotoAdapter = new PhotosRvSubShowMultipleAdapter(this, mPhotos, mRvShowPhoto);
        mPhotoAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Only a tap one cell past the last photo starts a pick; taps on the photos
                // themselves do nothing here.
                if (position == mPhotos.size()) {
                    pickPictures();
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
        mRvShowPhoto.setAdapter(mPhotoAdapter);
        mRvAddAssets.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets mAssets itself, so showAssets' notify is enough to redraw after the
        // list changes.
        mAssetAdapter = new ClientRequestAssetSelectRvAdapter(this, mAssets, null);
        mAssetAdapter.setmOnSelectItemListener(new ClientRequestAssetSelectRvAdapter.OnSelectItemListener() {
            @Override
            public void onItemClickListener(int position) {
                // The position indexes mAssets directly, so the adapter must list it in the same
                // order.
                removeAsset(mAssets.get(position));
            }

            @Override
            public void onItemCheckboxClickListener(int position) {
            }
        });
        mRvAddAssets.setAdapter(mAssetAdapter);
        // Runs only after both adapters exist, because onSuccess notifies them.
        load();
    }

    /**
     * Shows the request's saved pictures and assets, dropping what was not submitted.
     */
    private void load() {
        mClientPresenter.getClientRequestDetail(mRequestId, new IHttpClientRequestDetailCallback() {
            @Override
            public void onSuccess(ClientRequestV2 request, List<LoanProductBean> categoryList,
                                  List<LoanProductBean> slaveList, List<OldLoanContractBean> oldLoanList,
                                  List<AssetsAddRequset> assetList, List<ClientRequestAssetsBean> mortgageAssetList,
                                  List<IncomeExpenseBean> incomeList, List<ClientSuggestProductBean> suggestProducts) {
                // Every list is cleared before it is refilled, so a reload after submit replaces
                // entries instead of doubling them.
                mPhotos.clear();
                mGuarantors.clear();
                // A null request leaves photos and guarantors empty; assets and mortgage ids still
                // come from their own lists.
                if (request != null) {
                    addAll(mPhotos, request.getImage_list());
                    addAll(mGuarantors, request.getRelative_list());
                }
                mAssets.clear();
                addAll(mAssets, assetList);
                mMortgageIds.clear();
                if (mortgageAssetList != null) {
                    for (ClientRequestAssetsBean asset : mortgageAssetList) {
                        mMortgageIds.add(asset.getUid());
                    }
                }
                mPhotoAdapter.notifyDataSetChanged();
                showAssets();
            }

            @Override
            public void onShowing() {
                ClientRequestEditImageAndAssetsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestEditImageAndAssetsActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                ClientRequestEditImageAndAssetsActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * A null source adds nothing, so a missing list in the response just leaves the target empty.
     */
    private static <T> void addAll(List<T> to, List<? extends T> from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    private void showAssets() {
        // The notice shows only when there are no assets.
        mTvNotify.setVisibility(mAssets.isEmpty() ? View.VISIBLE : View.GONE);
        mAssetAdapter.notifyDataSetChanged();
    }

    private void pickPictures() {
        selectPictures(0, true, mMemberId, "0", PICTURES, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int uploadSource) {
                // Picked photos are appended after the existing ones. They stay unsent until
                // submit; a reload drops any that were not submitted.
                for (PhotoInfo info : resultList) {
                    ImageListBean bean = ImageListBean.picked(info, uploadSource);
                    mPhotos.add(bean);
                }
                mPhotoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                ToastUtil.messageToast(ClientRequestEditImageAndAssetsActivity.this, errorMsg);
            }
        });
    }

    /**
     * A new asset leaves the list at once; a saved one is taken off the request once confirmed.
     */
    private void removeAsset(final IClientRequestAsset asset) {
        // An asset with no id exists only on this screen, so it is dropped without a dialog or a
        // server call.
        if (TextUtils.isEmpty(asset.getAssetId())) {
            mAssets.remove(asset);
            showAssets();
            return;
        }
        final PromptDialog dialog = new PromptDialog(this, getString(R.string.request_asset_delete), true);
        dialog.setPromptDialogButtonListener(which -> {
            // The dialog closes on any button; only button 1 goes on to delete.
            dialog.dismiss();
            if (which == 1) {
                // The delete goes to the server first, and the asset leaves the list only in
                // onSuccess, so a failed call keeps it shown.
                mUpLoadFilePresenter.deleteClientRequestAssetsList(mRequestId, asset.getAssetId(), new Done() {
                    @Override
                    public void onSuccess() {
                        mAssets.remove(asset);
                        showAssets();
                    }
                });
            }
        });
        dialog.show();
    }

    private void submit() {
        // Submit is refused while any photo is still uploading.
        if (mPhotoAdapter.isUploadings()) {
            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
            return;
        }
        List<AssetsAddRequset> assets = new ArrayList<>();
        // Every entry is cast to AssetsAddRequset. Both load and onActivityResult add only that
        // type, and saved assets are sent along with the new ones.
        for (IClientRequestAsset asset : mAssets) {
            assets.add((AssetsAddRequset) asset);
        }
        mUpLoadFilePresenter.clientRequestAddAssetsAndImage(mRequestId, assets, mPhotos, new Done() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(ClientRequestEditImageAndAssetsActivity.this, getString(R.string.success));
                // Reloading replaces the local lists with what the server now holds.
                load();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying both codes and data adds an asset, read from the "assets" extra.
        if (requestCode == 10001 && resultCode == 10002 && data != null) {
            mAssets.add((AssetsAddRequset) data.getSerializableExtra("assets"));
            showAssets();
        }
    }

    @OnClick({R.id.add_request_assets, R.id.btn_assets_and_image_add_sub, R.id.btn_topbar_left,
            R.id.ll_edit_image_and_assets_information, R.id.ll_edit_image_and_assets_assets,
            R.id.ll_edit_image_and_assets_relative})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
            // The request information entry and the back button both close this screen and return
            // to the previous one.
            case R.id.ll_edit_image_and_assets_information:
                finish();
                break;
            case R.id.add_request_assets:
                ClientRequestAddAssetsActivity.launch(this);
                break;
            case R.id.btn_assets_and_image_add_sub:
                submit();
                break;
            case R.id.ll_edit_image_and_assets_assets:
                // Passes the current mortgage ids so the selection screen can preselect them.
                ClientRequestSelectAssetActivity.launch(this, mMemberId, mRequestId, mMortgageIds);
                break;
            case R.id.ll_edit_image_and_assets_relative:
                // Collects one relative id per guarantor, in list order, as the preselection.
                ArrayList<String> selected = new ArrayList<>();
                for (GuaranteeRelativeV2 guarantor : mGuarantors) {
                    selected.add(guarantor.getRelative_id());
                }
                GuaranteeSelectActivity.launch(this, mMemberId, mRequestId, selected, mGuarantors, 2);
                break;
        }
    }

    /**
     * A call whose loading and failure this screen shows.
     */
    private abstract class Done implements IHttpEmptyCallback {
        @Override
        public void onShowing() {
            ClientRequestEditImageAndAssetsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestEditImageAndAssetsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            ClientRequestEditImageAndAssetsActivity.this.onFailed(code, msg);
        }
    }
}
