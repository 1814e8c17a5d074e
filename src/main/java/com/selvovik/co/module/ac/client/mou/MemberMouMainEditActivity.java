/*
 * Edits the logo of an existing MOU record. initData reads the MOU id and primary member id from
 * the launch intent, then loadEditData fetches the saved logo URL and shows it. Tapping the logo
 * previews the current image, or opens the picture picker from the base upload activity when there
 * is none; a picked photo is stored in mLogoBean and its upload starts at once through
 * upyunLoadPicture. The shared mLogoBean carries the logo state through loading, picking, the
 * gallery result in onActivityResult and submitData, which sends only its URL value to the
 * presenter. Submitting is blocked while a locally picked image is not yet marked as uploaded.
 */
package com.selvovik.co.module.ac.client.mou;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.mou.MouMainEditWrapper;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

public class MemberMouMainEditActivity extends NetworkBaseUploadActivity {

    private static final String EXTRA_MOU_ID = "extra_mou_id";
    private static final String EXTRA_MOU_PRIMARY_MEMBER_ID = "extra_mou_primary_member_id";
    /**
     * Shared by the preview screen and the picker, so both the preview's replace result and the
     * picker flow arrive under this one request code.
     */
    private static final int REQUEST_CODE_LOGO = 1001;
    private static final int RESULT_CODE_IMAGE_EDIT = 12000;

