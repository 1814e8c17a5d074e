/*
 * Collects photos for a family survey record and submits them. launch starts the screen for a
 * result with a request code, which also picks the title and which presenter call submit makes;
 * the id goes to both the picker and the presenter. The grid cell after the last photo opens the
 * picker, picked photos are appended to mPhotos, which the adapter shows, and the cancel mark
 * removes a photo along with its adapter task. Submit checks for photos and running uploads; this
 * activity is the presenter's callback, and success sets RESULT_ADDED and finishes.
 */
package com.selvovik.co.module.ac.common;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds photos to a record: the officer takes or picks them (each is uploaded as soon as it shows in
 * the grid), removes any, and submits them. The request code it is started with says where they
 * go, and success gives RESULT_ADDED back to it: FAMILY_SURVEY_MORE_IMAGE_REQUEST the indoor photos
 * of a client's family survey (id: the client's member id), FAMILY_MEMBER_MORE_IMAGE_REQUEST a
 * family member's photos (id: the family member's).
 */
public class AddMoreImageActivity extends NetworkBaseActivity implements IHttpEmptyCallback {

    /**
     * The family survey reloads on this request coming back with RESULT_ADDED.
     */
    public static final int FAMILY_SURVEY_MORE_IMAGE_REQUEST = 10001;
    public static final int FAMILY_MEMBER_MORE_IMAGE_REQUEST = 10003;
    /**
     * Result returned on a successful submit; leaving by back gives the caller RESULT_CANCELED.
     */
    public static final int RESULT_ADDED = 10002;
    /**
     * Request code given to selectPictures.
     */
    private static final int PHOTOS = 1002;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_add_more_image)
    CustomRecyclerView mRvPhotos;

    private int mRequest;
    private String mId;
    private final List<ImageListBean> mPhotos = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mAdapter;

    /**
     * The request code serves twice: as the extra that steers this screen and as the
     * startActivityForResult code the caller gets back.
     */
    public static void launch(BaseActivity activity, int request, String id) {
        Intent intent = new Intent(activity, AddMoreImageActivity.class);
        intent.putExtra("request", request);
        intent.putExtra("id", id);
        activity.startActivityForResult(intent, request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_add_more_image;
    }

    @Override
    protected void initView() {
        // Defaults to the survey request when the extra is missing; any other value is treated as
        // a family member's photos.
        mRequest = getIntent().getIntExtra("request", FAMILY_SURVEY_MORE_IMAGE_REQUEST);
        mId = getIntent().getStringExtra("id");
        mTvTitle.setText(mRequest == FAMILY_SURVEY_MORE_IMAGE_REQUEST ? R.string.family_indoor_photos : R.string.family_member_photos);
        mAdapter = new PhotosRvSubShowMultipleAdapter(this, mPhotos, mRvPhotos);
        mAdapter.setIsShowCancal(true);
        // Three photos per row.
        mRvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPhotos.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mRvPhotos.setAdapter(mAdapter);
        mAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Only the cell after the photos opens the picker; e.g. with 2 photos, position 2
                // opens it and 0 or 1 do nothing here.
                if (position == mPhotos.size()) {
                    selectPictures(0, true, mId, "0", PHOTOS, mPickedCallback);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // mPhotos.remove(int) returns the removed bean, which is also taken out of the
                // adapter's tasks; the list changes before notifyItemRemoved so the grid matches
                // it.
                mAdapter.tasks.remove(mPhotos.remove(position));
                mAdapter.notifyItemRemoved(position);
            }
        });
        mAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // Upload failure goes to onFailed with the position as the code.
                onFailed(position, message);
            }
        });
    }

    private final GalleryFinal.OnHanlderResultCallback mPickedCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photos, int source) {
            if (photos == null) {
                return;
            }
            // New photos go after the existing ones, so only that range is inserted; e.g. 2
            // existing plus 3 picked inserts positions 2 to 4 and moves the add cell to 5.
            int first = mPhotos.size();
            for (PhotoInfo photo : photos) {
                ImageListBean image = ImageListBean.picked(photo, source);
                // Every new bean gets uid "-1" and file type family_survey, whichever request
                // opened the screen.
                image.setUid("-1");
                image.setFileType("family_survey");
                mPhotos.add(image);
            }
            mAdapter.notifyItemRangeInserted(first, mPhotos.size() - first);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(AddMoreImageActivity.this, errorMsg);
        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.btn_add_more_image_submit})
    public void onClick(View view) {
        // Checks run in order: back, then an empty list, then running uploads, and only then does
        // the request choose the presenter call.
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        } else if (mPhotos.isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.add_more_image_empty));
        } else if (mAdapter.isUploadings()) {
            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
        } else if (mRequest == FAMILY_SURVEY_MORE_IMAGE_REQUEST) {
            // This activity receives the result; onSuccess is its only callback written here.
            new FamilySurveyPresenter().addFamilyIndoorPhoto(mId, mPhotos, this);
        } else {
            new FamilySurveyPresenter().addFamilyMemberPhoto(mId, mPhotos, this);
        }
    }

    @Override
    public void onSuccess() {
        ToastUtil.messageToast(this, getString(R.string.success));
        // Set before finish so the caller receives it with its request code.
        setResult(RESULT_ADDED);
        finish();
    }
}
