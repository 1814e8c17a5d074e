/*
 * Uses photosShowList as the one set of house photos. It starts from the residence passed in,
 * grows through camera or album picks in mPickedCallback and library picks in onActivityResult,
 * and shrinks through the adapter's remove button. A click on the position just past the last
 * photo opens the picker, so that cell works as the add button. The adapter's upload listener
 * redraws a cell when its upload finishes. submit checks that every new photo has a server path,
 * writes that path into image_url, and sends the whole list with the residence uid.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The house photos of a member's place of residence: the residence's photos in a grid, where the
 * officer removes some and adds new ones (camera or album; each is uploaded as soon as it shows),
 * then submits the whole set, which replaces the residence's photos on the server. Opened from
 * the residence screen, which reloads when it comes back.
 */
public class PlaceOfResidenceHouseImageActivity extends NetworkBaseActivity {

    /**
     * Request code given to the picker for camera and album picks, which arrive through
     * mPickedCallback and not through onActivityResult.
     */
    private static final int PHOTOS = 1001;

    @BindView(R.id.ll_residence_house_image)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_residence_house_image)
    CustomRecyclerView mRvPhotos;
    @BindView(R.id.btn_residence_house_image_submit)
    Button mBtnSubmit;

    /**
     * The residence whose photos these are; null when the member has none yet, and then nothing
     * can be submitted.
     */
    private MemberResidence mMemberResidence;
    private String mMemberId;
    /**
     * The one list the grid shows; every add and remove edits it in place, and submit sends it as
     * it stands.
     */
    private final List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Scratch list, rebuilt on each photo tap, holding one viewable path for each photo in grid
     * order.
     */
    private final List<String> pathList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mAdapter;

    /**
     * Opens the photos of this residence (null for none) for result with request code 10102.
     */
    public static void launch(BaseActivity activity, MemberResidence memberResidence, String memberId) {
        Intent intent = new Intent(activity, PlaceOfResidenceHouseImageActivity.class);
        intent.putExtra("memberResidence", memberResidence);
        intent.putExtra("memberId", memberId);
        activity.startActivityForResult(intent, 10102);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_place_of_residence_house_image;
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.residence_house_images);
        mMemberResidence = (MemberResidence) getIntent().getSerializableExtra("memberResidence");
        mMemberId = getIntent().getStringExtra("memberId");
        // A null residence or a null image list leaves the grid with no photos, only the add cell.
        if (mMemberResidence != null && mMemberResidence.getAllImages() != null) {
            photosShowList.addAll(mMemberResidence.getAllImages());
        }

        mAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvPhotos);
        // Turns on the per-photo remove button, whose clicks reach OnItemClickCancelListener.
        mAdapter.setIsShowCancal(true);
        mRvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPhotos.addItemDecoration(new GridSpacingItemDecoration(4, 2, false));
        mRvPhotos.setAdapter(mAdapter);
        mAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The cell after the last photo is the add cell: with 5 photos, position 5 opens
                // the picker and positions 0 to 4 open the viewer.
                if (position == photosShowList.size()) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_RESIDENCE, true, mMemberId, "0", PHOTOS, mPickedCallback);
                    return;
                }
                pathList.clear();
                for (ImageListBean image : photosShowList) {
                    // A photo already on the server is shown by its url and a newly picked one by
                    // its local file, so the viewer gets a path for both kinds.
                    pathList.add(isOnServer(image.getImage_url()) ? image.getImage_url() : image.getImageLocalPath());
                }
                // position indexes pathList correctly because both lists follow photosShowList's
                // order.
                ImageShowActivity.launch(PlaceOfResidenceHouseImageActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // After the removal the range change rebinds every later cell, including the add
                // cell, so the positions they report match the shortened list again.
                photosShowList.remove(position);
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount() - position);
            }
        });
        mAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the cell whose upload finished, so it shows its uploaded state.
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                onFailed(position, message);
            }
        });
    }

    private final GalleryFinal.OnHanlderResultCallback mPickedCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int source) {
            // A null result adds nothing.
            if (resultList == null) {
                return;
            }
            // Index of the first new photo, so only the appended range is announced: with 3 photos
            // and 2 picks, items 3 and 4 are inserted.
            int first = photosShowList.size();
            for (PhotoInfo photo : resultList) {
                ImageListBean image = ImageListBean.picked(photo, source);
                image.setUid("-1");
                image.setFileType("member_residence");
                photosShowList.add(image);
            }
            mAdapter.notifyItemRangeInserted(first, photosShowList.size() - first);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick shows its message and leaves the list unchanged.
            ToastUtil.messageToast(PlaceOfResidenceHouseImageActivity.this, errorMsg);
        }
    };

    /**
     * Pictures chosen from the member's picture library (request and result code 60000) are on
     * the server already: each is added by its server path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 60000; any other result, including a cancel, changes nothing.
        if (requestCode == 60000 && resultCode == 60000) {
            int first = photosShowList.size();
            for (PictureLib lib : (List<PictureLib>) data.getSerializableExtra("selectPhotoList")) {
                ImageListBean image = new ImageListBean();
                image.setUid("-1");
                // Library pictures get their server path as image_url, so isOnServer is true for
                // any non-empty path and submit sends them without waiting for an upload.
                image.setIs_lib(1);
                image.setImage_url(lib.getImg_path());
                image.setOrientation(lib.getOrientation());
                image.setUploadSource(lib.getImage_source());
                photosShowList.add(image);
            }
            // Announces only the appended range, as in the picker callback.
            mAdapter.notifyItemRangeInserted(first, photosShowList.size() - first);
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_house_image_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_residence_house_image_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the set of photos once every new one has its server path: a new photo goes as that
     * path, a kept one as its own url.
     */
    private void submit() {
        // Without a residence there is no uid to attach the photos to, so it stops here with a
        // toast.
        if (mMemberResidence == null) {
            ToastUtil.messageToast(this, getString(R.string.residence_no_address_yet));
            return;
        }
        // This first pass only checks: if any new photo has not finished uploading, nothing is
        // changed and the officer is asked to wait.
        for (ImageListBean image : photosShowList) {
            if (!isOnServer(image.getImage_url()) && !image.getIsUploadSuccess()) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }
        // Runs only after every new photo has passed the check, so image_url is overwritten only
        // when all uploaded paths exist; kept photos keep their url.
        for (ImageListBean image : photosShowList) {
            if (!isOnServer(image.getImage_url())) {
                image.setImage_url(image.getImageUrlPathValue());
            }
        }
        // The uid becomes a string by concatenation, and the whole list, kept photos and new, is
        // sent.
        new ClientPresenter().editMemberResidenceImage(mMemberResidence.getUid() + "", photosShowList, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(PlaceOfResidenceHouseImageActivity.this, getString(R.string.success));
                // The caller sees RESULT_OK only after the server accepts the set; leaving by the
                // back button keeps the default cancelled result.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                PlaceOfResidenceHouseImageActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PlaceOfResidenceHouseImageActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure keeps the screen and the list, so submit can be tried again; new
                // photos then pass the check at once, because their image_url already holds the
                // uploaded path.
                AppUtil.errorHint(PlaceOfResidenceHouseImageActivity.this, code, msg, mLinearLayout);
            }
        });
    }

    /**
     * A url counts as on the server unless it is empty, the text "null" in any letter case, or
     * "-1": both "NULL" and "" give false, and a real path gives true.
     */
    private static boolean isOnServer(String url) {
        return !TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url) && !"-1".equals(url);
    }
}
