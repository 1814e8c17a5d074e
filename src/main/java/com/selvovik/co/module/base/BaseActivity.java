package com.selvovik.co.module.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.selvovik.co.R;

import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.permission.PermissionsUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout that getLayoutId (or getLayoutResId) names, binds its
 * views, keeps the screen in ActivityCollector, then runs the set-up hooks that the screens
 * override, in this order: readIntentExtras, initTitle, setupTitle, initView, initViews,
 * setupViews, resetViews, initViewsAndData, initData.
 */
public abstract class BaseActivity extends Activity {

    /**
     * The most pictures one choice from the album hands back.
     */
    private static final int MAX_PICTURES = 9;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        readIntentExtras();
        initTitle();
        setupTitle();
        initView();
        initViews();
        setupViews();
        resetViews();
        initViewsAndData();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityCollector.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The screen's layout; screens that name it through getLayoutResId leave this alone.
     */
    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    protected void readIntentExtras() {
    }

    protected void initTitle() {
    }

    protected void setupTitle() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void resetViews() {
    }

    protected void initViewsAndData() {
    }

    protected void initData() {
    }

    /**
     * Lets the officer take a photo or choose pictures from the phone's album; the pictures reach
     * the callback with the request code. Several pictures may be chosen when multiple is set.
     */
    protected void selectPictures(int mode, final boolean multiple, String memberId, String libId,
                                  final int requestCode, final GalleryFinal.OnHanlderResultCallback callback) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_choose_picture);
        dialog.findViewById(R.id.tv_choose_picture_camera).setOnClickListener(v -> {
            dialog.dismiss();
            GalleryFinal.openCamera(requestCode, callback);
        });
        dialog.findViewById(R.id.tv_choose_picture_album).setOnClickListener(v -> {
            dialog.dismiss();
            GalleryFinal.openGallery(requestCode, multiple ? MAX_PICTURES : 1, callback);
        });
        dialog.findViewById(R.id.tv_choose_picture_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Takes a photo with the camera; crop then cuts it square before it reaches the callback.
     */
    protected void takePhoto(final int requestCode, boolean crop, final GalleryFinal.OnHanlderResultCallback callback) {
        if (!crop) {
            GalleryFinal.openCamera(requestCode, callback);
            return;
        }
        GalleryFinal.openCamera(requestCode, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int code, java.util.List<cn.finalteam.galleryfinal.model.PhotoInfo> photos, int source) {
                GalleryFinal.openCrop(code, photos.get(0).getPhotoPath(), callback);
            }

            @Override
            public void onHanlderFailure(int code, String message) {
                callback.onHanlderFailure(code, message);
            }
        });
    }
}
