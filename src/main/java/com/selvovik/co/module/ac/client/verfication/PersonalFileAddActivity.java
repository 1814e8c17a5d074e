/*
 * Fills in and submits one personal file for a member. initViews reads the member id, file and
 * PersonalFile from the intent, shows the fields and image slots through showFile, which the
 * detail screen also uses, and wires the image adapter. Tapping a slot records its position and
 * opens the picker; mImagePicked writes the photo into that slot's bean and marks it not yet
 * uploaded. Submit runs check, disables the button and sends fields and images through the
 * presenter, finishing on success or re-enabling the button on failure.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddPersonalFileCommonDataAdapter;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

/**
 * Uploads one personal cert file of a member (a PersonalFile card): its fields and its image
 * slots, each picture taken or picked and uploaded as soon as it is shown. Submit checks the
 * required ones and waiting uploads, sends the file and closes the screen.
 */
public class PersonalFileAddActivity extends NetworkBaseUploadActivity {

    /**
     * Request code given to selectPictures for the slot picker.
     */
    private static final int IMAGE = 1001;

    @BindView(R.id.tv_topbar_title) TextView mTvTitle;
    @BindView(R.id.ll_personal_file) LinearLayout mLinearLayout;
    @BindView(R.id.rv_commonData) RecyclerView mRvCommonData;
    @BindView(R.id.rv_imageDate) RecyclerView mRvImageData;
    @BindView(R.id.btn_personal_file_submit) SimpleButton mBtnSub;

    private String mMemberId;
    private String mFile;
    private PersonalFile mPersonalFile;
    private AddPersonalFileImageDataAdapter mImageAdapter;
    /**
     * Slot the picker was opened for; while it is still -1 a picked photo is dropped.
     */
    private int mImagePosition = -1;
    private final UpLoadFilePresenter mPresenter = new UpLoadFilePresenter();

