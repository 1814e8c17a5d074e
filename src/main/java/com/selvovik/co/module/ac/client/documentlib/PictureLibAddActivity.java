/*
 * Collects pictures for a member library and sends them in one request. The grid's adapter shares
 * the photo list with this screen: the gallery callback appends picked pictures, the adapter
 * uploads them and reports back, and a cancel tap removes one. submit checks that every picture
 * has an upload path before passing the whole list to the presenter. The screen is started for a
 * result, which is set to RESULT_OK only when the add request succeeds.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds pictures to a member's picture library: the officer takes or picks them through the photo
 * grid's add cell (each is uploaded as soon as it shows), may remove some, and submits; the
 * library then holds their uploaded paths and the screen closes with RESULT_OK.
 */
public class PictureLibAddActivity extends NetworkBaseActivity {

    /**
     * Request code handed to selectPictures.
     */
    private static final int PHOTOS = 1000;

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_lib_picture_add_list)
    RecyclerView mRvPhoto;

    /**
     * Read from the intent in initData and passed to both the gallery and the add request.
     */
    private String mMemberId;
    private String mLibId;

    /**
     * The pictures to add; the grid's adapter holds this same list.
     */
    private final List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Made in showPhotoGrid; submit and the callbacks need it to exist.
     */
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private MemberLibPresenter memberLibPresenter;

    public static void launch(Activity activity, String memberId, String libId) {
        Intent intent = new Intent(activity, PictureLibAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        // Started for a result under the shared request code, though PictureLibActivity reloads in
        // onResume either way.
        activity.startActivityForResult(intent, Constants.ACTIVITY_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_picture_add;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.picture_lib_add));
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        memberLibPresenter = new MemberLibPresenter();
        showPhotoGrid();
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_lib_picture_add_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_lib_picture_add_sub:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the pictures once there are some and every one has its server path; a picture whose
     * upload failed is tried again (by redrawing the grid) and the officer asked to wait.
     */
    private void submit() {
        // An empty list is refused before any request is made.
        if (photosShowList.isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.please_add_picture_first));
            return;
        }
        for (ImageListBean picture : photosShowList) {
            // The first picture without an upload success or a path stops the submit, and later
            // pictures are not checked.
            if (!picture.getIsUploadSuccess() || TextUtils.isEmpty(picture.getImageUrlPathValue())) {
                // A redraw is done only when the adapter reports no upload running; while uploads
                // run the grid is left as is.
                if (!mPhotosShowRvAdapter.isUploadings()) {
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                }
                ToastUtil.messageToast(this, getString(R.string.picture_lib_uploading_please_wait));
                return;
            }
        }
        // The whole list goes in one request; on failure the screen stays open with the pictures
        // kept.
        memberLibPresenter.addPictureLib(mMemberId, mLibId, photosShowList, new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                PictureLibAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PictureLibAddActivity.this.onHideing();
            }

            @Override
            public void onSuccess() {
                ToastUtil.messageToast(PictureLibAddActivity.this, getString(R.string.picture_lib_add_success));
                // Leaving by the back button sets no result, so the caller then sees
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                PictureLibAddActivity.this.onFailed(code, msg);
            }
        });
    }

    private void showPhotoGrid() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mRvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mRvPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The cell after the last picture is the add cell.
                if (position == photosShowList.size()) {
                    // Asks the gallery for more pictures under request code PHOTOS; the answer
                    // comes to mOnHanlderResultCallback.
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB, true, mMemberId, mLibId, PHOTOS,
                            mOnHanlderResultCallback);
                } else {
                    // A tap on a picture opens the large view over the local files, starting at
                    // the tapped one, so it works before uploads finish.
                    List<String> pathList = new ArrayList<>();
                    for (ImageListBean picture : photosShowList) {
                        pathList.add(picture.getImageLocalPath());
                    }
                    ImageShowActivity.launch(PictureLibAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, true, 0,
                            false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removing a picture shifts later positions, so the whole grid is redrawn rather
                // than one cell.
                photosShowList.remove(position);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redrawing after each upload lets the cells show their new state; submit reads
                // the upload flags afresh when tapped.
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // A failed upload only shows its message; the picture stays, and submit later
                // triggers another try.
                ToastUtil.messageToast(PictureLibAddActivity.this, message);
            }
        });
    }

    /**
     * Each picture taken or picked joins the grid as a local file, which the grid then uploads.
     */
    private final GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int source) {
            // A null result leaves the list unchanged.
            if (resultList == null) {
                return;
            }
            for (PhotoInfo photoInfo : resultList) {
                ImageListBean picture = ImageListBean.picked(photoInfo, source);
                picture.setUid("-1");
                picture.setIs_lib(0);
                photosShowList.add(picture);
            }
            // New pictures sit at the end, before the add cell, and one redraw shows them all.
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A gallery failure only shows its message; the list is unchanged.
            ToastUtil.messageToast(PictureLibAddActivity.this, errorMsg);
        }
    };
}