    @BindView(R.id.btn_topbar_left)
    ImageButton btnTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.iv_mou_logo)
    ProgressImageView ivMouLogo;
    @BindView(R.id.btn_mou_main_submit)
    SimpleButton btnMouMainSubmit;

    private String mMouId;
    private String mMouPrimaryMemberId;
    private ClientPresenter mPresenter = new ClientPresenter();

    /**
     * Holds all logo state. A non-empty local path means a newly picked file, the URL value is
     * what submitData sends, and the two upload flags decide whether submitting may go ahead.
     */
    private UploadBean mLogoBean = new UploadBean();

    /**
     * 启动MOU主要信息新增/编辑页
     *
     * @param mouId MOU ID（为空时表示新增）
     */
    public static void launch(Context context, String mouId, String primaryMemberId) {
        // Both extras may be null; an empty mouId makes initData show the add title and makes
        // loading and submitting return early.
        Intent intent = new Intent(context, MemberMouMainEditActivity.class);
        intent.putExtra(EXTRA_MOU_ID, mouId);
        intent.putExtra(EXTRA_MOU_PRIMARY_MEMBER_ID, primaryMemberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_member_mou_main_edit;
    }

    @Override
    protected void initData() {
        mMouId = getIntent().getStringExtra(EXTRA_MOU_ID);
        mMouPrimaryMemberId = getIntent().getStringExtra(EXTRA_MOU_PRIMARY_MEMBER_ID);
        // Null or empty id selects add mode; here that changes only the title.
        boolean isEdit = !TextUtils.isEmpty(mMouId);
        tvTopbarTitle.setText(isEdit ? R.string.edit_mou : R.string.add_mou);
        tvTopbarRight.setVisibility(View.GONE);
        // Tags the bean before any pick can start an upload from it.
        mLogoBean.setFileType("mou_logo");
        // A successful upload needs no extra step here; a failure only shows the returned error
        // text as a toast.
        mOnUpyunUploadListener = new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
            }

            @Override
            public void onUpyunUploadFailure(int position, String error) {
                ToastUtil.messageToast(MemberMouMainEditActivity.this, error);
            }
        };
        loadEditData();
    }

    /**
     * In edit mode a saved logo is shown through Glide with a grey placeholder and error colour.
     * Its URL is copied into mLogoBean, so the preview can open it and a submit without a new pick
     * resends the same logo.
     */
    private void loadEditData() {
        if (TextUtils.isEmpty(mMouId)) {
            return;
        }
        mPresenter.getMouMainEditData(mMouId, new IHttpBeanCallback<MouMainEditWrapper>() {
            @Override
            public void onSuccess(MouMainEditWrapper response) {
                if (response == null) {
                    return;
                }
                MouMainEditWrapper.InfoBean info = response.getInfo();
                if (info != null && !TextUtils.isEmpty(info.getMou_logo())) {
                    Glide.with(MemberMouMainEditActivity.this)
                            .load(AppUtil.loadPictureUrlOrSize(info.getMou_logo(), ""))
                            .placeholder(R.color.colorGapLine)
                            .error(R.color.colorGapLine)
                            .into(ivMouLogo);
                    mLogoBean.setImageUrlPathValue(info.getMou_logo());
                }
            }

            // The loading indicator follows the request through the activity's own show and hide
            // handlers.
            @Override
            public void onShowing() {
                MemberMouMainEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouMainEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_mou_main_submit, R.id.iv_mou_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_mou_main_submit:
                submitData();
                break;
            case R.id.iv_mou_logo:
                openLogoPreviewOrPick();
                break;
            default:
                break;
        }
    }

    /**
     * Prefers a freshly picked local file over the stored URL, so right after a pick the preview
     * shows the new image even while it uploads.
     */
    private void openLogoPreviewOrPick() {
        String imagePath = !TextUtils.isEmpty(mLogoBean.getImageLocalPath())
                ? mLogoBean.getImageLocalPath()
                : mLogoBean.getImageUrlPathValue();
        if (!TextUtils.isEmpty(imagePath)) {
            // 预览返回 RESULT_CODE_IMAGE_EDIT 时重新选择
            ImageShowActivity.launch(this, REQUEST_CODE_LOGO, false, imagePath, 0, true);
        } else {
            selectLogo();
        }
    }

    private void selectLogo() {
        // Hands off to the base upload activity's picker; chosen photos come back through
        // mOnHanlderResultCallback.
        getPicturePath(REQUEST_CODE_LOGO, 2, mMouPrimaryMemberId, "", REQUEST_CODE_LOGO,
                mOnHanlderResultCallback);
    }

    /**
     * Only the first photo is used. Clearing the URL value and both upload flags marks the logo as
     * pending, so submitData refuses to send until the bean's success flag is set. The new image
     * shows from the local file before the upload at position 0 begins.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null && !resultList.isEmpty()) {
                PhotoInfo photoInfo = resultList.get(0);
                mLogoBean.setImageLocalPath(photoInfo.getPhotoPath());
                mLogoBean.setImageUrlPathValue("");
                mLogoBean.setOrientation(photoInfo.getOrientation());
                mLogoBean.setUploadSource(uploadSource);
                mLogoBean.setIsUploaded(false);
                mLogoBean.setIsUploadSuccess(false);
                Glide.with(MemberMouMainEditActivity.this)
                        .load(photoInfo.getPhotoPath())
                        .placeholder(R.color.colorGapLine)
                        .into(ivMouLogo);
                upyunLoadPicture(0, mLogoBean, ivMouLogo);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A replace request from the preview reopens the picker rather than returning to this
        // screen unchanged.
        if (requestCode == REQUEST_CODE_LOGO && resultCode == RESULT_CODE_IMAGE_EDIT) {
            selectLogo();
        } else if (requestCode == 60000 && resultCode == 60000) {
            // 从图库选择的图片
            List<PictureLib> selectedPictures = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            // Only the first picture is used. It already has a server path, so the bean is marked
            // uploaded and successful. The local path "-1" is non-empty, but the success flag
            // still lets submitData pass, and the URL value is what gets sent.
            if (selectedPictures != null && !selectedPictures.isEmpty()) {
                PictureLib pictureLib = selectedPictures.get(0);
                mLogoBean.setImageUrlPathValue(pictureLib.getImg_path());
                mLogoBean.setImageLocalPath("-1");
                mLogoBean.setIsUploaded(true);
                mLogoBean.setIsUploadSuccess(true);
                Glide.with(this)
                        .load(AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), ""))
                        .placeholder(R.color.colorGapLine)
                        .into(ivMouLogo);
            }
        }
        // Runs after the local checks, for every request code, so the base class still receives
        // each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns without a message when there is no MOU id, so only edit mode can save.
     */
    private void submitData() {
        if (TextUtils.isEmpty(mMouId)) {
            return;
        }
        // Example: right after a camera pick the local path is set and the success flag is false,
        // so a tap shows the wait message. With no pick at all the local path is empty and the
        // check passes.
        if (!TextUtils.isEmpty(mLogoBean.getImageLocalPath()) && !mLogoBean.getIsUploadSuccess()) {
            ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
            return;
        }
        String logoPath = mLogoBean.getImageUrlPathValue();
        // The screen stays open unless the save succeeds; on success it sets RESULT_OK and closes.
        mPresenter.submitMouMainInfo(mMouId, logoPath, new IHttpBeanCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtil.messageToast(MemberMouMainEditActivity.this,
                        getString(R.string.save_success));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onShowing() {
                MemberMouMainEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                MemberMouMainEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                MemberMouMainEditActivity.this.onFailed(code, msg);
            }
        });
    }
}