    /**
     * @param file passed on with the submit ("" for a first upload)
     */
    public static void launch(Context context, String memberId, String file, PersonalFile personalFile) {
        Intent intent = new Intent(context, PersonalFileAddActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("file", file);
        intent.putExtra("personalFile", personalFile);
        context.startActivity(intent);
    }

    /**
     * Shows a file's fields (type 0 to edit, 1 to read) and its image slots in the two lists;
     * returns the image slots' adapter.
     */
    static AddPersonalFileImageDataAdapter showFile(Context context, RecyclerView fields, RecyclerView images,
                                                    PersonalFile file, int type) {
        fields.setLayoutManager(new LinearLayoutManager(context));
        fields.setNestedScrollingEnabled(false);
        // Fields get the type flag (0 edit, 1 read); the image adapter gets none, so each screen
        // sets its own tap listeners on the adapter this returns.
        fields.setAdapter(new AddPersonalFileCommonDataAdapter(context, file.getInput_field_list(), type));
        AddPersonalFileImageDataAdapter adapter = new AddPersonalFileImageDataAdapter(context, file.getUpload_image_list());
        images.setLayoutManager(new LinearLayoutManager(context));
        images.setNestedScrollingEnabled(false);
        images.setAdapter(adapter);
        return adapter;
    }

    /**
     * Shows a picture large, when there is one.
     */
    static void showImage(Activity activity, String path) {
        // Empty text and the literal "null" in any case both mean no picture, so a value of "NULL"
        // opens nothing.
        if (!TextUtils.isEmpty(path) && !"null".equalsIgnoreCase(path)) {
            ImageShowActivity.launch(activity, 0, false, AppUtil.loadPictureUrlOrSize(path, ""), 0, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_personal_file_add;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("memberId");
        mFile = getIntent().getStringExtra("file");
        // A missing extra leaves this null and the next line throws.
        mPersonalFile = (PersonalFile) getIntent().getSerializableExtra("personalFile");
        mTvTitle.setText(mPersonalFile.getType_name());
        mImageAdapter = showFile(this, mRvCommonData, mRvImageData, mPersonalFile, 0);
        mImageAdapter.setImageDateListener(new AddPersonalFileImageDataAdapter.OnImageDateListener() {
            @Override
            public void onSelectImageDateListener(int position) {
                // Stored before the picker opens because the picker's result carries no slot
                // position.
                mImagePosition = position;
                // The result arrives in mImagePicked.
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE, false, mMemberId, "0", IMAGE, mImagePicked);
            }

            @Override
            public void onDisplayImageDateListener(int position) {
                // Shows the slot's sample picture, not the member's.
                showImage(PersonalFileAddActivity.this, mPersonalFile.getUpload_image_list().get(position).getSample_image());
            }
        });
        mImageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws the slot so it shows its uploaded state.
                mImageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                // Handled by onUploadFailed, which this class inherits.
                onUploadFailed(position, message);
            }
        });
    }

    private final GalleryFinal.OnHanlderResultCallback mImagePicked = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photos, int source) {
            // Nothing picked or no slot tapped yet: the slot keeps what it had.
            if (photos == null || photos.isEmpty() || mImagePosition < 0) {
                return;
            }
            PersonalFile.UploadImageListBean image = mPersonalFile.getUpload_image_list().get(mImagePosition);
            // Only the first photo fills the slot; any others are ignored.
            image.setImageLocalPath(photos.get(0).getPhotoPath());
            image.setOrientation(photos.get(0).getOrientation());
            image.setUploadSource(source);
            image.setFileType("member_profile");
            // Both flags reset, so check treats the slot as still uploading until success is set
            // again; a replaced photo's earlier success does not carry over.
            image.setIsUploaded(false);
            image.setIsUploadSuccess(false);
            // Rebinding the slot is what shows the new photo.
            mImageAdapter.notifyItemChanged(mImagePosition);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.btn_personal_file_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_personal_file_submit) {
            submit();
        } else {
            finish();
        }
    }

    /**
     * The required fields and pictures are given (a picture on file counts) and no picture is
     * still uploading; else a toast says what is wanted.
     */
    private boolean check() {
        for (PersonalFile.InputFieldListBean field : mPersonalFile.getInput_field_list()) {
            // Any required field (is_required == 1) with empty input stops the check at that
            // field.
            if (field.getIs_required() == 1 && TextUtils.isEmpty(field.getUploadStr())) {
                ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                return false;
            }
        }
        for (PersonalFile.UploadImageListBean image : mPersonalFile.getUpload_image_list()) {
            // A picked photo not yet uploaded successfully blocks submit even when the slot is
            // optional.
            if (!TextUtils.isEmpty(image.getImageLocalPath()) && !image.getIsUploadSuccess()) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return false;
            }
            // A slot with no new upload takes the picture already on file, so uploading an
            // existing file again need not repeat every required picture. The value is written
            // into the bean, so it is what gets submitted; since the loop returns at the first
            // failing slot, slots after it get the fallback on a later try.
            if (TextUtils.isEmpty(image.getImageUrlPathValue()) && !TextUtils.isEmpty(image.getFill_image())) {
                image.setImageUrlPathValue(image.getFill_image());
            }
            // Checked after the fallback, so a required slot passes with either a new upload or a
            // fill_image.
            if (image.getIs_required() == 1 && TextUtils.isEmpty(image.getImageUrlPathValue())) {
                ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                return false;
            }
        }
        return true;
    }

    private void submit() {
        if (!check()) {
            return;
        }
        // Disabled while the request runs so a second tap cannot send the file twice; only failure
        // re-enables it, since success closes the screen.
        mBtnSub.setEnabled(false);
        // The type goes as text; mFile passes through as received, empty when opened from the
        // detail screen.
        mPresenter.upLoadPersonalFile(mMemberId, mPersonalFile.getType() + "", mFile, mPersonalFile.getInput_field_list(),
                mPersonalFile.getUpload_image_list(), new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToastLong(PersonalFileAddActivity.this, getString(R.string.success));
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        PersonalFileAddActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        PersonalFileAddActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The error is shown against the root layout, and the button is enabled
                        // again for another try.
                        AppUtil.errorHint(PersonalFileAddActivity.this, code, msg, mLinearLayout);
                        mBtnSub.setEnabled(true);
                    }
                });
    }
}
