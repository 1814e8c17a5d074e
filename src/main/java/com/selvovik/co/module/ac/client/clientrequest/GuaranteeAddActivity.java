/*
 * Fills the shared guarantor form and, optionally, a document type whose input fields and picture
 * slots then show in two lists. initData loads the types into the type chooser. Each change of
 * choice calls showFile, which refills mFields and mImages, the lists both adapters render.
 * Tapping a picture slot stores its position in mImagePosition before the gallery opens, and
 * mImagePicked writes the chosen photo into that slot. submit runs checkForm, then checkFile, then
 * sends the form, type, fields and images through the presenter, whose saved() callback closes the
 * screen.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddPersonalFileCommonDataAdapter;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a guarantor (relative) to a member: the form of GuaranteeFormActivity and, when a document
 * type is chosen, that document's fields and pictures, sent with it. Closes with RESULT_OK once
 * saved.
 */
public class GuaranteeAddActivity extends GuaranteeFormActivity {

    /**
     * Request code for document pictures, kept apart from the form's HEAD code 2001 so the two
     * picks are not confused.
     */
    private static final int IMAGE = 2002;

    @BindView(R.id.tv_address_select)
    TextView mTvAddress;
    @BindView(R.id.rv_commonData)
    CustomRecyclerView mRvCommonData;
    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;
    @BindView(R.id.ll_guarantee_ver_type)
    LinearLayout mLlVerType;
    @BindView(R.id.ll_guarantee_upload_file)
    LinearLayout mLlUploadFile;
    @BindView(R.id.down_guarantee_ver_type)
    DownSelectEditor mDownVerType;
    @BindView(R.id.btn_guarantee_submit)
    SimpleButton mBtnSub;

    /**
     * The document types the stand-in offers; the chosen one's fields and slots are shown.
     */
    private final List<PersonalFile> mFiles = new ArrayList<>();
    /**
     * Each adapter was built over one of these list objects, so showFile has to change the lists
     * in place; assigning new lists would leave the adapters showing the old ones.
     */
    private final List<PersonalFile.InputFieldListBean> mFields = new ArrayList<>();
    private final List<PersonalFile.UploadImageListBean> mImages = new ArrayList<>();
    private AddPersonalFileCommonDataAdapter mFieldAdapter;
    private AddPersonalFileImageDataAdapter mImageAdapter;
    /**
     * The slot waiting for a picked photo, or -1 before any slot is tapped; mImagePicked ignores
     * results while it is negative.
     */
    private int mImagePosition = -1;

