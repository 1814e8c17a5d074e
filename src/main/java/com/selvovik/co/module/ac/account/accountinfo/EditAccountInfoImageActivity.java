/*
 * Shows an account image passed in by path and lets the user take a replacement photo, crop it and
 * upload it. launch puts the path in the "path" extra, and initData loads it into the zoomable
 * PhotoView with Glide. Tapping the top-right text checks storage and camera permission, then
 * either previews the last captured image through ImageShowActivity or starts a capture. The
 * capture callback stores the PhotoInfo and, on the first pass, opens a crop whose result returns
 * through the same callback. Submit uploads the stored PhotoInfo through AccountPresenter, and
 * upLoadFileCallback forwards progress to the base class.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.List;

public class EditAccountInfoImageActivity extends NetworkBaseUploadActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.edit_acc_info_image)
    PhotoView mPhotoView;


    private String mImagePath;
    /**
     * startCamera runs only when both permissions are held; if either is missing, the pair is
     * requested together.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * The path may be null or empty, in which case initData leaves the PhotoView blank.
     */
    public static void launch(Context mContext,String path){
        Intent intent = new Intent(mContext,EditAccountInfoImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("path",path);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.picture));
        mTvRight.setText(getString(R.string.again_upload));
        mImagePath = getIntent().getStringExtra("path");
        if(!TextUtils.isEmpty(mImagePath)){
            Glide.with(this).load(mImagePath).into(mPhotoView);
        }
    }


    @OnClick({R.id.btn_acc_info_image_sub,R.id.btn_topbar_left,R.id.tv_topbar_right})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.btn_acc_info_image_sub:
                // mPhotoInfo is set only by the capture or crop callback, so a submit before any
                // photo is taken shows a prompt instead of uploading.
                if(mPhotoInfo != null){
                    new AccountPresenter().editCoPhotos(mPhotoInfo,upLoadFileCallback);
                }else{
                    ToastUtil.messageToast(this,getString(R.string.plese_input_content));
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                // On a grant, the listener path goes on to startCamera; on a denial, it only shows
                // a toast.
                if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
                    startCamera();
                }else{
                    PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            EditAccountInfoImageActivity.this.startCamera();
                        }
                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            ToastUtil.messageToast(EditAccountInfoImageActivity.this,getString(R.string.please_open_permissions));

                        }
                    }, PERMISSIONS);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 12000 is the request code startCamera gives ImageShowActivity; when the same value comes
        // back as the result, a new capture starts with cropping armed, just as in startCamera's
        // else branch.
        if(requestCode == 12000 && resultCode == 12000){
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;
        }else if(requestCode == 15000 || resultCode == 15000){
            setResult(15000);
            finish();
        }
        // super is called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * mHeadPath stays empty until the first capture succeeds, so the first tap always captures.
     * Later taps open ImageShowActivity with that path, and a new capture starts only if it
     * returns 12000.
     */
    private void startCamera(){
        if(!TextUtils.isEmpty(mHeadPath)){
            ImageShowActivity.launch(this, 12000, false,mHeadPath,0, true);
        }else {
            //进行拍照
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;
        }

    }

    /**
     * Used as the GalleryFinal request code for both capture and crop.
     */
    private final int LOAD_HEAD = 1000;
    /**
     * True from the start of a capture until the callback opens the crop, so the crop's own
     * result, arriving through the same callback, does not start another crop.
     */
    private boolean isTailor;
    /**
     * The latest captured or cropped photo; null until the first successful callback, and the only
     * thing submit uploads.
     */
    private PhotoInfo mPhotoInfo;
    private String mHeadPath = "";
    /**
     * Routes upload events to the base class's progress and loading handlers; only success closes
     * the screen, and a failure leaves it open.
     */
    private IUpLoadFileCallback upLoadFileCallback  = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            finish();
        }

        @Override
        public void onUploadFailed(int taskId, String msg) {
            EditAccountInfoImageActivity.this.onUploadFailed(taskId,msg);
        }

        @Override
        public void onUploadProgress(long progress, long total) {
            EditAccountInfoImageActivity.this.onUploadProgress(progress,total);
        }

        @Override
        public void onShowProgressLoading() {
            EditAccountInfoImageActivity.this.onShowing();
        }

        @Override
        public void onHideProgressLoading() {
            EditAccountInfoImageActivity.this.onHideing();
        }
    };

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int startPosition) {
            // A capture passes through here twice. First comes the raw photo with isTailor true:
            // it is stored and shown, then the crop opens and isTailor is cleared. Second comes
            // the cropped photo, which replaces mPhotoInfo and mHeadPath and opens no further
            // crop. Only the first list entry is used.
            if (resultList != null) {
                mPhotoInfo = resultList.get(0);
                mHeadPath = mPhotoInfo.getPhotoPath();
                Glide.with(EditAccountInfoImageActivity.this).load(mPhotoInfo.getPhotoPath()).into(mPhotoView);
                if (isTailor) {
                    //进行裁剪
                    GalleryFinal.openCrop(LOAD_HEAD, mHeadPath, mOnHanlderResultCallback);
                    isTailor = false;
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_account_info_edit_image;
    }

}
