/*
 * Lets the user pick a business location for an asset and, outside main-location mode, enter an
 * extended location with photos, then submits it. launch packs the ids and the mode into the
 * Intent. initData reads them back, sets which section is visible, builds the photo grid and calls
 * getData, which fills the location selector, any saved selection, the text and the photos from
 * the server. Photos enter photoList from the picker callback, from library results in
 * onActivityResult, or from getData, and the grid adapter renders that same list, so every change
 * to it is followed by an adapter notify call. submit validates uploads, the selection and the
 * text, sends photoList with the ids, and closes the screen on success.
 */
package com.selvovik.co.module.ac.client.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.asset.BusinessBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 *  资产 扩展地址 add/edit
 */

public class AssetsBusinessExtendAddressEditActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.select_asset_business_extend_address_main_location)
    DownSelectEditor mSelectLocation;
    @BindView(R.id.et_asset_business_extend_address_location)
    EditText mEtExtendLocation;
    @BindView(R.id.rv_asset_business_extend_address_image)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_asset_business_extend_address_add_additional_location)
    SimpleButton mBtnAddAdditionalLocation;
    @BindView(R.id.btn_asset_business_extend_address_submit)
    SimpleButton mBtnSub;
    @BindView(R.id.ll_asset_business_extend_address_additional_info)
    LinearLayout llAdditionalInfo;
    private ClientPresenter clientPresenter = new ClientPresenter();
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Used only as an argument to the picture picker.
     */
    private String mMemberId = "";
    private String mAssetId = "";
    private String mAssetAddressId = "";
    /**
     * Starts true, but initData always overwrites it with the Intent extra, which defaults to
     * false when absent. True hides the extended-location section and makes the extended text
     * optional in submit.
     */
    private boolean isEditMainLocation = true;
    /**
     * Single list shared with the grid adapter: the picker callback and library results append to
     * it, cancel removes from it, getData replaces it, and submit sends it.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    /**
     * Scratch list rebuilt on every photo tap to hold the paths passed to the image viewer.
     */
    private List<String> pathList = new ArrayList<>();
    private final int PHOTOS = 1 * 1000;
    /**
     * Set from the server's saved reference in getData and overwritten with the selector's current
     * value in submit.
     */
    private String businessId;
    private List<BusinessBean> businessList = new ArrayList<>();


    /**
     * The extra keys here must match those read in initData; the address id travels under
     * "assetAddressId" rather than a snake-case key. SINGLE_TOP reuses the screen when it is
     * already on top of the task.
     */
    public static void launch(Context context, String member_id, String asset_id, String asset_address_id, boolean isEditMainLocation) {
        Intent intent = new Intent(context, AssetsBusinessExtendAddressEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", member_id);
        intent.putExtra("asset_id", asset_id);
        intent.putExtra("assetAddressId", asset_address_id);
        intent.putExtra("isEditMainLocation", isEditMainLocation);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Every view id looked up in the binding class must exist in this layout, because each of
        // those lookups is required.
        return R.layout.activity_layout_assets_business_extend_address_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        this.mMemberId = getIntent().getStringExtra("member_id");
        this.mAssetId = getIntent().getStringExtra("asset_id");
        this.mAssetAddressId = getIntent().getStringExtra("assetAddressId");
        this.isEditMainLocation = getIntent().getBooleanExtra("isEditMainLocation", false);
        mTvTitle.setText(getResources().getString(R.string.additional_location));
        // Main-location mode starts with the extended section hidden and offers the button that
        // reveals it; otherwise the section is shown directly and the button is hidden.
        if (isEditMainLocation) {
            llAdditionalInfo.setVisibility(View.GONE);
            mBtnAddAdditionalLocation.setVisibility(View.VISIBLE);
        } else {
            llAdditionalInfo.setVisibility(View.VISIBLE);
            mBtnAddAdditionalLocation.setVisibility(View.GONE);
        }

        // showPhoto must run before getData, because getData's success callback notifies the
        // adapter that showPhoto creates.
        showPhoto();
        getData();
    }

    /**
     * 显示 相册
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRecyclerView);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridViewLayoutManger);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mRecyclerView.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The cell one past the last photo opens the picker for a single picture; any
                // other cell opens the viewer. For example, with two photos, position 2 picks a
                // picture while positions 0 and 1 open the viewer.
                if (photoList.size() == position) {
                    selectPictures(1, false, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    // The local path is preferred, the server URL is used when it is empty and the
                    // library URL when it is "-1", so fetched, freshly picked and library photos
                    // reach the viewer, which opens at the tapped position.
                    pathList.clear();
                    String path;
                    for (int i = 0; i < photoList.size(); i++) {
                        path = photoList.get(i).getImageLocalPath();
                        if (TextUtils.isEmpty(path)) {
                            path = photoList.get(i).getImage_url();
                        } else if ("-1".equals(path)) {
                            path = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(AssetsBusinessExtendAddressEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes the matching element by equality and animates only that cell away.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });

        // An upload success only redraws that cell. A failure goes to the base onFailed, with the
        // cell position in the code argument.
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                onFailed(position, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results where both the request code and the result code are 60000 are read; the
        // extra holds a list of library pictures.
        if (requestCode == 60000 && resultCode == 60000) {
            List<PictureLib> mList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            String imgPath;
            ImageListBean uploadBean;
            for (int i = 0; i < mList.size(); i++) {
                imgPath = mList.get(i).getImg_path();
                // Each library picture is stored with its library URL, owner and library id, a
                // "-1" local path and library flag 1, so it never goes through the local-file path
                // used by the picker callback.
                uploadBean = new ImageListBean();
                uploadBean.setImageUrlPathValue(imgPath);
                uploadBean.setImageLocalPath("-1");
                uploadBean.setIs_lib(1);
                uploadBean.setOrientation(mList.get(i).getOrientation());
                uploadBean.setUploadSource(mList.get(i).getImage_source());
                uploadBean.setIsUploadSuccess(true);//标注已经成功上传到又拍云
                uploadBean.setSource_user_id(mList.get(i).getUser_id());
                uploadBean.setLib_id(mList.get(i).getUid());
                photoList.add(uploadBean);
                // Only the new last index is notified; for example, after a third photo is added,
                // the cell at index 2 is reported as inserted.
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

    /**
     * 照相回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @SuppressWarnings("unchecked")
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int source) {
            // A null result list is ignored. Each picked photo gets only a local path,
            // orientation, source and file type here; no URL is set and no upload flag is set.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String path = photoInfo.getPhotoPath();
                    ImageListBean uploadBean = new ImageListBean();
                    uploadBean.setImageLocalPath(path);
                    uploadBean.setOrientation(photoInfo.getOrientation());
                    uploadBean.setUploadSource(source);
                    uploadBean.setFileType("member_assets_address");
                    photoList.add(uploadBean);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * The back button closes without saving. The add-location button only reveals the extended
     * section and hides itself, leaving isEditMainLocation true, so the extended text stays
     * optional in submit.
     */
    @OnClick({R.id.btn_asset_business_extend_address_add_additional_location, R.id.btn_asset_business_extend_address_submit, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_asset_business_extend_address_add_additional_location:
                llAdditionalInfo.setVisibility(View.VISIBLE);
                mBtnAddAdditionalLocation.setVisibility(View.GONE);
                break;
            case R.id.btn_asset_business_extend_address_submit:
                submit();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Submit is blocked with a wait message while any photo reports uploaded but has no URL
        // value yet; each ImageListBean is read through its UploadBean type.
        for (int i = 0; i < photoList.size(); i++) {
            UploadBean uploadBean = photoList.get(i);
            if (uploadBean.getIsUploaded() && TextUtils.isEmpty(uploadBean.getImageUrlPathValue())) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }
        // A selection is required in both modes; an empty value means nothing is chosen and stops
        // the submit here.
        businessId = mSelectLocation.getSelectedValue();
        if (TextUtils.isEmpty(businessId)) {
            ToastUtil.messageToast(this, getString(R.string.plese_input_content));
            return;
        }
        String extendLocation = mEtExtendLocation.getText().toString();
        // The extended text is required only outside main-location mode; in main-location mode an
        // empty string may be sent.
        if (!isEditMainLocation) {
            if (TextUtils.isEmpty(extendLocation)) {
                ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                return;
            }
        }
        // Disabled before the request so the form cannot be sent twice while it runs; success then
        // closes the screen.
        mBtnSub.setEnabled(false);
        // Sends the asset id, the chosen business, the address id, the text and the whole photo
        // list; the loading and failure callbacks go to the base screen's handlers.
        clientPresenter.submitAssetBusinessAddress(mAssetId, businessId, mAssetAddressId, extendLocation, photoList, new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                AssetsBusinessExtendAddressEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsBusinessExtendAddressEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                mBtnSub.setEnabled(true);
                AssetsBusinessExtendAddressEditActivity.this.onFailed(code, message);
            }

            @Override
            public void onSuccess() {
                AssetsBusinessExtendAddressEditActivity.this.finish();
            }
        });


    }

    private void getData() {
        // Loads the selectable businesses and any saved extended-location data for this asset
        // address.
        clientPresenter.getAssetsBusinessAddressList(mAssetId, mAssetAddressId, new IHttpBeanCallback<AssetBusinessAddressBean>() {
            @Override
            public void onShowing() {
                AssetsBusinessExtendAddressEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsBusinessExtendAddressEditActivity.this.onHideing();
            }

            @Override
            public void onSuccess(AssetBusinessAddressBean tBean) {
                // A null bean leaves the screen unchanged, including any photos already added.
                if (tBean == null) {
                    return;
                }
                // The selector items are replaced in full and passed as an ISelectItem array.
                businessList.clear();
                businessList.addAll(tBean.getBusiness_list());
                mSelectLocation.setTitle(getResources().getString(R.string.select));
                mSelectLocation.setItems(businessList.toArray(new ISelectItem[]{}));
                if (tBean.getAsset_info() != null) {
                    // A non-empty saved reference preselects that business and is kept in
                    // businessId.
                    if (!TextUtils.isEmpty(tBean.getAsset_info().getAddress_ref_id())) {
                        businessId = tBean.getAsset_info().getAddress_ref_id();
                        mSelectLocation.setDefaultValue(businessId);
                    }
                }
                // Photos are always cleared and then refilled only when the saved extended info
                // has a non-empty image list; the final notify redraws the grid in either case.
                photoList.clear();
                if (tBean.getAsset_info() != null) {
                    if (tBean.getAsset_info().getExtend_location_info() != null) {
                        mEtExtendLocation.setText(tBean.getAsset_info().getExtend_location_info().getExtend_location());

                        if (tBean.getAsset_info().getExtend_location_info().getImage_list() != null && tBean.getAsset_info().getExtend_location_info().getImage_list().size() > 0) {
                            photoList.addAll(tBean.getAsset_info().getExtend_location_info().getImage_list());
                        }
                    }
                }
                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                AssetsBusinessExtendAddressEditActivity.this.onFailed(code, message);
            }
        });
    }

}