    /**
     * Starts the screen for request code 10001; requestId (may be null) is the credit request it
     * is opened from.
     */
    public static void launch(Activity activity, String memberId, String requestId) {
        Intent intent = new Intent(activity, GuaranteeAddActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("requestId", requestId);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void initViews() {
        initForm();
        mTvTitle.setText(R.string.guarantee_add);
        // The adapter holds this same mFields instance, so showFile's clear and addAll followed by
        // notifyDataSetChanged is enough to redraw it.
        mFieldAdapter = new AddPersonalFileCommonDataAdapter(this, mFields, 0);
        mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonData.setNestedScrollingEnabled(false);
        mRvCommonData.setAdapter(mFieldAdapter);
        mImageAdapter = new AddPersonalFileImageDataAdapter(this, mImages);
        mRvImageData.setLayoutManager(new LinearLayoutManager(this));
        mRvImageData.setNestedScrollingEnabled(false);
        mRvImageData.setAdapter(mImageAdapter);
        mImageAdapter.setImageDateListener(new AddPersonalFileImageDataAdapter.OnImageDateListener() {
            @Override
            public void onSelectImageDateListener(int position) {
                // The gallery callback gets no slot position, so the position is saved here before
                // the picker opens.
                mImagePosition = position;
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", IMAGE, mImagePicked);
            }

            @Override
            public void onDisplayImageDateListener(int position) {
            }
        });
        mImageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the row whose upload finished.
                mImageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                onUploadFailed(position, message);
            }
        });
        // Any change of document type rebuilds both lists from mFiles at the new index.
        mDownVerType.addChangedListener((oldIndex, index) -> showFile(index));
    }

    @Override
    protected void initData() {
        mPresenter.getGuaranteeRelativeFile("", new IHttpListCallback<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> files) {
                // Clearing first keeps a repeated load from duplicating types; a null list leaves
                // the chooser empty.
                mFiles.clear();
                if (files != null) {
                    mFiles.addAll(files);
                }
                DownSelectBean[] items = new DownSelectBean[mFiles.size()];
                for (int i = 0; i < items.length; i++) {
                    // Items keep mFiles' order, so a chooser index is also an mFiles index;
                    // showFile and submit depend on this. The value is the type as text, e.g. type
                    // 3 gives "3".
                    items[i] = new DownSelectBean(mFiles.get(i).getType_name(), mFiles.get(i).getType() + "");
                }
                mDownVerType.setItems(items);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppUtil.errorHint(GuaranteeAddActivity.this, code, msg, mLinearLayout);
            }

            @Override
            public void onShowing() {
                GuaranteeAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                GuaranteeAddActivity.this.onHideing();
            }
        });
    }

    /**
     * Shows the fields and picture slots of the document type at index (-1: none).
     */
    private void showFile(int index) {
        // Both lists are emptied even for index -1, so clearing the choice removes every field and
        // slot.
        mFields.clear();
        mImages.clear();
        if (index >= 0) {
            mFields.addAll(mFiles.get(index).getInput_field_list());
            mImages.addAll(mFiles.get(index).getUpload_image_list());
        }
        // The upload area is shown only while a type is chosen.
        mLlUploadFile.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
        mFieldAdapter.notifyDataSetChanged();
        mImageAdapter.notifyDataSetChanged();
    }

    private final GalleryFinal.OnHanlderResultCallback mImagePicked = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photos, int source) {
            // Nothing is done for an empty pick or when no slot has been tapped.
            if (photos == null || photos.isEmpty() || mImagePosition < 0) {
                return;
            }
            // Only the first photo is used.
            PersonalFile.UploadImageListBean image = mImages.get(mImagePosition);
            image.setImageLocalPath(photos.get(0).getPhotoPath());
            image.setOrientation(photos.get(0).getOrientation());
            image.setUploadSource(source);
            image.setFileType("member_profile");
            // Resetting the flags makes checkFile treat the slot as still uploading until its
            // upload succeeds.
            image.setIsUploaded(false);
            image.setIsUploadSuccess(false);
            mImageAdapter.notifyItemChanged(mImagePosition);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @Override
    public void onClick(View view) {
        // Only the submit button is handled here; every other tap goes to the form's onClick.
        if (view.getId() == R.id.btn_guarantee_submit) {
            submit();
        } else {
            super.onClick(view);
        }
    }

    /**
     * The chosen document's required fields and pictures are given and its pictures uploaded.
     */
    private boolean checkFile() {
        // Stops at the first required field (is_required == 1) left empty, with a single toast.
        for (PersonalFile.InputFieldListBean field : mFields) {
            if (field.getIs_required() == 1 && TextUtils.isEmpty(field.getUploadStr())) {
                ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                return false;
            }
        }
        // A picked picture must have finished uploading; an unpicked slot fails only when it is
        // required, so optional empty slots pass.
        for (PersonalFile.UploadImageListBean image : mImages) {
            boolean picked = !TextUtils.isEmpty(image.getImageLocalPath());
            if (picked && !image.getIsUploadSuccess()) {
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return false;
            }
            if (!picked && image.getIs_required() == 1) {
                ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                return false;
            }
        }
        return true;
    }

    private void submit() {
        // checkFile runs only if checkForm passes, so at most one toast is shown.
        if (!checkForm() || !checkFile()) {
            return;
        }
        // With no type chosen the type is 0; with index 1 chosen it is mFiles.get(1).getType().
        int type = mDownVerType.getSelectedIndex() < 0 ? 0 : mFiles.get(mDownVerType.getSelectedIndex()).getType();
        // The flag before civil status is 0 when the type is 0, else 1; the lists are sent even
        // when empty.
        mPresenter.addGuaranteeRelativeV2(mMemberId, mDownType.getSelectedValue(), mDownRelationType.getSelectedName(),
                mDownRelationType.getSelectedValue(), text(mEditName), text(mEditSort), mGender, phoneCode(),
                text(mEditPhoneNumber), mHead, type, mFields, mImages, type == 0 ? 0 : 1,
                mDownCivilType.getSelectedValue(), saved());
    }
}
