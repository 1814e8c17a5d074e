/*
 * Shows a list of picture paths one at a time and can send a change or delete choice back to the
 * caller. Both launch methods build the same intent through start: a "paths" list, a start
 * "position" and the two flags. initView reads the intent back, labels the right-hand text action
 * and calls showImage. showImage refreshes the counter and arrows and loads the current path
 * through Glide into one target, which it replaces on each load. Clicks move mPosition within the
 * list, retry a failed load, or finish with or without a result.
 */
package com.selvovik.co.module.ac;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one at a time, with previous and next. Opened for one picture it can
 * offer to change it (result 12000); opened for a list it can offer to delete the one shown
 * (result Constants.DELETE_IMAGE_RESULT_CODE with its index as "deletePosition").
 */
public class ImageShowActivity extends BaseActivity {

    /**
     * Sent with no data intent, so the caller learns only that a change was asked for.
     */
    public static final int RESULT_CODE_CHANGE = 12000;

    @BindView(R.id.ll_show_image)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.is_image)
    ImageSwitcher isImage;
    @BindView(R.id.pb_show_photo_loading)
    ProgressBar mPbShowPhotoLoading;
    @BindView(R.id.tv_show_photo_loading)
    TextView mTvShowPhotoLoading;
    @BindView(R.id.iv_show_image)
    PhotoView mIvShowImage;
    @BindView(R.id.ib_show_photo_previous)
    ImageButton mIbPrevious;
    @BindView(R.id.ib_show_photo_next)
    ImageButton mIbNext;

    /**
     * showImage reads this list at mPosition, so the position must lie in 0..size-1; an empty list
     * or a start position out of range makes get throw.
     */
    private List<String> mPathList;
    private int mPosition;
    private boolean mCanChange;
    private boolean mCanDelete;
    /**
     * Holds only the newest load's target; showImage clears it before making the next one.
     */
    private SimpleTarget<GlideDrawable> mImageTarget;

    /**
     * One picture (a local file or a server path); canChange offers to pick another one.
     */
    public static void launch(Activity activity, int requestCode, boolean isLocal, String path, int source,
                              boolean canChange) {
        // A one-item list at position 0; delete is never offered on this path.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        start(activity, requestCode, paths, 0, canChange, false);
    }

    /**
     * The pictures of a list, starting at position; canDelete offers to delete the one shown.
     */
    public static void launch(Activity activity, int requestCode, boolean isLocal, int source, boolean canChange,
                              boolean canDelete, int position, List<String> pathList) {
        // The list is copied into an ArrayList because putStringArrayListExtra takes that type.
        // The caller's later changes to its list do not reach the screen.
        start(activity, requestCode, new ArrayList<>(pathList), position, canChange, canDelete);
    }

    private static void start(Activity activity, int requestCode, ArrayList<String> paths, int position,
                              boolean canChange, boolean canDelete) {
        Intent intent = new Intent(activity, ImageShowActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("position", position);
        intent.putExtra("canChange", canChange);
        intent.putExtra("canDelete", canDelete);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_image_show;
    }

    @Override
    protected void initView() {
        mPathList = getIntent().getStringArrayListExtra("paths");
        mPosition = getIntent().getIntExtra("position", 0);
        mCanChange = getIntent().getBooleanExtra("canChange", false);
        mCanDelete = getIntent().getBooleanExtra("canDelete", false);
        if (mCanChange || mCanDelete) {
            mTvRight.setVisibility(View.VISIBLE);
            // If both flags are true the label reads change, and onClick then returns
            // RESULT_CODE_CHANGE rather than a delete.
            mTvRight.setText(mCanChange ? R.string.change : R.string.delete);
        }
        showImage();
    }

    private void showImage() {
        // The counter is one-based: position 2 of a 5-item list shows "3 / 5".
        mTvTitle.setText((mPosition + 1) + " / " + mPathList.size());
        // INVISIBLE keeps each arrow's space in the layout. With a single picture both arrows are
        // hidden.
        mIbPrevious.setVisibility(mPosition > 0 ? View.VISIBLE : View.INVISIBLE);
        mIbNext.setVisibility(mPosition < mPathList.size() - 1 ? View.VISIBLE : View.INVISIBLE);
        // Resets the loading state for each load: the spinner shows and the failure text, which
        // also serves as the retry button, is hidden.
        mPbShowPhotoLoading.setVisibility(View.VISIBLE);
        mTvShowPhotoLoading.setVisibility(View.GONE);
        String path = mPathList.get(mPosition);
        // A path naming an existing regular file is loaded from disk. Any other path, null
        // included, goes through AppUtil.loadPictureUrlOrSize, and its return value is what Glide
        // loads.
        Object source = path != null && new File(path).isFile()
                ? new File(path) : AppUtil.loadPictureUrlOrSize(path, "");
        if (mImageTarget != null) {
            // Clearing the old target ends its request, and its onLoadCleared blanks the view.
            // Without this, a slow earlier picture could land after the user has paged on.
            Glide.clear(mImageTarget);
        }
        mImageTarget = new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                mPbShowPhotoLoading.setVisibility(View.GONE);
                mIvShowImage.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                mPbShowPhotoLoading.setVisibility(View.GONE);
                mTvShowPhotoLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                mIvShowImage.setImageDrawable(null);
            }
        };
        // Glide.with(this) ties the request to this activity's lifecycle.
        Glide.with(this).load(source).into(mImageTarget);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.tv_topbar_right, R.id.tv_show_photo_loading,
            R.id.ib_show_photo_previous, R.id.ib_show_photo_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_topbar_right:
                if (mCanChange) {
                    setResult(RESULT_CODE_CHANGE);
                } else {
                    // The index refers to the list the caller passed to launch.
                    setResult(Constants.DELETE_IMAGE_RESULT_CODE, new Intent().putExtra("deletePosition", mPosition));
                }
                finish();
                break;
            case R.id.tv_show_photo_loading:
                // Tapping the failure text reloads the same position.
                showImage();
                break;
            case R.id.ib_show_photo_previous:
                if (mPosition > 0) {
                    mPosition--;
                    showImage();
                }
                break;
            case R.id.ib_show_photo_next:
                if (mPosition < mPathList.size() - 1) {
                    mPosition++;
                    showImage();
                }
                break;
            // Finishing here without setResult leaves the caller with RESULT_CANCELED.
            case R.id.btn_topbar_left:
            default:
                finish();
                break;
        }
    }
}
