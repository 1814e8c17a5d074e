/*
 * Shows one guarantor document record, a PersonalFile passed in the Intent, as two lists (text
 * fields and image slots) and submits them. launch() starts the screen for result with request
 * code 10001. initViews() reads the extras and copies the file's field and image lists into local
 * lists, which the two adapters and the listeners share and edit in place. Tapping an image slot
 * stores its index in imagePosition, then previews the image or opens the picker; both the picker
 * callback and the picture-library result write into the slot at that index. upLoadPersonal()
 * checks required entries and pending uploads before passing both lists to UpLoadFilePresenter.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeFileDetailActivity extends NetworkBaseUploadActivity {
    private static final String TAG = "GuaranteeFileDetailActivity";
    private AddPersonalFileCommonDataAdapter commonDataAdapter;
    private AddPersonalFileImageDataAdapter imageDataAdapter;
    /**
     * mMemberId is passed to every picture picker call; relativeId is sent with the submit
     * request.
     */
    private String relativeId, mMemberId;
    private PersonalFile personalFile;
    private List<PersonalFile.InputFieldListBean> commonFieldList;
    private List<PersonalFile.UploadImageListBean> uploadImageList;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.ll_personal_file)
    LinearLayout mLinearLayout;
    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;
    @BindView(R.id.rv_commonData)
    CustomRecyclerView mRvCommonData;
    @BindView(R.id.btn_personal_file_submit)
    SimpleButton mBtnSub;
    /**
     * IMAGE_DATA is the picker request code matched in mOnHandlerResultCallback.
     * IMAGE_LOOK_UP_REQUEST is the preview request whose result code 12000 reopens the picker.
     */
    private final int IMAGE_DATA = 1001;
    private final int IMAGE_LOOK_UP_REQUEST = 12001;
    private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;
    /**
     * Index of the image slot tapped last, -1 before any tap. onActivityResult and the picker
     * callback both index uploadImageList with it, so they rely on a tap having set it first.
     */
    private int imagePosition = -1;
    /**
     * Besides hiding submit, type goes to the common-field adapter, and a preview opens editable
     * only when it is 0.
     */
    private int type = 0;//0标识编辑，1表示查看

    private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();

    /**
     * The caller receives request code 10001; RESULT_OK is set only after a successful submit.
     * personalFile is read back with getSerializableExtra, so it travels as a Serializable.
     */
    public static void launch(BaseActivity activity, String memberId, String relateId, PersonalFile personalFile, int type) {
        Intent intent = new Intent(activity, GuaranteeFileDetailActivity.class);
        intent.putExtra("relativeId", relateId);
        intent.putExtra("type", type);
        intent.putExtra("memberId", memberId);
        intent.putExtra("personalFile", personalFile);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        // personalFile must be present in the Intent: its lists and type name are used below
        // without a check.
        relativeId = getIntent().getStringExtra("relativeId");
        mMemberId = getIntent().getStringExtra("memberId");
        type = getIntent().getIntExtra("type", 0);
        personalFile = (PersonalFile) getIntent().getSerializableExtra("personalFile");
        if (type == 1) {
            mBtnSub.setVisibility(View.GONE);
        }
        // addAll copies the list, not the beans, so edits to a field or image bean here also
        // change the objects inside personalFile.
        commonFieldList = new ArrayList<>();
        commonFieldList.clear();
        commonFieldList.addAll(personalFile.getInput_field_list());
        uploadImageList = new ArrayList<>();
        uploadImageList.clear();
        uploadImageList.addAll(personalFile.getUpload_image_list());
        imageDataAdapter = new AddPersonalFileImageDataAdapter(this, uploadImageList);
        if (uploadImageList != null) {
            mRvImageData.setLayoutManager(new LinearLayoutManager(this));
            mRvImageData.setAdapter(imageDataAdapter);
            mRvImageData.setHasFixedSize(true);
            mRvImageData.setNestedScrollingEnabled(false);
            imageDataAdapter.setImageDateListener(imageListener);
        }
        // Attached after the adapter exists. A successful upload refreshes that row; a failure
        // goes to onUploadFailed with the row position.
        setImageListeners();
        mTvTitle.setText(personalFile.getType_name());
        commonDataAdapter = new AddPersonalFileCommonDataAdapter(this, commonFieldList, type);
        mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonData.setAdapter(commonDataAdapter);
        mRvCommonData.setHasFixedSize(true);
        mRvCommonData.setNestedScrollingEnabled(false);
        mRvCommonData.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        commonDataAdapter.setOnCommonDateListener(commonListener);
    }

    private void setImageListeners() {
        // 上传成功
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null) {
                    imageDataAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                onUploadFailed(position, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the preview opened from a slot returns result code 12000, the picker opens again,
        // and its result lands in the same slot, still at imagePosition.
        if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == ImageShowActivity.RESULT_CODE_CHANGE) {
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
        }
        // Request and result code 60000 carry picked library pictures. Each is resolved to a URL,
        // flagged is_lib 1 and marked as uploaded successfully, so submit treats the slot as done
        // without waiting. Every entry writes into the slot at imagePosition.
        if (requestCode == 60000 && resultCode == 60000) {
            List<PictureLib> selectPhotoList = (List) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib bean = selectPhotoList.get(i);
                String imagePath = AppUtil.loadPictureUrlOrSize(bean.getImg_path(), "");
                PersonalFile.UploadImageListBean uploadBean = uploadImageList.get(imagePosition);
                uploadBean.setImageLocalPath(imagePath);
                uploadBean.setOrientation(bean.getOrientation());
                uploadBean.setFill_image(imagePath);
                uploadBean.setIs_lib(1);
                uploadBean.setImageUrlPathValue(imagePath);
                uploadBean.setUploadSource(bean.getImage_source());
                uploadBean.setIsUploadSuccess(true);
                imageDataAdapter.notifyItemChanged(imagePosition);
            }
        }
        // Passed on after local handling, so the base upload activity receives every result as
        // well.
        super.onActivityResult(requestCode, resultCode, data);

    }

    private AddPersonalFileCommonDataAdapter.OnCommonDateListener commonListener = new AddPersonalFileCommonDataAdapter.OnCommonDateListener() {
        @Override
        public void onInputDateListener(int positon, String value) {
            // Stores typed text on the field bean at that row; upLoadPersonal reads it back with
            // getUploadStr for the required-field check.
            commonFieldList.get(positon).setUploadStr(value);
        }

        @Override
        public void onSelectDateListener(int posotion, String value) {

        }

    };
    private AddPersonalFileImageDataAdapter.OnImageDateListener imageListener = new AddPersonalFileImageDataAdapter.OnImageDateListener() {
        @Override
        public void onSelectImageDateListener(int position) {
            // Recorded before anything else so that the picker or preview result, which comes back
            // later, knows which slot to fill.
            imagePosition = position;
            String imagePath = uploadImageList.get(position).getImageLocalPath();
            // A local path wins when it is non-empty and not the text "null"; otherwise a server
            // image in fill_image is previewed by its resolved URL. With neither, for example
            // local "" and fill_image "null", the picker opens directly. The preview allows
            // changes only when type is 0.
            if (!TextUtils.isEmpty(imagePath) && !"null".equals(imagePath)) {
                ImageShowActivity.launch(GuaranteeFileDetailActivity.this, IMAGE_LOOK_UP_REQUEST, false, imagePath, 0, type == 0);
            } else {
                String netImageUrl = uploadImageList.get(position).getFill_image();
                if (TextUtils.isEmpty(netImageUrl) || "null".equalsIgnoreCase(netImageUrl)) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
                } else {
                    String url = AppUtil.loadPictureUrlOrSize(netImageUrl, "");
                    ImageShowActivity.launch(GuaranteeFileDetailActivity.this, IMAGE_LOOK_UP_REQUEST, false, url, 0, type == 0);
                }
            }
        }

        @Override
        public void onDisplayImageDateListener(int position) {
            // Shows the slot's sample image read-only with request code 0, so no result is handled
            // for it; with no sample URL nothing happens.
            String url = uploadImageList.get(position).getSample_image();
            if (!TextUtils.isEmpty(url)) {
                ImageShowActivity.launch(GuaranteeFileDetailActivity.this, 0, false, url, 0, false);
            }
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int type) {
            Logger.d(TAG, "---type---" + type);
            if (resultList == null)
                return;
            // Only the first picked photo is used, since each slot holds one image.
            PhotoInfo bean = resultList.get(0);

            switch (requestCode) {
                case IMAGE_DATA:
                    // The slot is reset to not uploaded and not successful, with file type
                    // member_profile, and its row is refreshed. Until its upload-success flag is
                    // set, upLoadPersonal sees a local path without success and stops with a wait
                    // message.
                    PersonalFile.UploadImageListBean imageBean = uploadImageList.get(imagePosition);
                    imageBean.setImageLocalPath(bean.getPhotoPath());
                    imageBean.setOrientation(bean.getOrientation());
                    imageBean.setUploadSource(type);
                    imageBean.setFileType("member_profile");
                    imageBean.setIsUploaded(false);
                    imageBean.setIsUploadSuccess(false);
                    imageDataAdapter.notifyItemChanged(imagePosition);
                    break;
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.btn_personal_file_submit, R.id.btn_topbar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_personal_file_submit:
                upLoadPersonal();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }

    }

    /**
     * Validation stops at the first problem and shows a toast. It checks required text fields
     * first, then for each image slot a required value, then any upload still in progress.
     */
    private void upLoadPersonal() {
        if (commonFieldList.size() > 0) {
            for (int i = 0; i < commonFieldList.size(); i++) {
                if (commonFieldList.get(i).getIs_required() == 1 && TextUtils.isEmpty(commonFieldList.get(i).getUploadStr())) {
                    ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                    return;
                }
            }
        }
        if (uploadImageList.size() > 0) {
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean imageBean = uploadImageList.get(i);
                int isRequired = imageBean.getIs_required();
                // A slot with no chosen value falls back to its server image, so existing images
                // count. For example, fill_image "a.jpg" becomes the value, while "" or "null"
                // leaves it empty, and a required slot then fails.
                if (TextUtils.isEmpty(imageBean.getImageUrlPathValue())) {
                    String netPath = imageBean.getFill_image();
                    if (!TextUtils.isEmpty(netPath) && !"null".equalsIgnoreCase(netPath)) {
                        imageBean.setImageUrlPathValue(netPath);
                    }
                    if (1 == isRequired && TextUtils.isEmpty(imageBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                        return;
                    }
                }
                Logger.d(TAG, "----imageBean.toString()-----" + imageBean.toString());
                Logger.d(TAG, "----imageBean.getIsUploadSuccess()-----" + imageBean.getIsUploadSuccess());
                Logger.d(TAG, "----imageBean.getImageLocalPath()-----" + imageBean.getImageLocalPath());
                Logger.d(TAG, "----imageBean.getImageUrlPathValue()-----" + imageBean.getImageUrlPathValue());

                // A slot passes when it has no local file (nothing to upload) or its upload has
                // succeeded; a local file not yet uploaded blocks submit.
                if (TextUtils.isEmpty(imageBean.getImageLocalPath()) || imageBean.getIsUploadSuccess()) {
                    continue;
                } else {
                    ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                    return;
                }
            }
        }
        // Disabled while the request runs; only onFailed enables it again.
        mBtnSub.setEnabled(false);
        // The numeric file type is sent as text through concatenation, e.g. 3 becomes "3".
        mUpLoadFilePresenter.subGuaranteeFile(relativeId, personalFile.getType() + "", commonFieldList, uploadImageList, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(GuaranteeFileDetailActivity.this, getString(R.string.success));
                // Tells the launcher, which used request 10001, that the file was saved; this
                // callback does not close the screen.
                setResult(RESULT_OK);
            }

            @Override
            public void onShowing() {
                GuaranteeFileDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                GuaranteeFileDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int status, String msg) {
                // The error is shown against mLinearLayout, the screen's root container, and the
                // button is enabled again so the user can retry.
                AppUtil.errorHint(GuaranteeFileDetailActivity.this, status, msg, mLinearLayout);
                mBtnSub.setEnabled(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound with @BindView above, or binding fails.
        return R.layout.activity_layout_personal_file_add;
    }

    private void getGuaranteeRelativePersonalFile() {

    }

}
