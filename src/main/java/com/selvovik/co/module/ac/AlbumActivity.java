/*
 * Shows the current user's locally stored album photos in a three-column grid and lets the user
 * add a photo or open the delete screen. onCreate picks the folders from the intent's member or
 * library id and asks for storage read permission. initView builds the grid and its click
 * handling. onResume rescans the folders and rebuilds the list each time the screen comes back, so
 * deletions made on AlbumDeleteActivity show up on return. A photo picked with the top-bar camera
 * button is copied into the album folder on a worker thread and added to the grid on the main
 * thread.
 */
package com.selvovik.co.module.ac;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AlbumActivity extends BaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;

    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    private PhotosRvSubShowMultipleAdapter adapter;

    /**
     * Backing list shared with the adapter; it is rebuilt in onResume and prepended to by the pick
     * callback, and both changes run on the main thread.
     */
    private List<ImageListBean> imageList = new ArrayList<>();
    /**
     * Scratch list reused on each item click, cleared and refilled before every launch of the
     * image viewer.
     */
    private List<String> imagePathList = new ArrayList<>();

    private String mMemberId = "";
    private String mLibId = "";

    /**
     * Subfolder that newly picked photos are copied into; onCreate sets it to the member id, the
     * library id or "default".
     */
    private String fileName = "";
    private String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.grand.auto.co/files/Album/";

    /**
     * DIR1 is the folder shown and copied into. DIR2, the user's "default" folder, is set only
     * when a member or library id is present and stays null otherwise.
     */
    private String DIR1;
    private String DIR2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMemberId = getIntent().getStringExtra("member_id");
        mLibId = getIntent().getStringExtra("lib_id");

        // A member id wins over a library id, and an id of "0" (after trimming) counts as absent.
        // Example: for user uid 7 and member_id "42", DIR1 ends in "/7/42/" and DIR2 in
        // "/7/default/".
        if (!TextUtils.isEmpty(mMemberId) && !mMemberId.trim().equals("0")) {
            fileName = mMemberId;
            DIR1 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/" + mMemberId + "/";
            DIR2 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/" + "default" + "/";
        } else if (!TextUtils.isEmpty(mLibId) && !mLibId.trim().equals("0")) {
            fileName = mLibId;
            DIR1 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/" + mLibId + "/";
            DIR2 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/" + "default" + "/";
        } else {
            // With no id, DIR1 is the user's root folder; getAllFile descends into subfolders, so
            // the grid then lists every folder of that user, including "default", where picks are
            // copied.
            fileName = "default";
            DIR1 = DIR + GlobalModel.getInstance().getCurUser().getUid() + "/";
        }

        checkPermission();
    }

    private void checkPermission() {
        String[] PERMISSION_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE"};

        // Asks only when the permission is missing; a grant needs no action here, and a denial
        // only shows a toast.
        if (!PermissionsUtil.hasPermission(AlbumActivity.this, PERMISSION_STORAGE[0])) {
            PermissionsUtil.requestPermission(AlbumActivity.this,
                    new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            ToastUtil.messageToast(AlbumActivity.this, getString(R.string.please_open_permissions));
                        }
                    }, PERMISSION_STORAGE[0]);
        }
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.album);
        btnTopbarRight.setImageDrawable(getDrawable(R.drawable.camera));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(AlbumActivity.this, 3);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        rvPhoto.setLayoutManager(gridLayoutManager);
        adapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvPhoto);
        adapter.setIsShowAdd(false);
        adapter.setIsShowCancal(false);
        adapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int uploadSource) {

            }

            @Override
            public void onUpyunUploadFailure(int uploadSource, String updatePath) {

            }
        });

        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Each entry uses the image URL and falls back to the local path when the URL is
                // empty or the literal text "null". The path list then lines up index for index
                // with the grid, so position selects the tapped photo.
                imagePathList.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageListBean imageListBean = imageList.get(i);
                    String imagePath = imageListBean.getImage_url();
                    if (TextUtils.isEmpty(imagePath) || "null".equalsIgnoreCase(imagePath)) {
                        imagePath = imageListBean.getImageLocalPath();
                    }
                    imagePathList.add(imagePath);
                }

                ImageShowActivity.launch(AlbumActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, imagePathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // ignores.
            }
        });

        rvPhoto.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is rebuilt from disk on every resume, not patched, so files added or deleted
        // elsewhere show up when the user returns.
        imageList.clear();

        List<String> allFile1 = getAllFile(DIR1);
        for (String s : allFile1) {
            ImageListBean imageListBean = new ImageListBean();
            imageListBean.setUid("-1");
            imageListBean.setImageLocalPath(s);
            imageListBean.setOrientation("0");
            imageListBean.setIsUploadSuccess(true);
            imageListBean.setUploadSource(0);
            imageListBean.setFileType("");
            // Inserting at index 0 reverses the listing order, and DIR2's files, added afterwards,
            // end up ahead of DIR1's.
            imageList.add(0, imageListBean);
        }

        if (null != DIR2) {
            List<String> allFile2 = getAllFile(DIR2);
            for (String s : allFile2) {
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setUid("-1");
                imageListBean.setImageLocalPath(s);
                imageListBean.setOrientation("0");
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setUploadSource(0);
                imageListBean.setFileType("");
                imageList.add(0, imageListBean);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.btn_topbar_right:
                selectPictures(-1, true, "",
                        "0", 1000, onHanlderResultCallback);
                break;

            case R.id.btn_delete:
                // Both folders are passed on; DIR2 may be null, which the delete screen checks
                // before scanning it.
                AlbumDeleteActivity.launch(this, DIR1, DIR2);
                break;

            default:
                break;
        }
    }

    /**
     * Copies the first picked picture into the album folder under a random UUID name, then deletes
     * the picked source file. The copy runs on a worker thread, and the bean is given the target
     * path only when the copy succeeds.
     */
    private GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int uploadSource) {
            // Only the first picked photo is used, even if several are returned.
            if (resultList.size() > 0) {
                new Thread(() -> {
                    PhotoInfo info = resultList.get(0);

                    ImageListBean bean = new ImageListBean();
                    bean.setUid("-1");
                    bean.setOrientation(info.getOrientation());
                    bean.setUploadSource(uploadSource);
                    bean.setIsUploadSuccess(true);
                    bean.setFileType("");

                    // Built from fileName, not DIR1. With a member or library id the two are the
                    // same path; with no id this is the "default" subfolder under DIR1.
                    String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/com.grand.auto.co/files/Album/" + GlobalModel.getInstance().getCurUser().getUid() + "/" + fileName + "/";
                    File file = new File(dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // A random UUID name keeps picks from overwriting each other in the same
                    // folder.
                    File img = new File(dir, UUID.randomUUID().toString() + ".jpg");

                    File resultFile = new File(info.getPhotoPath());
                    try (FileInputStream fi = new FileInputStream(resultFile);
                         FileOutputStream fo = new FileOutputStream(img)) {
                        FileChannel in = fi.getChannel();//得到对应的文件通道
                        FileChannel out = fo.getChannel();//得到对应的文件通道
                        out.transferFrom(in, 0, in.size());//连接两个通道，并且从in通道读取，然后写入out通道

                        in.close();
                        out.close();

                        // The picked source file is removed only after the transfer finishes
                        // without an exception; on failure the partial target is deleted instead
                        // and the bean is never added.
                        resultFile.delete();
                    } catch (Exception e) {
                        e.getStackTrace();
                        img.delete();
                        return;
                    }

                    bean.setImageLocalPath(img.getPath());
                    // The grid's list is changed, and the grid told, on the main thread once the
                    // copy is done; the notify below runs before the copy ends.
                    runOnUiThread(() -> {
                        // Skips the add if an onResume rescan has already listed this file, so the
                        // photo is not shown twice.
                        for (ImageListBean b : imageList) {
                            if (img.getAbsolutePath().equals(b.getImageLocalPath())) {
                                return;
                            }
                        }
                        imageList.add(0, bean);
                        adapter.notifyDataSetChanged();
                    });
                }).start();
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(AlbumActivity.this, errorMsg);
        }
    };

    private List<String> getAllFile(String path) {
        File file = new File(path);
        List<String> pathList = new ArrayList<>();
        // mkdirs returns true only when it had to create the folder, which then cannot hold any
        // files; an existing folder falls through to the listing.
        if (file.mkdirs()) {
            return pathList;
        }

        File[] files = file.listFiles();
        if (files == null || files.length <= 0) {
            return pathList;
        }

        for (File f : files) {
            // Subfolders are searched recursively, so a parent folder's result includes every
            // picture below it.
            if (f.isDirectory()) {
                pathList.addAll(getAllFile(f.getAbsolutePath()));
            }

            if (!isPicturePath(f.getPath())) {
                continue;
            }

            pathList.add(f.getAbsolutePath());
        }

        return pathList;
    }

    private boolean isPicturePath(String path) {
        // Takes the text after the last dot, lowercased, so "IMG_1.JPG" gives "jpg"; a path with
        // no dot yields the whole path, which matches none of the extensions.
        String extension = path.substring(path.lastIndexOf(".") + 1, path.length()).toLowerCase();

        return extension.equals("jpg") || extension.equals("png") || extension.equals("gif") || extension.equals("jpeg") || extension.equals("bmp");
    }
}
